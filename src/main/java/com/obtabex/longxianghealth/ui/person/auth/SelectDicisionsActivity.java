/*
 * Lets the user pick an administrative division level by level, with one tab per level, and
 * returns the chosen codes and names to the caller. On start, the AMap location client asks for a
 * single fix. A good fix goes to the presenter, whose setAdInfosByAdcode reply pre-fills province,
 * city and district tabs; a failed fix loads the top-level list instead. Each list reply lands in
 * setDicisionsList, an item click stores the chosen bean as its tab's tag and requests the next
 * level, and selecting an earlier tab drops the tabs after it. getNowCoding turns a tab index into
 * the parent code for the presenter, and nowCodeingType is the shared cursor all these steps read
 * and move.
 */
package com.obtabex.longxianghealth.ui.person.auth;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.adapter.DicisionsAdapter;
import com.obtabex.longxianghealth.bean.DicionsBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;

import java.util.List;

/**
 * description:选择地址、行政区划
 */
public class SelectDicisionsActivity extends BaseMvpActivity<PersonContract.DicisionsView, PersonPresenterContract.DicisionsPresenter> implements PersonContract.DicisionsView {

    @BindView(R.id.divisions_titleBar)
    TitleBar titleBar;
    @BindView(R.id.divisions_tabLayout)
    TabLayout tabLayout;//分级-tab
    @BindView(R.id.divisions_easyRecyclerView)
    EasyRecyclerView easyRecyclerView;//行政-recyclerView

    /**
     * Index of the level being listed, which is also the index of the tab that takes the next
     * pick; getNowCoding, the item listener, setAdInfosByAdcode and the location listener all move
     * it.
     */
    private int nowCodeingType = 0;//当前获取几级行政区划
    /**
     * Deepest level index wanted, from the nowCodeingTypeMax extra; a pick at this index ends the
     * selection, and the result arrays hold nowCodeingTypeMax + 1 entries, so 3 means four levels.
     */
    private int nowCodeingTypeMax = 0;//获取至几级
    private DicisionsAdapter adapter;
    /**
     * Defaults to true when the extra is absent; when false, the final pick must belong to the
     * user's registered site.
     */
    private Boolean isHouseHoldAddress;//是否 户籍地址

