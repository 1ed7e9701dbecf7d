// Stand-in for the NIM UIKit's TeamCreateHelper: creates a team with the selected members and opens its session.
package com.netease.nim.uikit.business.team.helper;

import android.content.Context;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamCreateHelper {

    public static void createAdvancedTeam(final Context context, List<String> memberAccounts) {
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, context.getString(R.string.nim_team_default_name));
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", memberAccounts)
                .setCallback(new RequestCallbackWrapper<Team>() {
                    @Override
                    public void onResult(int code, Team team, Throwable exception) {
                        // Every failure gets the same toast and nothing shows while the request
                        // runs; the UIKit helper puts up a progress dialog during creation.
                        if (code == ResponseCode.RES_SUCCESS && team != null) {
                            Toast.makeText(context, R.string.nim_team_create_success, Toast.LENGTH_SHORT).show();
                            NimUIKit.startTeamSession(context, team.getId());
                        } else {
                            Toast.makeText(context, R.string.nim_team_create_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
