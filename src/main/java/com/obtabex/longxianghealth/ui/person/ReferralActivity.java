/*
 * Referral form: shows the person passed in the "person" extra, pre-fills the doctor fields from
 * the current user, and lets the user choose a target organization through OrgListActivity. A tap
 * on the title-bar menu sends the person's data, the edited fields and the chosen org id to the
 * presenter. On success, referralSuccess shows a message and goes back.
 */
package com.obtabex.longxianghealth.ui.person;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.bean.OrgBean;
import com.obtabex.longxianghealth.bean.PersonMainBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;

import java.util.List;

/**
 * 转诊
 */
public class ReferralActivity extends BaseMvpActivity<PersonContract.ReferralView, PersonPresenterContract.ReferralPresenter> implements PersonContract.ReferralView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.referral_tv_orgName)
    TextView tvOrgName;
    @BindView(R.id.referral_tv_personName)
    TextView tvPersonName;
    @BindView(R.id.referral_tv_personSex)
    TextView tvPersonSex;
    @BindView(R.id.referral_tv_personAge)
    TextView tvPersonAge;
    @BindView(R.id.referral_et_impression)
    EditText etImpression;
    @BindView(R.id.referral_et_cause)
    EditText etCause;
    @BindView(R.id.referral_et_oldSick)
    EditText etOldSick;
    @BindView(R.id.referral_et_treatmentOf)
    EditText etTreatmentOf;
    @BindView(R.id.referral_et_doctorName)
    EditText etDoctorName;
    @BindView(R.id.referral_et_doctorPhone)
    EditText etDoctorPhone;
    @BindView(R.id.referral_tv_doctorOrg)
    TextView tvDoctorOrg;

    /**
     * Filled only from a returned org in onActivityResult; a submit made before any org is chosen
     * sends it as "".
     */
    private String into_org_id = "";
    private PersonMainBean personMainBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_referral;
    }

    @Override
    protected void initData() {
        // Must be set before initView runs, since every person field shown there is read from this
        // bean.
        personMainBean = (PersonMainBean) getIntent().getSerializableExtra("person");
    }

    @Override
    protected void initView() {
        tvPersonName.setText(personMainBean.getName());
        tvPersonAge.setText(personMainBean.getAge());
        // Only the value "1" shows 男; anything else, including null, shows 女, because
        // TextUtils.equals accepts null.
        tvPersonSex.setText(TextUtils.equals("1", personMainBean.getGender()) ? "男" : "女");
        // The doctor's name and phone are editable defaults; the org is shown but sent from the
        // user record, not from the view.
        etDoctorName.setText(UserManager.getInstance().getUser().getUser_name());
        etDoctorPhone.setText(UserManager.getInstance().getUser().getPhone());
        tvDoctorOrg.setText(UserManager.getInstance().getUser().getOrg_name());
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Arguments are positional, so their order must match the presenter's referral
                // signature: identity fields come from the bean, free text from the edit fields,
                // and the sender org from the logged-in user.
                presenter.referral(personMainBean.getEmpi(),
                        into_org_id,
                        personMainBean.getName(),
                        personMainBean.getGender(),
                        personMainBean.getAge(),
                        HUtil.ValueOf(etImpression),
                        HUtil.ValueOf(etCause),
                        HUtil.ValueOf(etOldSick),
                        HUtil.ValueOf(etTreatmentOf),
                        HUtil.ValueOf(etDoctorName),
                        HUtil.ValueOf(etDoctorPhone),
                        UserManager.getInstance().getUser().getOrg_id());
            }
        });
    }

    @Override
    public PersonPresenterContract.ReferralPresenter initPresenter() {
        return new PersonPresenterContract.ReferralPresenter();
    }

    @Override
    public void setOrg(List<OrgBean.ItemBean> data) {

    }

    @Override
    public void referralSuccess() {
        showMessage("提交成功");
        backHelper.backward();
    }

    @OnClick({R.id.referral_tv_orgName, R.id.referral_tv_personSex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.referral_tv_orgName:
                // Opens the org picker with request code 0; the chosen org comes back through
                // onActivityResult.
                backHelper.forward(OrgListActivity.class, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 is acted on and the request code is not checked; the "org" extra
        // supplies both the id sent on submit and the name shown.
        if (1024 == resultCode) {
            OrgBean.ItemBean org = (OrgBean.ItemBean) data.getSerializableExtra("org");
            into_org_id = org.getOrg_id();
            tvOrgName.setText(org.getOrg_name());
        }
    }
}
