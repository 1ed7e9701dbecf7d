/*
 * Shows one person's record, looked up by the "empi" string extra, and opens an editor for that
 * person's labels or indicators. initData reads the extra, initView asks the presenter for the
 * record, and setData stores the result in personInfoBean and fills the header, the detail rows
 * and two flows of label chips. Both edit buttons read personInfoBean, which only setData assigns,
 * and pass it to TagManagerActivity. A result code of 1024 from that editor reloads the record and
 * hands 1024 on to this activity's caller. The inherited isFirst flag, cleared in setData, decides
 * whether loading and no-network states go to loadingLayout or to the base class.
 */
package com.obtabex.longxianghealth.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.CrowdBean;
import com.obtabex.longxianghealth.bean.IndicatordictionaryBean;
import com.obtabex.longxianghealth.bean.PersonInfoBean;
import com.obtabex.longxianghealth.bean.PersonLableBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonInfoActivity extends BaseMvpActivity<PersonContract.PersonInfoView, PersonPresenterContract.PersonInfoPresenter> implements PersonContract.PersonInfoView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.personInfoInfo_iv_userHe)
    CircleImageView ivUserHe;
    @BindView(R.id.personInfo_tv_userName)
    TextView tvUserName;
    @BindView(R.id.personInfo_tv_userAge)
    TextView tvUserAge;
    @BindView(R.id.personInfo_tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.personInfo_tv_userAddress)
    TextView tvUserAddress;
    @BindView(R.id.personInfo_btn_tagManager)
    TextView btnTagManager;
    @BindView(R.id.personInfo_fluidLayout_userTag)
    FluidLayout fluidLayoutUserTag;
    @BindView(R.id.personInfo_tv_userCardNumber)
    SuperTextView tvUserCardNumber;
    @BindView(R.id.personInfo_tv_userJuWeiHui)
    SuperTextView tvUserJuWeiHui;
    @BindView(R.id.personInfo_tv_userArchivesNumber)
    SuperTextView tvUserArchivesNumber;
    @BindView(R.id.personInfo_tv_userCardAddress)
    SuperTextView tvUserCardAddress;
    @BindView(R.id.personInfo_tv_userLiveAddress)
    SuperTextView tvUserLiveAddress;
    @BindView(R.id.personInfo_tv_userContactPerson)
    SuperTextView tvUserContactPerson;
    @BindView(R.id.personInfo_tv_userContactPhone)
    SuperTextView tvUserContactPhone;
    @BindView(R.id.personInfoInfo_iv_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.personInfo_btn_indicatorsManager)
    TextView btnIndicatorsManager;
    @BindView(R.id.personInfo_fluidLayout_indicators)
    FluidLayout fluidLayoutIndicators;

    /**
     * Last record delivered to setData; both click branches build their TagManagerActivity extras
     * from it.
     */
    private PersonInfoBean personInfoBean;
    /**
     * Person key used for the first fetch and for every reload after a 1024 result.
     */
    private String empi;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // presenter unchanged.
        empi = getIntent().getStringExtra("empi");

    }

    @Override
    protected void initView() {
        // The only fetch made at start-up; the record comes back through setData.
        presenter.getPersonInfo(empi);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Both buttons share this handler through the debouncing listeners in
     * PersonInfoActivity_ViewBinding. Indicators are sent with type 2 and labels with type 1, but
     * both use request code 0 and onActivityResult ignores requestCode, so a 1024 result from
     * either editor triggers the same reload.
     */
    @OnClick({R.id.personInfo_btn_indicatorsManager, R.id.personInfo_btn_tagManager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personInfo_btn_indicatorsManager:
                Intent intent = new Intent(context, TagManagerActivity.class);
                // The whole index_para list is sent unfiltered; the cast only picks the
                // Serializable overload of putExtra, so the list object itself must be
                // serializable.
                intent.putExtra("tag", (Serializable) personInfoBean.getIndex_para());
                intent.putExtra("person", personInfoBean);
                intent.putExtra("type", 2);
                backHelper.forward(intent, 0);
                break;
            case R.id.personInfo_btn_tagManager:
                // A null label list still opens the editor, with an empty list. For example,
                // labels of types 0, 3, 0 and 1 yield a list of the two labels of types 3 and 1.
                List<PersonInfoBean.LabelBean> labelList = new ArrayList<>();

                // only labels with a non-zero type are editable
                if (personInfoBean.getLabel() != null) {
                    for (PersonInfoBean.LabelBean lable : personInfoBean.getLabel()) {
                        if (lable.getLabel_type() != 0) {
                            labelList.add(lable);
                        }
                    }
                }
                Intent intent2 = new Intent(context, TagManagerActivity.class);
                intent2.putExtra("tag", (Serializable) labelList);
                intent2.putExtra("person", personInfoBean);
                intent2.putExtra("type", 1);
                backHelper.forward(intent2, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the screen as it is. On 1024 the record is fetched again,
        // and the same code is set as this activity's result so its caller also sees the change.
        if (resultCode == 1024) {
            presenter.getPersonInfo(empi);
            setResult(1024);
        }
    }

    @Override
    public PersonPresenterContract.PersonInfoPresenter initPresenter() {
        return new PersonPresenterContract.PersonInfoPresenter();
    }

    @Override
    public void setData( PersonInfoBean data) {
        personInfoBean = data;
        // From here on, showLoading and noNetWork leave loadingLayout alone.
        isFirst = false;
        // The label button appears only once a record exists; this method never changes the
        // indicator button's visibility.
        btnTagManager.setVisibility(View.VISIBLE);

        // With an empty avatar no image load is started, so the image view keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(data.getAvatar()))
            ImageLoadTool.picassoLoad(context, ivUserHe, data.getAvatar(), R.mipmap.ic_default_head);

         tvUserName.setText(data.getName());
        // The age line is shown only when both age and gender are non-empty. For example, age "30"
        // with an empty gender hides it.
        if (TextUtils.isEmpty(data.getAge()) || TextUtils.isEmpty(data.getGender()))
            tvUserAge.setVisibility(View.GONE);
        else
            tvUserAge.setVisibility(View.VISIBLE);
         tvUserPhone.setText(data.getPhone());
         // An empty or null address is replaced by a fixed placeholder text.
         tvUserAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "暂无地址信息" : data.getAddress());

         tvUserAge.setText(data.getAge());
        // Gender "1" gets the boy icon and "2" the girl icon. Any other value, null included,
        // falls back to the boy icon.
        if (TextUtils.equals("1", data.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_smail, 0, 10);
        } else if (TextUtils.equals("2", data.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_girl_smail, 0, 10);
        } else {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_smail, 0, 10);
        }

         // Only the ID card number is reformatted, through HUtil.idCardFormat; the other rows show
         // the raw strings.
         tvUserCardNumber.setRightString(HUtil.idCardFormat(data.getId_card()));
         tvUserJuWeiHui.setRightString(data.getNeighborhood());
         tvUserArchivesNumber.setRightString(data.getFile_number());
         tvUserCardAddress.setRightString(data.getResid_address());
         tvUserLiveAddress.setRightString(data.getCurrent_address());
         tvUserContactPerson.setRightString(data.getContact());
         tvUserContactPhone.setRightString(data.getContact_number());


        // One params object is shared by every chip in both flows: no left or top margin, and 10dp
        // on the right and bottom to space chips apart.
        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10));

        // Old chips are removed first, so a reload does not append duplicates. The flow is hidden
        // when the list is null or empty.
        fluidLayoutUserTag.removeAllViews();
        if (data.getLabel() != null && data.getLabel().size() > 0) {
            fluidLayoutUserTag.setVisibility(View.VISIBLE);
            for (PersonInfoBean.LabelBean label : data.getLabel()) {
                TextView textView = createTag(label);
                fluidLayoutUserTag.addView(textView, params);
            }
        } else {
            fluidLayoutUserTag.setVisibility(View.GONE);
        }

        // The same rebuild is applied to the indicator list, which reuses the label chip style.
        fluidLayoutIndicators.removeAllViews();
        if (data.getIndex_para() != null && data.getIndex_para().size() > 0) {
            fluidLayoutIndicators.setVisibility(View.VISIBLE);
            for (PersonInfoBean.LabelBean label : data.getIndex_para()) {
                TextView textView = createTag(label);
                fluidLayoutIndicators.addView(textView, params);
            }
        } else {
            fluidLayoutIndicators.setVisibility(View.GONE);
        }


    }

    @Override
    public void setPersonLable( List<PersonLableBean.LabelBean> data) {
    }

    @Override
    public void setIndicatordictionary(List<IndicatordictionaryBean> data) {
    }

    @Override
    public void setCrowdIdInformation(List<CrowdBean> data) {

    }

    @Override
    public void HandleSuccess() {

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the first load switches loadingLayout to No_Network; later failures are left to the
        // base class.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        // Before the first data, loading shows in loadingLayout as Loading; afterwards the base
        // class's own indicator is used.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Success is set on every hide, whether or not the first load has finished.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }


    /**
     * Builds one chip: 11sp text on a single line, cut with an ellipsis beyond 120dp, with 10dp
     * horizontal and 3dp vertical padding. A null label yields null. Type 0 labels are drawn
     * orange and all others in the accent colour, matching the split the label button uses.
     */
    private TextView createTag(PersonInfoBean.LabelBean lable) {
        if (lable == null)
            return null;
        TextView tv = new TextView(context);
        tv.setText(lable.getLabel_name());
        // The chip keeps its LabelBean as its view tag, so the view can be mapped back to its
        // label.
        tv.setTag(lable);
        tv.setTextSize(11);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setMaxWidth(DisplayUtil.dip2px(context, 120));
        tv.setPadding(DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 3), DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 3));

        if (lable.getLabel_type() == 0) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorTextOrange));
            tv.setBackgroundResource(R.drawable.shape_btn_orange_hollow);
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            tv.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
        }
        return tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populates every @BindView field and wires both buttons to onViewClicked through
        // PersonInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