    /**
     * Site id taken from the chosen levels and compared with the user's register_site before a
     * non-household address is returned.
     */
    private String siteid = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_divisions;
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, so a single pick at the top level finishes the selection.
        nowCodeingTypeMax = getIntent().getIntExtra("nowCodeingTypeMax", 0);
        isHouseHoldAddress = getIntent().getBooleanExtra("isHouseHoldAddress", true);
        // The client is only configured here and initView starts it; the listener passed below is
        // already non-null because field initializers run at construction, before initData.
        mLocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        //只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        //设置联网超时时间,单位毫秒
        mLocationOption.setHttpTimeOut(10000);
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.5f)));
        easyRecyclerView.setAdapter(adapter = new DicisionsAdapter(context));
        // Stopped, then started, so one one-shot request runs; its result decides whether the tabs
        // are pre-filled or the top level is listed.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the current level; getNowCoding may also lower
                // nowCodeingType when it is past the tab count.
                presenter.getDicisions(getNowCoding(nowCodeingType));
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab becomes open again and loses its bean, so later code treats
                // this level as unpicked.
                tab.setText("请选择");
                tab.setTag(null);
                int tabCount = tabLayout.getTabCount();
                // i counts the tabs after this one, and they are removed from the end backwards:
                // with 4 tabs and position 1, i is 2, so index 3 and then index 2 go, leaving tabs
                // 0 and 1.
                int i = tabCount - (tab.getPosition() + 1);
                while (i > 0) {
                    tabLayout.removeTabAt(tab.getPosition() + i);
                    i--;
                }
                // tabCount was taken before removal, so the list is cleared only when later tabs
                // were really dropped, and never while the first load is pending.
                if (tab.getPosition() > 0 && !isFirst && tabCount > tab.getPosition() + 1) {
                    adapter.clear();
                }
                // Loads the children of the previous tab's pick, or the top level for position 0.
                presenter.getDicisions(getNowCoding(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //加载出来的行政区划已有选中项时，替换选中
                if (nowCodeingType >= tabLayout.getTabCount()) {
                    // If the cursor points past the last tab, it steps back so the pick overwrites
                    // the last tab.
                    nowCodeingType--;
                }
                if (position >= 0 && adapter.getItem(position) != null) {
                    tabLayout.getTabAt(nowCodeingType).setText(adapter.getItem(position).getCoding_name());
                    tabLayout.getTabAt(nowCodeingType).setTag(adapter.getItem(position));
                    // Below the deepest level, the cursor advances and the next level is
                    // requested; setDicisionsList then adds the new open tab.
                    if (nowCodeingType < nowCodeingTypeMax) {
                        presenter.getDicisions(getNowCoding(++nowCodeingType));
                    } else {
                        //  返回数据
                        String[] addressCodes = new String[nowCodeingTypeMax + 1];
                        String[] siteIds = new String[nowCodeingTypeMax + 1];
                        StringBuilder addressDesc = new StringBuilder();
                        String residents = "";
                        // Every level needs a tab, and each tab's tag is the bean picked there;
                        // with nowCodeingTypeMax 3, addressDesc joins the names on tabs 0 to 2,
                        // residents is tab 3's name, and both arrays take each tab's siteid and
                        // coding_id, null where no bean is set.
                        if (tabLayout.getTabCount() >= nowCodeingTypeMax + 1) {
                            for (int i = 0; i < addressCodes.length; i++) {
                                DicionsBean.CodingBean codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(i).getTag();
                                if (i < nowCodeingTypeMax) {
                                    addressDesc.append(codeBean != null ? codeBean.getCoding_name() : "");
                                }
                                if (i == nowCodeingTypeMax) {
                                    residents = codeBean != null ? codeBean.getCoding_name() : "";
                                }
                                siteIds[i] = codeBean != null ? codeBean.getSiteid() : null;
                                addressCodes[i] = codeBean != null ? codeBean.getCoding_id() : null;
                            }

                            //患者所在地-判断所选区域是否属于当前用户的注册站点
                            if (!isHouseHoldAddress) {
                                // The last non-empty site id among the levels wins; if it is empty
                                // or differs from the user's register_site, a message is shown and
                                // nothing is returned.
                                for (String id : siteIds) {
                                    if (!TextUtils.isEmpty(id)) {
                                        siteid = id;
                                    }
                                }
                                if (TextUtils.isEmpty(siteid) || !TextUtils.equals(UserManager.getInstance().getUser().getRegister_site(), siteid)) {
                                    showMessage("该区域暂未开通服务");
                                    return;
                                }
                            }

                            // The incoming intent is reused as the result, so the caller's own
                            // extras go back along with the new ones under result code 1024.
                            Intent intent = getIntent();
                            intent.putExtra("addressCodes", addressCodes);
                            intent.putExtra("addressDesc", addressDesc.toString());
                            intent.putExtra("residents", residents);
                            setResult(1024, intent);
                            backHelper.backward();
                        }
                    }
                }
            }
        });
    }

    @Override
    public PersonPresenterContract.DicisionsPresenter initPresenter() {
        return new PersonPresenterContract.DicisionsPresenter();
    }

    @Override
    public void setDicisionsList(List<DicionsBean.CodingBean> data) {
        // Any list reply ends the first-load state, which changes how showLoading and noNetWork
        // behave.
        isFirst = false;
        adapter.clear();
        adapter.addAll(data);
        easyRecyclerView.scrollToPosition(0);
        // An open tab is added and selected only when no tab exists at the cursor, as after a pick
        // on the last tab; an existing tab is kept.
        if (tabLayout.getTabAt(nowCodeingType) == null) {
            tabLayout.addTab(tabLayout.newTab().setText("请选择"), nowCodeingType, true);
        }
    }

    @Override
    public void setAdInfosByAdcode(List<DicionsBean.CodingBean> data) {
        DicionsBean.CodingBean province = null;
        DicionsBean.CodingBean city = null;
        DicionsBean.CodingBean district = null;
        // Items are sorted by adlevel 0, 1 and 2; a later item of the same level replaces an
        // earlier one, and other levels are ignored.
        for (DicionsBean.CodingBean itemsBean : data) {
            if (itemsBean.getAdlevel() == 0) {
                province = itemsBean;
            } else if (itemsBean.getAdlevel() == 1) {
                city = itemsBean;
            } else if (itemsBean.getAdlevel() == 2) {
                district = itemsBean;
            }
        }
        // Tabs are built only when none exists at the cursor, so an existing tab set is left
        // alone.
        if (tabLayout.getTabAt(nowCodeingType) == null) {

            // Builds three filled tabs at 0, 1 and 2 plus a selected open tab at 3, leaving
            // nowCodeingType at 3; selecting that tab runs onTabSelected, which loads the
            // district's children.
            tabLayout.addTab(tabLayout.newTab(), nowCodeingType = 0, false);
            tabLayout.getTabAt(nowCodeingType).setText(province.getCoding_name());
            tabLayout.getTabAt(nowCodeingType).setTag(province);
            tabLayout.addTab(tabLayout.newTab(), ++nowCodeingType, false);
            tabLayout.getTabAt(nowCodeingType).setText(city.getCoding_name());
            tabLayout.getTabAt(nowCodeingType).setTag(city);
            tabLayout.addTab(tabLayout.newTab(), ++nowCodeingType, false);
            tabLayout.getTabAt(nowCodeingType).setText(district.getCoding_name());
            tabLayout.getTabAt(nowCodeingType).setTag(district);
            tabLayout.addTab(tabLayout.newTab(), ++nowCodeingType, true);
            tabLayout.getTabAt(nowCodeingType).setText("请选择");
        }
    }

    @Override
    public void showLoading() {
        // The first load uses the full progress view; later loads show the swipe spinner, and only
        // when page is 1 and it is not already spinning.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner whichever indicator showLoading chose.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only before any data has arrived.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    /**
     * 通过序号对应的Tab，获取该字典类型的编码
     *
     * @return 当前字典编码
     */
    private String getNowCoding(int type) {
        //当前层级若大于已有层级，减一以加载前一层级的字典
        if (type > tabLayout.getTabCount() && type > 1) {
            type--;
        }
        // Every call moves the shared cursor, so code reading nowCodeingType afterwards sees the
        // adjusted level.
        nowCodeingType = type;
        String coding;
        //前一层级的Tab没有选中项时，继续取下一个Tab的编码
        switch (nowCodeingType) {
            // Level 0 asks with an empty code, which requests the top level.
            case 0:
                coding = "";
                break;
            // Level k uses the coding_id picked on tab k - 1; when that tab has no bean, the case
            // falls through to read the next tab, ending in an empty code at default.
            case 1: {
                DicionsBean.CodingBean codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(0).getTag();
                if (codeBean != null) {
                    coding = codeBean.getCoding_id();
                    break;
                }
            }
            case 2: {
                DicionsBean.CodingBean codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(1).getTag();
                if (codeBean != null) {
                    coding = codeBean.getCoding_id();
                    break;
                }
            }
            case 3: {
                DicionsBean.CodingBean codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(2).getTag();
                if (codeBean != null) {
                    coding = codeBean.getCoding_id();
                    break;
                }
            }
            case 4: {
                DicionsBean.CodingBean codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(3).getTag();
                if (codeBean != null) {
                    coding = codeBean.getCoding_id();
                    break;
                }
            }
            case 5: {
                DicionsBean.CodingBean codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(4).getTag();
                if (codeBean != null) {
                    coding = codeBean.getCoding_id();
                    break;
                }
            }
            // Levels above 5, or a fall-through from level 5, give an empty code.
            default:
                coding = "";
                break;
        }
        return coding;
    }

    @Override
    protected void onDestroy() {
        // The location client is released before the activity's own teardown.
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Stopped first so the one-shot request is closed whatever the outcome; a null
            // location ends the callback with no list loaded.
            mLocationClient.stopLocation();
            if (null != aMapLocation) {
                // Error code 0 is success and sends the adcode on, so the reply pre-fills the
                // tabs; any other code falls back to the plain top-level list.
                if (aMapLocation.getErrorCode() == 0) {
                    //获取区域码
                    presenter.getAdInfosByAdcode(aMapLocation.getAdCode(), "2");
                } else {
                    //定位失败:
                    // 错误码:aMapLocation.getErrorCode()
                    // 错误信息:aMapLocation.getErrorInfo()
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // The cursor is reset to 0 and the top-level list is requested.
                    presenter.getDicisions(getNowCoding(nowCodeingType = 0));
                }
            }
        }
    };
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

}
