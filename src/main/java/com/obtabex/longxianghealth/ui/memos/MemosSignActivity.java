/*
 * Shows one signed resident's details. The empi, id card and phone sent by the memo list are
 * passed to presenter.doctorAssessmentInfor, and setData fills in the name, phone, id card,
 * symptom tags, assessment text, service-package tags and signing details. The LoadingLayout
 * covers the screen with loading or no-network states until the first data arrives, and its reload
 * button repeats the same request. The bean is kept for the click handlers, which dial a phone or
 * start a chat only once details are loaded. hanldeSuccess either reloads in place or returns
 * result 1024 to the caller and closes.
 */
package com.obtabex.longxianghealth.ui.memos;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.netease.nim.uikit.api.NimUIKit;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.DoctorAssessmentInforBean;
import com.obtabex.longxianghealth.bean.QuestionnaireBean;
import com.obtabex.longxianghealth.iview.MemosContract;
import com.obtabex.longxianghealth.presenter.MemosPresenterContract;
import com.obtabex.longxianghealth.utils.IdcardValidatorUtil;

/**
 * 签约服务-人员详情
 */
public class MemosSignActivity extends BaseMvpActivity<MemosContract.SignDetailsView, MemosPresenterContract.SignDetailsPresenter> implements MemosContract.SignDetailsView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @BindView(R.id.SignPersonInfo_iv_userHead)
    CircleImageView ivUserHead;//头像
    @BindView(R.id.SignPersonInfo_tv_userName)
    TextView tvUserName;
    @BindView(R.id.SignPersonInfo_tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.SignPersonInfo_tv_userIDcard)
    TextView tvUserIDcard;
    @BindView(R.id.SignPersonInfo_btn_chat)
    TextView btnChat;
    @BindView(R.id.SignPersonInfo_symptom_fluidLayout)
    FluidLayout fluidLayoutSymptom;//症状
    @BindView(R.id.SignPersonInfo_tv_assessmentInfo)
    TextView tvAssessmentInfo;//评估信息
    @BindView(R.id.SignPersonInfo_package_intro)
    TextView tvPackageIntro;
    @BindView(R.id.SignPersonInfo_package_fluidLayout)
    FluidLayout fluidLayoutPackage;//签约服务包
    @BindView(R.id.SignPersonInfo_signInfo_stv_doctorName)
    SuperTextView signInfoStvDoctorName;//签约医生
    @BindView(R.id.SignPersonInfo_signInfo_stv_doctorPhone)
    SuperTextView signInfoStvDoctorPhone;//签约医生电话
    @BindView(R.id.SignPersonInfo_signInfo_stv_org)
    SuperTextView signInfoStvOrg;//签约服务机构
    @BindView(R.id.SignPersonInfo_signInfo_stv_place)
    SuperTextView signInfoStvPlace;//签约地点
    @BindView(R.id.SignPersonInfo_signInfo_stv_time)
    SuperTextView signInfoStvTime;//签约时间

    private String empi;
    private String idcard;
    private String user_phone;
    /**
     * Null until setData runs; the click handlers read it to decide whether details are loaded.
     */
    private DoctorAssessmentInforBean doctorAssessmentInforBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_memos_sign;
    }

    @Override
    protected void initData() {
        empi = getIntent().getStringExtra("empi");
        idcard = getIntent().getStringExtra("idcard");
        user_phone = getIntent().getStringExtra("user_phone");
    }

    @Override
    protected void initView() {
        // Uses the three values read in initData, so initData must run first.
        presenter.doctorAssessmentInfor(empi, idcard, user_phone);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retries with the same three values taken from the intent.
                presenter.doctorAssessmentInfor(empi, idcard, user_phone);
            }
        });
    }


    @Override
    public void setData(DoctorAssessmentInforBean bean) {
        // Stored even when null, so the handlers treat a null bean as details not yet loaded.
        doctorAssessmentInforBean = bean;
        isFirst=false;
        if (null != bean) {
            tvUserName.setText(bean.getPerson_name());
            tvUserPhone.setText(bean.getPhone());
            // The id card is passed through IdcardValidatorUtil.encryptIdCard before being shown
            // after the label.
            tvUserIDcard.setText("证件号:  " + IdcardValidatorUtil.encryptIdCard(bean.getIdcard()));
            if (bean == null) {
                loadingLayout.setStatus(LoadingLayout.Empty);
            } else {
                isFirst = false;
                // The questionnaire is a JSON string parsed with Gson. A null result hides the
                // symptom area.
                QuestionnaireBean questionnaireBean = GsonUtils.fromJson(bean.getQuestionnaire(), QuestionnaireBean.class);
                // One LayoutParams with a 5dp margin on each side is shared by every tag in both
                // layouts.
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5));
                //症状
                fluidLayoutSymptom.removeAllViews();

                if (questionnaireBean == null) {
                    fluidLayoutSymptom.setVisibility(View.GONE);
                } else {
                    fluidLayoutSymptom.setVisibility(View.VISIBLE);
                    // Each option title of each question becomes one tag, so two questions with 3
                    // and 1 options give 4 tags.
                    for (int i = 0; i < questionnaireBean.getQuestions().size(); i++) {
                        for (int j = 0; j < questionnaireBean.getQuestions().get(i).getOptions().size(); j++) {
                            TextView textView = createTag(questionnaireBean.getQuestions().get(i).getOptions().get(j).getTitle());
                            fluidLayoutSymptom.addView(textView, layoutParams);
                        }
                    }
                }

                //评估信息
                if (!TextUtils.isEmpty(bean.getDoctor_assessment_infor())) {
                    // Two leading spaces indent the text. With no assessment, a placeholder is
                    // shown in the accent colour.
                    tvAssessmentInfo.setText("  " + bean.getDoctor_assessment_infor());
                } else {
                    tvAssessmentInfo.setText("  暂无评估信息");
                    tvAssessmentInfo.setTextColor(getResources().getColor(R.color.colorAccent));
                }
                //签约服务包
                if (TextUtils.isEmpty(bean.getServicepack())) {
                    fluidLayoutPackage.setVisibility(View.GONE);
                    tvPackageIntro.setVisibility(View.VISIBLE);
                } else {
                    tvPackageIntro.setVisibility(View.GONE);
                    fluidLayoutPackage.setVisibility(View.VISIBLE);
                    // A value such as "A,B,C" gives three tags, while an empty value hides the
                    // package layout and shows the intro text instead.
                    String[] packages = bean.getServicepack().split(",");
                    // Cleared before refilling so a reload does not duplicate tags.
                    fluidLayoutPackage.removeAllViews();
                    for (String s : packages) {
                        TextView textView = createTag(s);
                        fluidLayoutPackage.addView(textView, layoutParams);
                    }
                }

                //签约信息
                signInfoStvDoctorName.setRightString(bean.getSign_doctor_name());
                signInfoStvDoctorPhone.setRightString(bean.getDoctor_phone());
                signInfoStvOrg.setRightString(bean.getSign_org_name());
                signInfoStvPlace.setRightString(bean.getSign_location());
                signInfoStvTime.setRightString(bean.getSign_time());

            }

        }

    }

    @Override
    public void hanldeSuccess(String type) {
        // Accepting keeps the screen open and refreshes it. Any other success sets result 1024,
        // which makes the memo list reload, and goes back.
        if(TextUtils.equals(type,"acceptReservate")){
            presenter.doctorAssessmentInfor(empi, idcard, user_phone);
        }else {
            setResult(1024);
            backHelper.backward();
        }
    }


    @Override
    public MemosPresenterContract.SignDetailsPresenter initPresenter() {
        return new MemosPresenterContract.SignDetailsPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Once data has been shown, losing the network leaves the content in place.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            // The first load covers the screen; later loads use the base class indicator.
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Any hideLoading reveals the content, whether or not data was received.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.SignPersonInfo_tv_userPhone, R.id.SignPersonInfo_btn_chat, R.id.SignPersonInfo_signInfo_stv_doctorPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each entry dials its own number. Nothing is dialled until details have loaded.
            case R.id.SignPersonInfo_tv_userPhone://签约人员电话
            case R.id.SignPersonInfo_signInfo_stv_doctorPhone://签约医生电话
                // With no bean the phone is empty and only a message is shown. Otherwise the
                // tapped view picks the resident's phone or the doctor's phone.
                String phone = doctorAssessmentInforBean == null ? "" : view.getId() == R.id.SignPersonInfo_tv_userPhone
                        ? doctorAssessmentInforBean.getPhone() : doctorAssessmentInforBean.getDoctor_phone();
                if (TextUtils.isEmpty(phone)) {
                    showMessage("未获取到居民信息！");
                } else {
                    HUtil.call(context, phone);
                }
                break;
            case R.id.SignPersonInfo_btn_chat:
                if (doctorAssessmentInforBean == null || TextUtils.isEmpty(doctorAssessmentInforBean.getIm_account())) {
                    showMessage("未获取到居民信息！");
                } else {
                    // Starts a one-to-one NIM chat with the resident's IM account.
                    NimUIKit.startP2PSession(context, doctorAssessmentInforBean.getIm_account());
                }
                break;
        }
    }


    /**
     * Builds a single-line outlined tag in the accent colour, 11sp text, ellipsized at 120dp, with
     * 10dp horizontal and 5dp vertical padding; a null label gives null.
     */
    private TextView createTag(String lable) {
        if (lable != null) {
            TextView tag = new TextView(context);
            tag.setText(lable);
            tag.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
            tag.setTextSize(11);
            tag.setMaxLines(1);
            tag.setEllipsize(TextUtils.TruncateAt.END);
            tag.setMaxWidth(DisplayUtil.dip2px(context, 120));
            int horizontalPadding = DisplayUtil.dip2px(context, 10);
            int verticalPadding = DisplayUtil.dip2px(context, 5);
            tag.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            tag.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            return tag;
        }
        return null;
    }
}
