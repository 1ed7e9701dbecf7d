/*
 * Message home tab: shows summaries for system messages and doctor advice with unread badges, a
 * scrolling marquee of report entries, and a three-page pager of chat lists (recent sessions,
 * friends, groups) with a title-bar menu for adding a friend or creating a group. initView reads
 * the page and title lists that initFragments builds, so initData must have run first. Each
 * onResume asks the presenter for data; setData then requests the report list and fills the
 * summaries, and setReportData fills the marquee. The summed unread push count is stored in
 * UserManager and added to the IM unread count for MainActivity's badge.
 */
package com.obtabex.longxianghealth.ui.message;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.widget.TitleBar;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.ContactsFragment;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.teamlist.TeamListFragment;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.bean.MessageHomeBean;
import com.obtabex.longxianghealth.bean.ReportHomeBean;
import com.obtabex.longxianghealth.iview.MessageContract;
import com.obtabex.longxianghealth.nim.contact.activity.AddFriendActivity;
import com.obtabex.longxianghealth.presenter.MessagePresenterContract;
import com.obtabex.longxianghealth.ui.MainActivity;
import com.obtabex.longxianghealth.ui.message.report.ReportListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageFragment extends BaseMvpFragment<MessageContract.MessageHomeView, MessagePresenterContract.MessageHomePresenter> implements MessageContract.MessageHomeView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.message_iv_more)
    ImageView ivReportMore;
    @BindView(R.id.message_linear_report)
    LinearLayout linearReport;
    @BindView(R.id.message_tv_systemTitle)
    TextView tvSystemTitle;
    @BindView(R.id.message_tv_systemTime)
    TextView tvSystemTime;
    @BindView(R.id.message_tv_systemContent)
    TextView tvSystemContent;
    @BindView(R.id.message_tv_doctorTitle)
    TextView tvDoctorTitle;
    @BindView(R.id.message_tv_doctorTime)
    TextView tvDoctorTime;
    @BindView(R.id.message_tv_doctorContent)
    TextView tvDoctorContent;
    @BindView(R.id.message_simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.message_system_unread_number)
    DropFake tvSystemUnreadNumber;
    @BindView(R.id.message_doctor_unread_number)
    DropFake tvDoctorUnreadNumber;


    @BindView(R.id.message_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.message_appbar)
    AppBarLayout appBar;
    @BindView(R.id.message_viewPager)
    ViewPager viewPager;
    @BindView(R.id.message_coordinator)
    CoordinatorLayout coordinator;
    /**
     * Pager pages in tab order; titles holds the tab label for each page at the same index.
     */
    private List<Fragment> fragments;

    /**
     * Request code passed to the contact selector when starting group creation from the title-bar
     * menu.
     */
    public final static int REQUEST_CODE_ADVANCED = 2;

    private List<String> titles;

    @Override
    protected int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        initFragments();
    }

    @Override
    protected void initView() {
        // A limit of 3 on each side of the current page keeps all three chat pages alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        FragmentManager fragmentManager = getChildFragmentManager();
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getActivity(), fragmentManager);
        // fragments and titles come from initFragments; if initData had not run first, both would
        // still be null here.
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Builds the tabs from the adapter's page titles, so their labels and order follow the
        // titles list.
        tabLayout.setupWithViewPager(viewPager);

        // Opens on page 0, which initFragments fills with the recent sessions list.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the summaries each time the fragment resumes; the report list is fetched
        // afterwards from setData.
        presenter.getData();
    }

    @Override
    protected void initListener() {
        // Moves the pager to the selected tab's position; unselect and reselect need no action.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // The item tags are 1 and 2; the click handler tests only for 1, so any other tag
                // starts group creation.
                List<PopupMenuItem> popupMenuItemList = new ArrayList<>();
                popupMenuItemList.add(new PopupMenuItem(1, "添加好友"));
                popupMenuItemList.add(new PopupMenuItem(2, "创建群组"));
                final NIMPopupMenu nimPopupMenu = new NIMPopupMenu(context, popupMenuItemList, new NIMPopupMenu.MenuItemClickListener() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        if (item.getTag() == 1) {
                            AddFriendActivity.start(context);
                        } else {
                            // Builds contact-selector options through TeamHelper and starts the
                            // selector with REQUEST_CODE_ADVANCED as its request code.
                            ContactSelectActivity.Option advancedOption = TeamHelper.getCreateContactSelectOption(null, 50);
                            NimUIKit.startContactSelector(getContext(), advancedOption, REQUEST_CODE_ADVANCED);
                        }
                    }
                });
                // The popup is anchored to the title bar's menu text view.
                nimPopupMenu.show(titleBar.getTv_menu());
            }
        });
    }

    @OnClick({R.id.message_linear_system, R.id.message_linear_doctor, R.id.message_iv_more, R.id.message_linear_report})
    public void onViewClicked(View view) {
        Intent intent;
        // The sendType extras 1 and 4 are the same codes setData reads from each item's sendtype
        // for the system and doctor sections.
        switch (view.getId()) {
            case R.id.message_linear_system:
                //系统消息
                intent = new Intent(context, SystemMessageActivity.class);
                intent.putExtra("sendType", 1);
                backHelper.forward(intent);
                break;
            case R.id.message_linear_doctor:
                //医生叮嘱
                intent = new Intent(context, SystemMessageActivity.class);
                intent.putExtra("sendType", 4);
                backHelper.forward(intent);
                break;
            // The more icon and the report row both open the report list.
            case R.id.message_iv_more:
            case R.id.message_linear_report:
                //报告
                backHelper.forward(ReportListActivity.class);
                break;
        }
    }

    @Override
    public void setData(MessageHomeBean data) {
        // Clears the inherited isFirst flag once a result arrives.
        isFirst = false;
        // The report list is requested on every result, even a null one, so the marquee is
        // refreshed alongside the summaries.
        presenter.getReportList();
        // With null data or null items nothing below runs: the badges keep their old values and
        // the stored unread count is not updated.
        if (data != null && data.getItems() != null) {
            int unreadPushNum=0;
            // Only sendtype 1 and 4 are shown and counted; other types are skipped. If several
            // items share a type, the last one fills the text and badge, while all their counts go
            // into the total.
            for (MessageHomeBean.ItemsBean message : data.getItems()) {
                if (message.getSendtype() == 1) {
                    //系统消息
                    tvSystemContent.setText(message.getTitle());
                    tvSystemTime.setText(message.getSendtime());
                    tvSystemContent.setVisibility(View.VISIBLE);
                    // A count of zero hides the badge rather than showing 0.
                    if (message.getNums() != 0) {
                        tvSystemUnreadNumber.setVisibility(View.VISIBLE);
                        tvSystemUnreadNumber.setText(String.valueOf(message.getNums()));
                    } else {
                        tvSystemUnreadNumber.setVisibility(View.GONE);
                    }
                    unreadPushNum+=message.getNums();
                } else if (message.getSendtype() == 4) {
                    //医生叮嘱
                    tvDoctorContent.setText(message.getTitle());
                    tvDoctorTime.setText(message.getSendtime());
                    tvDoctorContent.setVisibility(View.VISIBLE);
                    if (message.getNums() != 0) {
                        tvDoctorUnreadNumber.setVisibility(View.VISIBLE);
                        tvDoctorUnreadNumber.setText(String.valueOf(message.getNums()));
                    } else {
                        tvDoctorUnreadNumber.setVisibility(View.GONE);
                    }
                    unreadPushNum+=message.getNums();
                }
            }

            // Example: a system count of 3 and a doctor count of 2 store 5 here; with 4 unread IM
            // messages, MainActivity is given 9.
            UserManager.getInstance().setUnreadPushNum(unreadPushNum);
            MainActivity.updateUnReadNum(UserManager.getInstance().getUnreadIMNum()+unreadPushNum);
        }


    }

    @Override
    public void setReportData(List<ReportHomeBean.ItemBean> data) {
        // A null list hides the report row; an empty list still shows the row, with a marquee that
        // has no entries.
        if (data == null) {
            linearReport.setVisibility(View.GONE);
        } else {
            linearReport.setVisibility(View.VISIBLE);
            // A new factory is built on each call, so old entries are replaced rather than
            // appended.
            SimpleMF<String> marqueeFactory = new SimpleMF<>(getActivity());
            List<String> datas = new ArrayList<>();
            for (ReportHomeBean.ItemBean itemBean : data) {
                // Each entry is the report's name followed by fixed text saying that person
                // started a report analysis.
                datas.add(itemBean.getName() + "  发起了报告解析");
            }
            marqueeFactory.setData(datas);
            simpleMarqueeView.setMarqueeFactory(marqueeFactory);
            simpleMarqueeView.startFlipping();

            // Every marquee entry opens the whole report list, not one particular report.
            marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<TextView, String>() {
                @Override
                public void onItemClickListener(MarqueeFactory.ViewHolder<TextView, String> holder) {
                    backHelper.forward(ReportListActivity.class);
                }
            });
        }
    }

    /**
     * No loading indicator is shown on this screen, so both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public MessagePresenterContract.MessageHomePresenter initPresenter() {
        return new MessagePresenterContract.MessageHomePresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping runs only while the fragment is started; onStop pauses it so the marquee does
        // not keep animating off screen.
        simpleMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        simpleMarqueeView.stopFlipping();
    }

    /**
     * The pager pages and their tab titles are added in the same order, so index i of each list
     * describes the same tab.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // The order here sets the tab order: recent sessions, then friends, then groups.
        fragments.add(RecentContactsFragment.newInstance());
        fragments.add(ContactsFragment.newInstance());
        fragments.add(TeamListFragment.newInstance());

        titles.add("会话");
        titles.add("好友");
        titles.add("群聊");

    }


}
