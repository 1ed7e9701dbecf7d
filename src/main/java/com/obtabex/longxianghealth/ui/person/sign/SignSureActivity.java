/*
 * Shows and completes a family-doctor signing form for one resident, then walks it through SMS
 * verification and submission. The resident's data arrives as a DoctorSignInfoBean in the
 * launching intent, fills the views in setSignInfoData, and the presenter's default packages fill
 * the package list. Team, packages and crowd labels come back from child screens through
 * onActivityResult. Submit first copies the view state into signInfo, checks it, then asks the
 * presenter to verify the SMS code. Each later step runs from the presenter's success callback:
 * verifyCodeIsValidSuccess, optionally getIdcarInformationSuccess, then signSuccess, which opens
 * the first-check page.
 */
package com.obtabex.longxianghealth.ui.person.sign;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.KeyboardUtil;
import com.loper7.base.utils.SystemUtils;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.adapter.SignSurePackageAdapter;
import com.obtabex.longxianghealth.bean.CrowdBean;
import com.obtabex.longxianghealth.bean.DefaultServicePackFirstCheckURLBean;
import com.obtabex.longxianghealth.bean.DoctorSigningContractBean;
import com.obtabex.longxianghealth.bean.IdcardInformationBean;
import com.obtabex.longxianghealth.bean.OrgAllPackageBean;
import com.obtabex.longxianghealth.bean.request.DoctorSignInfoBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;
import com.obtabex.longxianghealth.ui.WebActivity;
import com.obtabex.longxianghealth.ui.mine.TeamListActivity;
import com.obtabex.longxianghealth.ui.person.TagManagerActivity;
import com.obtabex.longxianghealth.utils.IdcardValidatorUtil;
import com.obtabex.longxianghealth.utils.OptionsUtils;
import com.obtabex.longxianghealth.utils.TypeCodeUtils;
import com.obtabex.longxianghealth.utils.VerifyCodeTimerUtils;
import com.obtabex.longxianghealth.widget.HSelector;
import com.obtabex.longxianghealth.widget.MyLinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SignSureActivity extends BaseMvpActivity<PersonContract.SignatureView, PersonPresenterContract.SignSurePresenter> implements PersonContract.SignatureView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.signSure_stv_doctorName)
    SuperTextView stvDoctorName;
    @BindView(R.id.signSure_stv_doctorTeam)
    SuperTextView stvDoctorTeam;
    @BindView(R.id.signSure_stv_time)
    SuperTextView stvTime;
    @BindView(R.id.signSure_stv_name)
    SuperTextView stvName;
    @BindView(R.id.signSure_stv_householdhIdType)
    SuperTextView stvHouseholdhIdType;
    @BindView(R.id.signSure_stv_gender)
    SuperTextView stvGender;
    @BindView(R.id.signSure_stv_idCard)
    SuperTextView stvIdCard;
    @BindView(R.id.signSure_xet_phone)
    XEditText xetPhone;
    @BindView(R.id.signSure_stv_label)
    SuperTextView stvLabel;
    @BindView(R.id.signSure_linear_householderInfo)
    LinearLayout linearHouseholderInfo;
    @BindView(R.id.signSure_xet_householdIdCard)
    XEditText xetHouseholdIdCard;
    @BindView(R.id.signSure_stv_relationship)
    SuperTextView stvRelationship;
    @BindView(R.id.signSure_tv_selectPackage)
    TextView tvSelectPackage;
    @BindView(R.id.signSure_tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.signSure_tv_submit)
    TextView tvSubmit;
    @BindView(R.id.signSure_tv_residencAddress)
    TextView tvResidencAddress;
    @BindView(R.id.signSure_tv_currentAddress)
    TextView tvCurrentAddress;
    @BindView(R.id.signSure_tv_sendSMS)
    TextView btnSendSMS;
    @BindView(R.id.signSure_linear_doctorInfo)
    LinearLayout linearDoctorInfo;
    @BindView(R.id.signSure_linear_residentInfo)
    LinearLayout linearResidentInfo;
    @BindView(R.id.signSure_xet_SMSCode)
    XEditText xetSMSCode;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    /**
     * Request codes for the three child screens. onActivityResult uses them to tell which screen
     * returned.
     */
    private final int REQUESTCODE_CHOOSE_TEAM = 1001;
    private final int REQUESTCODE_SELECT_PACKAGES = 1002;
    private final int REQUESTCODE_CHOOSE_CROWD_LABEL = 1003;

    /**
     * Resident being signed, read from the intent in initData. Every step mutates this same object
     * and forwards it to the next screen, so it must be present before initView runs.
     */
    private DoctorSignInfoBean signInfo;
    private SignSurePackageAdapter adapter;
    /**
     * Packages currently chosen, kept in the same order as the adapter's items so a row position
     * indexes both. This list feeds the total price, the submitted package ids and the ids sent
     * back to ServicePackageActivity.
     */
    private List<OrgAllPackageBean.PackagesBean> selectedPackages;
    /**
     * Crowd labels returned by TagManagerActivity. Their ids are joined into crowd_project_id on
     * submit.
     */
    private List<CrowdBean> selectedCrowd;
    /**
     * Package ids passed to ServicePackageActivity. It is rebuilt only when packages are selected,
     * so with an empty list it keeps its earlier value: null at start, or an empty array after a
     * package result.
     */
    private String[] selectedPackagesId;
    /**
     * Base address for the first-check page, set from the default-package response and read by
     * startFirstCheck. It is static, so it is shared by every instance of this screen.
     */
    public static String firstUrl = "";


    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_sure;
    }

    @Override
    protected void initData() {
        selectedPackages = new ArrayList<>();
        selectedCrowd = new ArrayList<>();
        // The caller must put a DoctorSignInfoBean under "signInfo"; initView and the later steps
        // dereference it without a null check.
        signInfo = (DoctorSignInfoBean) getIntent().getSerializableExtra("signInfo");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.6f)));
        // The adapter has to exist before the presenter's default-package reply arrives, because
        // setDefaultServicePackFirstCheckURL adds its rows to it.
        easyRecyclerView.setAdapter(adapter = new SignSurePackageAdapter(context));
        setSignInfoData();
        // The reply comes back through setDefaultServicePackFirstCheckURL, which preloads the
        // default packages for this resident's ID card and card type.
        presenter.getDefaultServicePack(signInfo.getId_card(), signInfo.getId_card_type());
    }

    private void setSignInfoData() {
        xetPhone.setText(signInfo.getUser_phone());
        // The doctor's name comes from the logged-in user, not from signInfo.
        stvDoctorName.setRightString(UserManager.getInstance().getUser().getName());
        stvTime.setRightString("一年");
        // Starts the householder card type as "身份证", so getSignInfo maps it to a code even if the
        // user never opens the card-type dialog.
        stvHouseholdhIdType.setRightString("身份证");
        stvName.setRightString(signInfo.getName());
        // Gender codes "0", "1" and "2" map to labels. Any other value leaves the view's existing
        // text unchanged.
        switch (signInfo.getGender()) {
            case "0":
                stvGender.setRightString("未知");
                break;
            case "1":
                stvGender.setRightString("男");
                break;
            case "2":
                stvGender.setRightString("女");
                break;

            default:
                break;
        }
        // The ID card is displayed through IdcardValidatorUtil.encryptIdCard rather than as the
        // raw value. signInfo still keeps the original.
        stvIdCard.setRightString(IdcardValidatorUtil.encryptIdCard(signInfo.getId_card()));
        tvResidencAddress.setText(signInfo.getHousehold_address());
        tvCurrentAddress.setText(signInfo.getAddress());
        // Chooses the relationship display from social_relationship and family_id. Only "0" with a
        // family id locks the row. The householder ID section appears only in the final branch,
        // for example relationship "1" with no family id, where the householder still has to be
        // identified.
        if (TextUtils.equals("0", signInfo.getSocial_relationship())
                && !TextUtils.isEmpty(signInfo.getFamily_id())) {
            stvRelationship.setRightString("本人或户主");
            stvRelationship.setClickable(false);
            linearHouseholderInfo.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(signInfo.getSocial_relationship())
                && TextUtils.isEmpty(signInfo.getFamily_id())) {
            stvRelationship.setRightString("本人或户主");
            linearHouseholderInfo.setVisibility(View.GONE);
            stvRelationship.setClickable(true);
        } else if (!TextUtils.equals("0", signInfo.getSocial_relationship())
                && !TextUtils.isEmpty(signInfo.getFamily_id())
                && !TextUtils.isEmpty(signInfo.getSocial_relationship())) {
            stvRelationship.setRightString(TypeCodeUtils.getRelationshipName(signInfo.getSocial_relationship()));
            linearHouseholderInfo.setVisibility(View.GONE);
            stvRelationship.setClickable(true);
        } else if (TextUtils.equals("0", signInfo.getSocial_relationship())
                && TextUtils.isEmpty(signInfo.getFamily_id())) {
            stvRelationship.setRightString("本人或户主");
            linearHouseholderInfo.setVisibility(View.GONE);
            stvRelationship.setClickable(true);
        } else {
            stvRelationship.setRightString(TypeCodeUtils.getRelationshipName(signInfo.getSocial_relationship()));
            linearHouseholderInfo.setVisibility(View.VISIBLE);
            stvRelationship.setClickable(true);
        }

    }

    @Override
    protected void initListener() {
        adapter.setOnHandlerListener(new SignSurePackageAdapter.OnHandlerListener() {
            @Override
            public void onClickDetail(int position) {
                // The row position indexes selectedPackages directly, which relies on the list and
                // the adapter staying in the same order.
                WebActivity.openWeb(activity, selectedPackages.get(position).getLinkurl());
            }

            @Override
            public void onClickDelete(int position) {
                // The package is removed from both the list and the adapter so their positions
                // stay aligned. The total is then recomputed from the list.
                selectedPackages.remove(position);
                adapter.remove(position);
                setTotalPrice();
            }
        });

        xetSMSCode.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once six characters are entered, the keyboard closes. Other lengths change
                // nothing.
                if (!TextUtils.isEmpty(HUtil.ValueOf(xetSMSCode))) {
                    if (HUtil.ValueOf(xetSMSCode).length() == 6) {
                        KeyboardUtil.closeKeyboard(activity);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results whose code is 1024 are handled. Any other result code, such as a cancelled
        // child screen, leaves the form unchanged.
        if (resultCode == 1024) {
            switch (requestCode) {
                case REQUESTCODE_CHOOSE_TEAM:
                    stvDoctorTeam.setRightString(data.getStringExtra("team_name"));
                    stvDoctorTeam.setRightTextColor(SystemUtils.getColor(context, R.color.colorTextBlackLight));
                    // The team id goes straight into signInfo. This is the value submit checks
                    // first.
                    signInfo.setTeam_id(data.getStringExtra("team_id"));
                    break;
                case REQUESTCODE_SELECT_PACKAGES:
                    // Resets the ids sent to the next package selection. The tap handler rebuilds
                    // them from selectedPackages when that list is not empty.
                    selectedPackagesId = new String[]{};
                    // Clears the previous list object before the field is replaced by the list
                    // returned in "packages".
                    selectedPackages.clear();
                    selectedPackages = (List<OrgAllPackageBean.PackagesBean>) data.getSerializableExtra("packages");
                    adapter.clear();
                    adapter.addAll(selectedPackages);
                    easyRecyclerView.scrollToPosition(1);
                    setTotalPrice();
                    break;
                case REQUESTCODE_CHOOSE_CROWD_LABEL:
                    // As with packages, the old list is emptied and then replaced by the list
                    // returned under "crowd".
                    selectedCrowd.clear();
                    selectedCrowd = (List<CrowdBean>) data.getSerializableExtra("crowd");
                    // No label shows nothing, one label shows its own name. Several labels show the
                    // first name followed by " 等".
                    if (selectedCrowd.isEmpty()) {
                        stvLabel.setRightString("");
                    } else if (selectedCrowd.size() == 1) {
                        stvLabel.setRightString(selectedCrowd.get(0).getCrowdname());
                    } else {
                        stvLabel.setRightString(selectedCrowd.get(0).getCrowdname() + " 等");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /***
     * 处理包ID为String类型
     */
    public String handleSelectedPackagesId() {
        String handleSelectedPackagesIds = "";
        for (int i = 0; i < selectedPackages.size(); i++) {
            handleSelectedPackagesIds += selectedPackages.get(i).getPackage_id() + ",";
        }
        handleSelectedPackagesIds = handleSelectedPackagesIds.substring(0, handleSelectedPackagesIds.length() - 1);
        return handleSelectedPackagesIds;
    }


    /***
     * 处理Crowd为String类型
     */
    public String handleSelectedCrowdId() {
        String handleSelectedCrowdIds = "";
        if (selectedCrowd == null || selectedCrowd.size() == 0) {
            return handleSelectedCrowdIds;
        }
        handleSelectedCrowdIds = "";
        for (int i = 0; i < selectedCrowd.size(); i++) {
            handleSelectedCrowdIds += selectedCrowd.get(i).getId() + ",";
        }
        handleSelectedCrowdIds = handleSelectedCrowdIds.substring(0, handleSelectedCrowdIds.length() - 1);
        return handleSelectedCrowdIds;
    }


    @Override
    public PersonPresenterContract.SignSurePresenter initPresenter() {
        return new PersonPresenterContract.SignSurePresenter();
    }

    /**
     * Sums package prices exactly and shows the result as a double. For example, prices "120.5"
     * and "80" display "200.5", and an empty list displays "0.0". Submit sends this displayed text
     * as the service package total.
     */
    private void setTotalPrice() {
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (int i = 0; i < selectedPackages.size(); i++) {
            totalPrice = totalPrice.add(new BigDecimal(selectedPackages.get(i).getPrice()));
        }
        tvTotalPrice.setText(String.valueOf(totalPrice.doubleValue()));
    }

    @OnClick({R.id.signSure_stv_doctorTeam, R.id.signSure_stv_householdhIdType, R.id.signSure_stv_label,
            R.id.signSure_stv_relationship, R.id.signSure_tv_selectPackage, R.id.signSure_tv_sendSMS,
            R.id.signSure_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signSure_stv_doctorTeam:
                // TeamListActivity replies under REQUESTCODE_CHOOSE_TEAM with "team_name" and
                // "team_id".
                Intent intent = new Intent(activity, TeamListActivity.class);
                intent.putExtra("from", true);
                backHelper.forward(intent, REQUESTCODE_CHOOSE_TEAM);
                break;
            case R.id.signSure_stv_householdhIdType:
                HSelector.chooseSingleText(context, "请选择户主证件类型", OptionsUtils.fillCardTypeOptions(), new HSelector.TransparentDialogListener.onChooseSingleText() {
                    @Override
                    public void onChooseSingeText(String text) {
                        // Only the displayed text changes here. getSignInfo later turns it into
                        // the householder card-type code.
                        stvHouseholdhIdType.setRightString(text);
                    }
                });
                break;
            case R.id.signSure_stv_label:
                intent = new Intent(context, TagManagerActivity.class);
                intent.putExtra("type", 3);
                backHelper.forward(intent, REQUESTCODE_CHOOSE_CROWD_LABEL);
                break;
            case R.id.signSure_stv_relationship:
                // The choices offered depend on whether signInfo has a family id.
                HSelector.chooseSingleText(context, "请选择家庭成员关系", OptionsUtils.fillRelationshipOptions(TextUtils.isEmpty(signInfo.getFamily_id())), new HSelector.TransparentDialogListener.onChooseSingleText() {
                    @Override
                    public void onChooseSingeText(String text) {
                        // The householder ID section shows only when the resident is not
                        // self/householder and has no family id. This is the same condition submit
                        // uses to require a householder card number.
                        if (!TextUtils.equals(text, "本人或户主") && TextUtils.isEmpty(signInfo.getFamily_id())) {
                            linearHouseholderInfo.setVisibility(View.VISIBLE);
                        } else {
                            linearHouseholderInfo.setVisibility(View.GONE);
                        }
                        stvRelationship.setRightString(text);
                        stvRelationship.setRightIcon(context.getResources().getDrawable(R.mipmap.ic_right));

                    }
                });
                break;
            case R.id.signSure_tv_selectPackage:
                // Builds the ids of the packages already chosen so ServicePackageActivity receives
                // them. With nothing chosen, the earlier array is sent as is.
                if (selectedPackages != null && selectedPackages.size() > 0) {
                    selectedPackagesId = new String[selectedPackages.size()];
                    for (int i = 0; i < selectedPackages.size(); i++) {
                        selectedPackagesId[i] = selectedPackages.get(i).getPackage_id();
                    }
                }
                intent = new Intent(activity, ServicePackageActivity.class);
                intent.putExtra("selectedPackagesId", selectedPackagesId);
                backHelper.forward(intent, REQUESTCODE_SELECT_PACKAGES);
                break;
            case R.id.signSure_tv_sendSMS:
                // The phone must be exactly 11 characters before an SMS is requested. Anything
                // else only shows a message.
                if (HUtil.ValueOf(xetPhone).length() == 11) {
                    presenter.sendSMS(HUtil.ValueOf(xetPhone));
                } else {
                    showMessage("请输入正确的手机号码");
                }
                break;
            case R.id.signSure_tv_submit:
                // Copies the relationship, card type, householder card number and phone from the
                // views into signInfo first, because every check below reads signInfo rather than
                // the views.
                getSignInfo();
                // Checks run in a fixed order and stop at the first failure with one message:
                // team, phone, SMS code, relationship, householder card (only when not self and no
                // family id), then at least one package.
                if (TextUtils.isEmpty(signInfo.getTeam_id())) {
                    showMessage("请选择签约的团队");
                    return;
                } else if (TextUtils.isEmpty(signInfo.getUser_phone())) {
                    showMessage("请输入您的电话号码");
                    return;
                } else if (TextUtils.isEmpty(HUtil.ValueOf(xetSMSCode))) {
                    showMessage("请输入您的短信验证码");
                    return;
                } else if (TextUtils.isEmpty(signInfo.getSocial_relationship())) {
                    showMessage("请选择居民家庭社会关系");
                    return;
                } else if (!TextUtils.equals(signInfo.getSocial_relationship(), "0")
                        && TextUtils.isEmpty(signInfo.getHouseholder_id_card())
                        && TextUtils.isEmpty(signInfo.getFamily_id())) {
                    showMessage("请输入户主证件信息");
                    return;
                } else if (selectedPackages == null || selectedPackages.size() == 0) {
                    showMessage("请选择签约的服务包!");
                    return;
                }
                signInfo.setCrowd_project_id(handleSelectedCrowdId());
                // The total is sent as the displayed text produced by setTotalPrice, not
                // recomputed.
                signInfo.setService_package_total(HUtil.ValueOf(tvTotalPrice));
                signInfo.setService_pack_id(handleSelectedPackagesId());
                // Submit does not sign here. Signing continues only in verifyCodeIsValidSuccess,
                // after the presenter confirms the code.
                presenter.verifyCodeIsValid(signInfo.getUser_phone(), HUtil.ValueOf(xetSMSCode));
                break;
            default:
                break;
        }
    }


    @Override
    public void uploadImageSuccess(String upid, int requestCode) {

    }

    /**
     * Runs after the householder card lookup. An empty family id in the result rejects the
     * householder details and stops. Otherwise it continues exactly as verifyCodeIsValidSuccess
     * does for residents who need no lookup.
     */
    @Override
    public void getIdcarInformationSuccess(IdcardInformationBean data) {
        if (TextUtils.isEmpty(data.getFamily_id())) {
            showMessage("你所输入的户主证件信息错误，请重新输入");
            return;
        } else {
            // When the user's function flags allow sign attachments, the attachment screen takes
            // over. Otherwise a dialog chooses between the signature screen and signing right away
            // through the presenter.
            if (UserManager.getInstance().getFunction().isCanSignAttachments()) {
                Intent intent = new Intent(activity, SignAttachmentActivity.class);
                intent.putExtra("signInfo", signInfo);
                backHelper.forward(intent);
            } else {
                HSelector.choose(context, true, "是否需要电子签名", "不需要", "需要", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(activity, SignatureActivity.class);
                        intent.putExtra("signInfo", signInfo);
                        backHelper.forward(intent);
                    }
                }, new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        presenter.sign(signInfo);
                    }
                });
            }
        }
    }

    /**
     * Receives the default packages for the resident and the first-check base URL. A null response
     * leaves the list and firstUrl unchanged.
     */
    @Override
    public void setDefaultServicePackFirstCheckURL(DefaultServicePackFirstCheckURLBean data) {
        // From here on showLoading shows the base loading indicator. While isFirst is true, the
        // override below suppresses it.
        isFirst = false;
        if (data != null) {
            firstUrl = data.getUrl();
            // Each default item becomes a PackagesBean and is appended to selectedPackages, not
            // replacing it. The adapter is then refilled from the whole list and the total
            // recomputed.
            for (DefaultServicePackFirstCheckURLBean.ItemsBean item : data.getItems()) {
                OrgAllPackageBean.PackagesBean packagesBean = new OrgAllPackageBean.PackagesBean();
                packagesBean.setLinkurl(item.getLinkurl());
                packagesBean.setPackage_id(item.getService_pack_id());
                packagesBean.setPackage_name(item.getService_pack_name());
                packagesBean.setAgre_effe_time(item.getAgre_effe_time());
                packagesBean.setQgre_expi_time(item.getQgre_expi_time());
                packagesBean.setPrice(item.getService_pack_price());
                selectedPackages.add(packagesBean);
            }
            adapter.clear();
            adapter.addAll(selectedPackages);
            easyRecyclerView.scrollToPosition(1);
            setTotalPrice();
        }
    }


    /***
     * 开启首次体检
     */
    public void startFirstCheck() {
        String url = firstUrl + "/FamilyCM/ResidentHealthManagement/FirstExamination.aspx?idcard=" + signInfo.getId_card() + "&idtype=" + signInfo.getId_card_type() + "&username=" + UserManager.getInstance().getUser().getUser_name() + "&orgid=" + UserManager.getInstance().getUser().getOrg_bid() + "&sources=2&snigid=";
        Intent intent = new Intent(activity, FirstCHeckActivity.class);
        intent.putExtra("signInfo", signInfo);
        intent.putExtra("url", url);
        backHelper.forward(intent);
    }

    @Override
    public void sendSMSCodeSuccess() {
        // Runs a 60000 ms countdown with 1000 ms ticks on the send button, so 60 ticks.
        VerifyCodeTimerUtils countDownTimerUtils = new VerifyCodeTimerUtils(btnSendSMS, 60000, 1000);
        countDownTimerUtils.start();
        showMessage("短信验证码已发送");
    }

    @Override
    public void verifyCodeIsValidSuccess() {
        // A resident who already has a family id, or who is self/householder ("0"), needs no
        // householder check and proceeds to signing. Everyone else first has the householder card
        // looked up, which resumes in getIdcarInformationSuccess.
        if (!TextUtils.isEmpty(signInfo.getFamily_id())
                || TextUtils.equals(signInfo.getSocial_relationship(), "0")) {
            if (UserManager.getInstance().getFunction().isCanSignAttachments()) {
                Intent intent = new Intent(activity, SignAttachmentActivity.class);
                intent.putExtra("signInfo", signInfo);
                backHelper.forward(intent);
            } else {
                HSelector.choose(context, true, "是否需要电子签名", "不需要", "需要", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(activity, SignatureActivity.class);
                        intent.putExtra("signInfo", signInfo);
                        backHelper.forward(intent);
                    }
                }, new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        presenter.sign(signInfo);
                    }
                });
            }
        } else {
            presenter.getIdcarInformation(signInfo.getHouseholder_id_card(), signInfo.getHouseholder_id_card_type());
        }
    }

    @Override
    public void signSuccess(DoctorSigningContractBean data) {
        // A status of "-1" is treated as failure and leaves the screen once the alert is
        // dismissed. Any other status counts as success and opens the first-check page after the
        // alert.
        if (TextUtils.equals("-1", data.getStatus())) {
            HSelector.alert(context, "签约失败", new HSelector.TransparentDialogListener.onClick() {
                @Override
                public void onClick() {
                    backHelper.backward();
                }
            });
        } else {
            HSelector.alert(context, "签约成功", new HSelector.TransparentDialogListener.onClick() {
                @Override
                public void onClick() {
                    startFirstCheck();
                }
            });

        }

    }


    @Override
    public void showLoading() {
        // Loading is shown only after the default-package reply has cleared isFirst. Before that,
        // requests run without the indicator.
        if (!isFirst) {
            super.showLoading();
        }
    }

    /**
     * Turns the displayed relationship and card-type labels back into codes, then reads the
     * householder card and phone as trimmed strings. Labels must match these cases exactly.
     * Unmatched text becomes an empty code, which submit then reports as a missing relationship.
     */
    void getSignInfo() {
        switch (stvRelationship.getRightString()) {
            case "本人或户主":
                signInfo.setSocial_relationship("0");
                break;
            case "配偶":
                signInfo.setSocial_relationship("1");
                break;
            case "子":
                signInfo.setSocial_relationship("2");
                break;
            case "女婿":
                signInfo.setSocial_relationship("22");
                break;
            case "女":
                signInfo.setSocial_relationship("3");
                break;
            case "儿媳":
                signInfo.setSocial_relationship("32");
                break;
            case "孙子、孙女或外孙子、外孙女":
                signInfo.setSocial_relationship("4");
                break;
            case "父母":
                signInfo.setSocial_relationship("5");
                break;
            case "祖父母或外祖父母":
                signInfo.setSocial_relationship("6");
                break;
            case "兄、弟、姊、妹":
                signInfo.setSocial_relationship("7");
                break;
            case "其他":
                signInfo.setSocial_relationship("8");
                break;
            default:
                signInfo.setSocial_relationship("");
                break;
        }
        // An unmatched card-type label gives an empty type. No submit check reads this field, so
        // the empty type is still passed on to the householder lookup.
        switch (stvHouseholdhIdType.getRightString()) {
            case "身份证":
                signInfo.setHouseholder_id_card_type("C1");
                break;
            case "学生证":
                signInfo.setHouseholder_id_card_type("C3");
                break;
            case "军官证":
                signInfo.setHouseholder_id_card_type("C2");
                break;
            case "驾驶证":
                signInfo.setHouseholder_id_card_type("C5");
                break;
            case "港澳台通行证":
                signInfo.setHouseholder_id_card_type("C9");
                break;
            case "出生医学证明":
                signInfo.setHouseholder_id_card_type("C7");
                break;
            case "社会保障卡":
                signInfo.setHouseholder_id_card_type("C8");
                break;
            case "健康卡":
                signInfo.setHouseholder_id_card_type("C6");
                break;
            case "护照":
                signInfo.setHouseholder_id_card_type("C4");
                break;
            case "档案号":
                signInfo.setHouseholder_id_card_type("D1");
                break;
            default:
                signInfo.setHouseholder_id_card_type("");
                break;
        }
        // Trimmed text is stored, so input made only of spaces counts as empty in submit's checks.
        signInfo.setHouseholder_id_card(xetHouseholdIdCard.getTrimmedString());
        signInfo.setUser_phone(xetPhone.getTrimmedString());
    }


}
