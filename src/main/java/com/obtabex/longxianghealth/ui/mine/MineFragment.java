/*
 * Profile tab that loads the user's info (a DoctorBean) through the presenter on start, on
 * pull-to-refresh and after any activity result other than a scan. setUserInfo fills the header
 * views from that data and passes it to UserManager. Header and menu taps open other screens
 * through backHelper, and the scan icon starts ScanCodeActivity with CAPTURE_CODE.
 * onActivityResult turns a scanned string into a person page when it parses as a QrCodeBean of
 * type "1" with an id, and otherwise opens it as a web page. The swipe layout doubles as the
 * loading indicator.
 */
package com.obtabex.longxianghealth.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.bean.DoctorBean;
import com.obtabex.longxianghealth.bean.QrCodeBean;
import com.obtabex.longxianghealth.iview.MineContract;
import com.obtabex.longxianghealth.presenter.MinePresenterContract;
import com.obtabex.longxianghealth.ui.WebActivity;
import com.obtabex.longxianghealth.ui.mine.dynamics.DynamicsListActivity;
import com.obtabex.longxianghealth.ui.mine.push.PushListActivity;
import com.obtabex.longxianghealth.ui.mine.setting.SettingActivity;
import com.obtabex.longxianghealth.ui.person.PersonActivity;

public class MineFragment extends BaseMvpFragment<MineContract.MineView, MinePresenterContract.MinePresenter> implements MineContract.MineView {

    @BindView(R.id.my_iv_headerBackground)
    ImageView ivBackground;
    @BindView(R.id.my_iv_head)
    CircleImageView ivHead;
    @BindView(R.id.my_tv_name)
    TextView tvName;
    @BindView(R.id.my_tv_newDynamics)
    TextView tvNewDynamics;
    @BindView(R.id.my_iv_erweima)
    ImageView myIvErweima;
    @BindView(R.id.my_iv_saoyisao)
    ImageView myIvSaoyisao;
    @BindView(R.id.my_tv_myReplyNumber)
    TextView tvMyReplyNumber;
    @BindView(R.id.my_tv_mySignNumber)
    TextView tvMySignNumber;
    @BindView(R.id.my_tv_myDynamics)
    SuperTextView myTvMyDynamics;
    @BindView(R.id.my_tv_myPush)
    SuperTextView myTvMyPush;
    @BindView(R.id.my_tv_myTeam)
    SuperTextView myTvMyTeam;
    @BindView(R.id.my_tv_feedback)
    SuperTextView myTvFeedback;
    @BindView(R.id.my_tv_setting)
    SuperTextView myTvSetting;
    @BindView(R.id.mine_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Request code for the scan screen; onActivityResult uses it to tell scan results apart from
     * other returns, which reload the user info.
     */
    public static final int CAPTURE_CODE = 1131;//扫描二维码

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        presenter.getUserInfo();
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getUserInfo();
            }
        });
    }

    @OnClick({R.id.my_iv_head, R.id.my_tv_name, R.id.my_tv_newDynamics, R.id.my_iv_erweima,
            R.id.my_iv_saoyisao, R.id.my_tv_myDynamics, R.id.my_tv_myPush,
            R.id.my_tv_myTeam, R.id.my_tv_feedback, R.id.my_tv_setting})
    public void onViewClicked(View view) {
        // Head and name both open the user info screen, and both dynamics views open the dynamics
        // list; only the user info and scan screens are given a request code.
        switch (view.getId()) {
            case R.id.my_iv_head:
            case R.id.my_tv_name:
                backHelper.forward(UserInfoActivity.class, 0);
                break;
            case R.id.my_tv_myDynamics:
            case R.id.my_tv_newDynamics:
                backHelper.forward(DynamicsListActivity.class);
                break;
            case R.id.my_iv_erweima:
                backHelper.forward(MyBusinessActivity.class);
                break;
            case R.id.my_iv_saoyisao:
                backHelper.forward(ScanCodeActivity.class, CAPTURE_CODE);
                break;
            case R.id.my_tv_myPush:
                backHelper.forward(PushListActivity.class);
                break;
            case R.id.my_tv_myTeam:
                backHelper.forward(TeamListActivity.class);
                break;
            case R.id.my_tv_feedback:
                backHelper.forward(FeedBackActivity.class);
                break;
            case R.id.my_tv_setting:
                backHelper.forward(SettingActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras(); //Intent获得的bundle对象
                //1表示成功取到信息，2表示失败
                if (bundle != null) {
                    // result_type values other than 1 and 2 do nothing.
                    if (bundle.getInt("result_type") == 1) {
                        String resultStr = bundle.getString("result_string");
                        QrCodeBean qr = null;
                        // Malformed JSON is caught and leaves qr null, so a scan that is not JSON,
                        // such as a plain URL, falls through to the web branch.
                        try {
                            qr = GsonUtils.fromJson(resultStr, QrCodeBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Example: a parsed bean with id 42 and type "1" opens PersonActivity with
                        // empi 42; the same bean with type "2", or with an empty id, opens the raw
                        // string in WebActivity instead.
                        if (qr != null && !TextUtils.isEmpty(qr.getId()) && TextUtils.equals("1", qr.getType())) {
                            Intent intent = new Intent(getContext(), PersonActivity.class);
                            intent.putExtra("empi", qr.getId());
                            backHelper.forward(intent);
                        } else {
                            WebActivity.openWeb(context, resultStr);
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        showMessage("解析二维码失败");
                    }
                }
            }
        } else {
            //获取用户信息刷新
            presenter.getUserInfo();
        }
    }

    @Override
    public void setUserInfo(DoctorBean data) {
        // A late response after onDestroyView finds the views unbound; only UserManager gets it.
        if (tvName == null) {
            UserManager.getInstance().autoUserInfo(data);
            return;
        }
        // An empty image url leaves whatever the head view already shows.
        if (!TextUtils.isEmpty(data.getImg_url())) {
            ImageLoadTool.picassoLoad(context, ivHead, data.getImg_url(), R.mipmap.ic_default_head);
        }

        // Both views get a transparent background once real data is filled in; before that they
        // keep the layout's background.
        tvName.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));
        tvNewDynamics.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));

        tvName.setText(data.getName());
        tvNewDynamics.setText(TextUtils.isEmpty(data.getDynamic_title()) ? "暂无动态。" : data.getDynamic_title());
        // The response rate gets a percent sign appended, so 95 shows as 95%.
        tvMyReplyNumber.setText(data.getResponse_rate() + "%");
        tvMySignNumber.setText(data.getNumber_signing());

        // UserManager gets the same data as on the early-return path above, after the views are
        // filled.
        UserManager.getInstance().autoUserInfo(data);
    }

    @Override
    public MinePresenterContract.MinePresenter initPresenter() {
        return new MinePresenterContract.MinePresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
    }

    @Override
    public void showLoading() {
        // Only the first load turns the spinner on here; a load started by a pull gesture already
        // has it running.
        if (isFirst) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Null-checked because a response can arrive after the views are unbound, the same case
        // setUserInfo handles.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
