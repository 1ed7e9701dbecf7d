package com.obtabex.longxianghealth.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.loper7.base.ui.BaseActivity;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.team.helper.TeamCreateHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.bean.UserBean;
import com.obtabex.longxianghealth.ui.memos.MemosFragment;
import com.obtabex.longxianghealth.ui.message.MessageFragment;
import com.obtabex.longxianghealth.ui.mine.MineFragment;
import com.obtabex.longxianghealth.ui.person.PersonFragment;

import java.util.List;

/**
 * The main frame: four tabs (persons, memos, messages, mine) and the unread badge on the messages tab.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static MainActivity current;
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    private TextView tvUnread;
    private int index = -1;
    /**
     * Keeps the IM share of the badge: the SDK's unread total whenever a conversation changes.
     */
    private final Observer<List<RecentContact>> unreadObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            UserManager.getInstance().setUnreadIMNum(NIMClient.getService(MsgService.class).getTotalUnreadCount());
            updateUnReadNum(UserManager.getInstance().getUnreadIMNum() + UserManager.getInstance().getUnreadPushNum());
        }
    };

    /**
     * Shows the total of unread IM and push messages on the messages tab.
     */
    public static void updateUnReadNum(int total) {
        if (current == null) return;
        current.tvUnread.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        current.tvUnread.setText(total > 99 ? "99+" : String.valueOf(total));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        UserBean user = UserManager.getInstance().getUser();
        if (getIntent().getBooleanExtra("isFromLogin", false) && user != null) {
            NIMClient.getService(AuthService.class).login(new LoginInfo(user.getIm_account(), user.getIm_password()));
        }
    }

    @Override
    protected void initView() {
        current = this;
        tvUnread = findViewById(R.id.main_tv_unread);
        tabs = new TextView[]{findViewById(R.id.main_tab_person), findViewById(R.id.main_tab_memos),
                findViewById(R.id.main_tab_message), findViewById(R.id.main_tab_mine)};
        select(0);
    }

    @Override
    protected void initListener() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(unreadObserver, true);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) select(i);
        }
    }

    private void select(int position) {
        if (position == index) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (index >= 0) transaction.hide(fragments[index]);
        if (fragments[position] == null) {
            fragments[position] = position == 0 ? new PersonFragment() : position == 1 ? new MemosFragment()
                    : position == 2 ? new MessageFragment() : new MineFragment();
            transaction.add(R.id.main_frame, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        transaction.commitAllowingStateLoss();
        index = position;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(context, i == position ? R.color.colorAccent : R.color.colorTabNormal));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MessageFragment.REQUEST_CODE_ADVANCED && resultCode == RESULT_OK && data != null) {
            TeamCreateHelper.createAdvancedTeam(this, data.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA));
        }
    }

    @Override
    protected void onDestroy() {
        if (current == this) current = null;
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(unreadObserver, false);
        super.onDestroy();
    }
}
