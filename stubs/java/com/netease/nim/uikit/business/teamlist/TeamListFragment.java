// Stand-in for the NIM UIKit's TeamListFragment: the user's teams from the SDK's local data; a tap opens the team session.
package com.netease.nim.uikit.business.teamlist;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamListFragment extends ListFragment {

    private final List<Team> teams = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static TeamListFragment newInstance() {
        return new TeamListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        setListAdapter(adapter);
        setEmptyText(getString(R.string.nim_team_empty));
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Team> list = NIMClient.getService(TeamService.class).queryTeamListBlock();
        teams.clear();
        adapter.clear();
        if (list != null) {
            teams.addAll(list);
            for (Team team : list) {
                adapter.add(team.getName());
            }
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        NimUIKit.startTeamSession(getActivity(), teams.get(position).getId());
    }
}
