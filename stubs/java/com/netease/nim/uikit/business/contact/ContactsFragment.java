// Stand-in for the NIM UIKit's ContactsFragment: the friends from the SDK's local data; a tap opens a P2P session.
package com.netease.nim.uikit.business.contact;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends ListFragment {

    private final List<String> accounts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        setListAdapter(adapter);
        setEmptyText(getString(R.string.nim_contacts_empty));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt only on resume, and friend changes made while the screen is shown
        // appear only the next time it resumes. Names are shown in SDK order, with no letter
        // index.
        List<String> friends = NIMClient.getService(FriendService.class).getFriendAccounts();
        accounts.clear();
        adapter.clear();
        if (friends != null) {
            accounts.addAll(friends);
            for (String account : friends) {
                adapter.add(UserInfoHelper.getUserName(account));
            }
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        NimUIKit.startP2PSession(getActivity(), accounts.get(position));
    }
}
