// Stand-in for the NIM UIKit's RecentContactsFragment: the recent sessions from the SDK's local data, with their
// last message, time and unread count; a tap opens the session.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecentContactsFragment extends ListFragment {

    private final List<RecentContact> recents = new ArrayList<>();
    private ArrayAdapter<RecentContact> adapter;

    /**
     * Any change reloads the whole list with a blocking query on the calling thread, where the
     * UIKit fragment merges only the changed contacts.
     */
    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            load();
        }
    };

    public static RecentContactsFragment newInstance() {
        return new RecentContactsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ArrayAdapter<RecentContact>(getActivity(), R.layout.nim_recent_item, R.id.nim_recent_item_name, recents) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                RecentContact recent = getItem(position);
                ((TextView) view.findViewById(R.id.nim_recent_item_name)).setText(recent.getSessionType() == SessionTypeEnum.Team
                        ? UserInfoHelper.getTeamName(recent.getContactId()) : UserInfoHelper.getUserName(recent.getContactId()));
                ((TextView) view.findViewById(R.id.nim_recent_item_content)).setText(recent.getContent());
                ((TextView) view.findViewById(R.id.nim_recent_item_time)).setText(
                        new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(recent.getTime())));
                // The unread badge is only shown here; it carries no drag-to-clear handling, so
                // unread counts change only when the SDK reports them.
                DropFake unread = view.findViewById(R.id.nim_recent_item_unread);
                unread.setVisibility(recent.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
                unread.setText(String.valueOf(recent.getUnreadCount()));
                return view;
            }
        };
        setListAdapter(adapter);
        setEmptyText(getString(R.string.nim_recent_empty));
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        List<RecentContact> list = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        recents.clear();
        if (list != null) {
            recents.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        RecentContact recent = recents.get(position);
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            NimUIKit.startTeamSession(getActivity(), recent.getContactId());
        } else {
            NimUIKit.startP2PSession(getActivity(), recent.getContactId());
        }
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroy();
    }
}
