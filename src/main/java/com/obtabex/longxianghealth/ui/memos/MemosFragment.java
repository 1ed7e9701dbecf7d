/*
 * Hosts four MemosItemFragment pages in a ViewPager with tabs, plus a label that opens a dialog
 * for choosing one of four filter states. Switching tabs updates nowSelectFragment and shows that
 * page's stored filter on the label. A dialog choice is sent only to the current page through
 * setDostate. initData must run before initView, which reads the fragment list built there.
 */
package com.obtabex.longxianghealth.ui.memos;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseFragment;
import com.obtabex.longxianghealth.R;

import java.util.ArrayList;
import java.util.List;

public class MemosFragment extends BaseFragment {

    @BindView(R.id.memos_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.memos_viewPager)
    ViewPager viewPager;
    @BindView(R.id.memos_tv_type)
    TextView tvType;
    private ViewPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Page currently shown; it is shared by the tab listener and the filter dialog so a choice
     * reaches the right page.
     */
    private MemosItemFragment nowSelectFragment;
    /**
     * Each index is the value given to setDostate and read back through getDostate, so positions
     * must not be reordered.
     */
    private String []dostateValue = new String[]{"全部","待处理","已过期","已完成 "};

    @Override
    protected int getLayout() {
        return R.layout.fragment_memos;
    }

    @Override
    protected void initData() {
        initFragments();
    }

    @Override
    protected void initView() {
        // A limit above the four pages keeps every page alive, so each page keeps its chosen
        // filter while other tabs are shown.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new ViewPagerAdapter(getActivity(), getChildFragmentManager());
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        nowSelectFragment = (MemosItemFragment) fragments.get(0);
        // The label starts at index 1 and is not read from the first page's own state.
        tvType.setText(dostateValue[1]);
    }

    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                nowSelectFragment = (MemosItemFragment) fragments.get(tab.getPosition());
                // The label shows the selected page's own filter. For example, after choosing
                // index 2 on tab 0 and coming back to it, the label shows dostateValue[2].
                tvType.setText(dostateValue[nowSelectFragment.getDostate()]);
                // On the second tab (created with type 2) the filter label is hidden, so no filter
                // can be chosen there.
                if(tab.getPosition() == 1){
                    tvType.setVisibility(View.GONE);
                }else{
                    tvType.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setItems(dostateValue,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row, 0 to 3, and it becomes the current
                                // page's filter value.
                                nowSelectFragment.setDostate(which);
                                tvType.setText(dostateValue[which]);
                            }
                        }).show();
            }
        });
    }


    /**
     * The type codes 1, 2, 3 and 5 pair by position with the four titles, and the first page is
     * the one selected at start.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(MemosItemFragment.newInstance(1));
        fragments.add(MemosItemFragment.newInstance(2));
        fragments.add(MemosItemFragment.newInstance(3));
        fragments.add(MemosItemFragment.newInstance(5));
        titles.add("预约");
        titles.add("随访");
        titles.add("处方");
        titles.add("报告");
    }
}
