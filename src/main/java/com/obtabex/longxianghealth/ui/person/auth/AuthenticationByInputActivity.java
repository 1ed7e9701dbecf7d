/*
 * Collects a resident's identity and address details for real-name authentication, either typed
 * in, filled from a card reader, or pre-filled from a server lookup by ID number, and then
 * forwards them to the signing confirmation screen. Everything is gathered in one shared
 * DoctorSignInfoBean. Server replies arrive through setUserDetailByIdcard, which merges them into
 * the bean and redraws the form. Redrawing then starts a household-address lookup, whose callback
 * starts the live-address lookup, so the two addresses are filled in that order. On submit,
 * getSignInfo copies the form back into the bean before validation, so the screen wins over any
 * earlier values.
 */
package com.obtabex.longxianghealth.ui.person.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.InputUtils;
import com.loper7.base.utils.SystemUtils;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.ServiceFactory;
import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.adapter.PersonAdapter;
import com.obtabex.longxianghealth.bean.AdInfosByAdcodeBean;
import com.obtabex.longxianghealth.bean.Cvr100Bean;
import com.obtabex.longxianghealth.bean.DicionsBean;
import com.obtabex.longxianghealth.bean.UserDetailByIdcardBean;
import com.obtabex.longxianghealth.bean.YoutuCardBean;
import com.obtabex.longxianghealth.bean.request.DoctorSignInfoBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;
import com.obtabex.longxianghealth.ui.WebActivity;
import com.obtabex.longxianghealth.ui.person.sign.SignSureActivity;
import com.obtabex.longxianghealth.utils.Cvr100Utils;
import com.obtabex.longxianghealth.utils.IdcardValidatorUtil;
import com.obtabex.longxianghealth.utils.OptionsUtils;
import com.obtabex.longxianghealth.utils.TypeCodeUtils;
import com.obtabex.longxianghealth.widget.HSelector;

import java.util.ArrayList;

/**
 * Activity in the presenter-based pattern: the presenter does the network calls and reports back
 * through the AuthenticationView callbacks implemented below.
 */
public class AuthenticationByInputActivity extends BaseMvpActivity<PersonContract.AuthenticationView, PersonPresenterContract.AuthenticcationPresenter> implements PersonContract.AuthenticationView {


    @BindView(R.id.auth_titleBar)
    TitleBar titleBar;
    @BindView(R.id.authByInput_tv_openAuthByScan)
    TextView tvOpenAuthByScan;
    @BindView(R.id.authByInput_iv_cvr)
    ImageView ivCvr;
    @BindView(R.id.authByInput_tv_idCardType)
    TextView tvIdCardType;
    @BindView(R.id.authByInput_stv_idCardType)
    SuperTextView stvIdCardType;
    @BindView(R.id.authByInput_xet_idcard)
    XEditText xetIdcard;
    @BindView(R.id.authByInput_xet_name)
    XEditText xetName;
    @BindView(R.id.authByInput_stv_gender)
    SuperTextView stvGender;
    @BindView(R.id.authByInput_stv_nation)
    SuperTextView stvNation;
    @BindView(R.id.authByInput_stv_birthday)
    SuperTextView stvBirthday;
    @BindView(R.id.authByInput_stv_residencAddress)
    SuperTextView stvResidencAddress;
    @BindView(R.id.authByInput_xet_residencAddress)
    XEditText xetResidencAddress;
    @BindView(R.id.authByInput_tv_area)
    TextView tvArea;
    @BindView(R.id.authByInput_tv_neigh)
    TextView tvNeigh;
    @BindView(R.id.authByInput_tv_address)
    EditText tvAddress;
    @BindView(R.id.authByInput_cb_agreement)
    CheckBox cbAgreement;


    /**
     * Request codes for the region picker, which is shared by both addresses; onActivityResult
     * tells the replies apart by these values.
     */
    private final int REQUEST_RESIDENC = 1001;
    private final int REQUEST_ADDRESS = 1002;
    /**
     * True when the chosen document type is the resident ID card. In that case birthday and gender
     * are derived from the number and their pickers are disabled.
     */
    private boolean isSelectIdcardType;
    /**
     * Allocated in initData but not read anywhere in this class.
     */
    private ArrayList<String> options;
    /**
     * The one record that every path writes into and that is passed on to the next screen; it is
     * replaced whenever a new ID number is looked up.
     */
    private DoctorSignInfoBean signInfoBean;
    private String idcard;
    private String id_card_type;
    /**
     * Five region codes from province down to neighbourhood, filled by the picker. Null slots mean
     * "not picked here", and getSignInfo then keeps whatever the bean already holds.
     */
    private String[] householdAddressCodes = new String[5];
    private String[] liveAddressCodes = new String[5];
    /**
     * Where the screen was opened from; the value "sign" makes initView show a prompt to
     * authenticate before signing.
     */
    private String jump = "";
    /**
     * Set from the lookup reply; when true, submit stops at once with an "already signed" message.
     */
    private Boolean isSign = false;
    private Boolean isVerified = false;
    /**
     * True when the server reports a regulatory organisation that differs from the logged-in
     * user's organisation; an empty regulatory id counts as not different.
     */
    private Boolean isDifferentOrg = false;
    @BindView(R.id.authByInput_tv_agreement)
    TextView tvAgreement;

    @Override
    public PersonPresenterContract.AuthenticcationPresenter initPresenter() {
        return new PersonPresenterContract.AuthenticcationPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication_by_input;
    }


    @Override
    protected void initData() {
        // Missing ID card and type extras become empty strings, so the type-name switch in
        // initView never gets null from this path.
        jump = getIntent().getStringExtra("jump");
        signInfoBean = new DoctorSignInfoBean();
        idcard = getIntent().getStringExtra("idcard") == null ? "" : getIntent().getStringExtra("idcard");
        id_card_type = getIntent().getStringExtra("id_card_type") == null ? "" : getIntent().getStringExtra("id_card_type");
        // An empty type counts as the ID card, matching getIDcardTypeCode and getIDcardTypeName,
        // which both fall back to C1.
        isSelectIdcardType = TextUtils.equals(id_card_type, "C1") || TextUtils.isEmpty(id_card_type);
        options = new ArrayList<String>();
        signInfoBean.setId_card(idcard);
    }

    @Override
    protected void initView() {
        stvIdCardType.setRightString(getIDcardTypeName(id_card_type));
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        if (TextUtils.equals(jump, "sign")){
            HSelector.alert(context,"签约家庭医生请先实名认证！");
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("* 切换 扫描录入 ");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent));
        // The span runs from index 5 up to, but not including, 9. In "* 切换 扫描录入 " that covers the
        // four characters after the second space, so only the scan-entry words turn the accent
        // colour.
        builder.setSpan(blueSpan, 5, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvOpenAuthByScan.setText(builder);
        // The lookup only runs when a number was passed in and isFirst is still set.
        // setUserDetailByIdcard clears isFirst, so a later initView pass does not repeat the
        // request.
        if (!TextUtils.isEmpty(idcard) && isFirst) {
            presenter.getUserDetailByIdcard(idcard, id_card_type);
        }
    }

    @Override
    protected void initListener() {
        // Limits the field to ID-number characters; full validation happens only when focus leaves
        // the field.
        InputUtils.onlyInputIDcard(xetIdcard);
        xetIdcard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only ID cards are checked and looked up on blur. Other document types skip this,
                // because the 15/18-digit rule and the validator apply to resident IDs only.
                if (!hasFocus && isSelectIdcardType) {
                    // Trimmed and upper-cased so a lowercase check letter x passes the same as X.
                    String idcard = HUtil.ValueOf(xetIdcard).trim().toUpperCase();
                    if ((idcard.length() != 15) && (idcard.length() != 18)) {
                        showMessage("请输入正确的身份证号");
                    } else if (!IdcardValidatorUtil.isValidatedAllIdcard(idcard)) {
                        showMessage("请输入正确的身份证号");
                    } else {
                        // Starts from a fresh bean. setUserDetailByIdcard fills name, gender,
                        // nation, birth and address only when they are empty, so without this
                        // reset the previous person's values would win over the new lookup.
                        signInfoBean = new DoctorSignInfoBean();
                        signInfoBean.setId_card(idcard);
                        presenter.getUserDetailByIdcard(idcard, getIDcardTypeCode(stvIdCardType.getRightString()));
                    }
                }
            }
        });
    }

    @Override
    public void setCardInfo(int type, Bitmap file, YoutuCardBean cardBean) {

    }

    @Override
    public void setUserDetailByIdcard(UserDetailByIdcardBean data) {
        hideLoading();
        isFirst = false;
        if (data == null) {
            fillCurrentUIPersonInfo();
        } else {
            // "1" from the server means true for both the signed and the verified flags; any other
            // value, or null, gives false.
            isSign = TextUtils.equals("1",data.getIs_sign());
            isVerified = TextUtils.equals("1",data.getVerified());
            isDifferentOrg = (!TextUtils.isEmpty(data.getRegulatory_id())&&!TextUtils.equals(data.getRegulatory_id(), UserManager.getInstance().getUser().getOrg_id()));
            // Personal fields fill only gaps, so values already set by the card reader keep
            // priority over the server record.
            if (TextUtils.isEmpty(signInfoBean.getName())) {
                signInfoBean.setName(data.getName());
            }
            if (TextUtils.isEmpty(signInfoBean.getGender())) {
                signInfoBean.setGender(data.getGender());
            }
            if (TextUtils.isEmpty(signInfoBean.getFamous_family())) {
                signInfoBean.setFamous_family(data.getFamous_family());
            }
            if (TextUtils.isEmpty(signInfoBean.getDate_of_birth())) {
                signInfoBean.setDate_of_birth(data.getPerson_birthe());
            }
            if (TextUtils.isEmpty(signInfoBean.getAddress())) {
                signInfoBean.setAddress(data.getAddress());
            }
            // Address codes and contact data always come from the server record, overwriting
            // whatever the bean held.
            signInfoBean.setHousehold_province(data.getProvince());
            signInfoBean.setHousehold_city(data.getCity());
            signInfoBean.setHousehold_district(data.getDistrict());
            signInfoBean.setHousehold_township(data.getTownship());
            signInfoBean.setHousehold_neigh(data.getHj_neigh());
            signInfoBean.setHousehold_detai_address(data.getResid_address());
            signInfoBean.setProvince(data.getLive_province());
            signInfoBean.setCity(data.getLive_city());
            signInfoBean.setDistrict(data.getLive_district());
            signInfoBean.setTownship(data.getLive_township());
            signInfoBean.setNeigh(data.getLive_neigh());
            signInfoBean.setDetai_address(data.getCurrent_address());
            signInfoBean.setUser_phone(data.getPhone());
            signInfoBean.setSocial_relationship(data.getPerson_social());
            signInfoBean.setFamily_id(data.getFamily_id());
            // Set after the previous setUserPhone line, so the contact number is what remains in
            // the bean.
            signInfoBean.setUser_phone(data.getContact_number());//个人联系电话
            // Redrawing also starts the household-address lookup, which leads on to the
            // live-address lookup.
            fillCurrentUIPersonInfo();
        }
    }

    @Override
    public void uploadImageSuccess(String upid) {

    }

    @Override
    public void setAdInfosByAdcode(AdInfosByAdcodeBean data, int addressType) {
        DicionsBean.CodingBean provinceBean = new DicionsBean.CodingBean();
        DicionsBean.CodingBean cityBean = new DicionsBean.CodingBean();
        DicionsBean.CodingBean areaBean = new DicionsBean.CodingBean();
        DicionsBean.CodingBean townBean = new DicionsBean.CodingBean();
        DicionsBean.CodingBean neighBean = new DicionsBean.CodingBean();
        // Order in the list does not matter: each item is placed by its adlevel, and a later item
        // with the same level replaces an earlier one.
        for (DicionsBean.CodingBean itemsBean : data.getItems()) {
            if (itemsBean.getAdlevel() == 0) {
                provinceBean = itemsBean;
                if (addressType == 0) {
                    signInfoBean.setHousehold_province(itemsBean.getCoding_id());
                } else {
                    signInfoBean.setProvince(itemsBean.getCoding_id());
                }
            } else if (itemsBean.getAdlevel() == 1) {
                cityBean = itemsBean;
                if (addressType == 0) {
                    signInfoBean.setHousehold_city(itemsBean.getCoding_id());
                } else {
                    signInfoBean.setCity(itemsBean.getCoding_id());
                }
            } else if (itemsBean.getAdlevel() == 2) {
                areaBean = itemsBean;
                if (addressType == 0) {
                    signInfoBean.setHousehold_district(itemsBean.getCoding_id());
                } else {
                    signInfoBean.setDistrict(itemsBean.getCoding_id());
                }
            } else if (itemsBean.getAdlevel() == 3) {
                townBean = itemsBean;
                if (addressType == 0) {
                    signInfoBean.setHousehold_township(itemsBean.getCoding_id());
                } else {
                    signInfoBean.setTownship(itemsBean.getCoding_id());
                }
            } else if (itemsBean.getAdlevel() == 4) {
                neighBean = itemsBean;
                if (addressType == 0) {
                    signInfoBean.setHousehold_neigh(itemsBean.getCoding_id());
                } else {
                    signInfoBean.setNeigh(itemsBean.getCoding_id());
                }
            }
        }
        if (addressType == 0) {
            stvResidencAddress.setRightTextColor(SystemUtils.getColor(context, R.color.colorTextBlackLight));
            // The label joins the five level names with no separator. For a reply holding only
            // levels 0 and 1, it shows the province name, then the city name, then whatever the
            // empty beans return.
            stvResidencAddress.setRightString(provinceBean.getCoding_name() + cityBean.getCoding_name() + areaBean.getCoding_name() + townBean.getCoding_name() + neighBean.getCoding_name());
            xetResidencAddress.setText(signInfoBean.getAddress());
            // Chains the live-address lookup only after the household one has finished, so the two
            // callbacks never write the same region at the same time.
            fillCurrentUICurrentAddress(1);
        } else {
            // The live address is shown on two lines: province, city and district in the area
            // view, and township plus neighbourhood in the neighbourhood view.
            tvArea.setText(provinceBean.getCoding_name() + cityBean.getCoding_name() + areaBean.getCoding_name());
            tvNeigh.setText(townBean.getCoding_name() + neighBean.getCoding_name());
        }
    }


    @OnClick({R.id.authByInput_tv_openAuthByScan
            , R.id.authByInput_iv_cvr
            , R.id.authByInput_stv_birthday
            , R.id.authByInput_stv_gender
            , R.id.authByInput_stv_idCardType
            , R.id.authByInput_stv_nation
            , R.id.authByInput_stv_residencAddress
            , R.id.authByInput_tv_area
            , R.id.authByInput_btn_submit
            , R.id.authByInput_tv_agreement})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.authByInput_tv_openAuthByScan: {
                intent = new Intent(activity, AuthenticationActivity.class);
                intent.putExtra("signInfo", signInfoBean);
                // Hands the current bean to the scan screen and closes this one, so switching
                // modes keeps data already entered.
                backHelper.forwardAndFinish(intent);
            }
            break;
            case R.id.authByInput_iv_cvr:
                // isQuickClick guards against double taps, which would open the reader twice.
                if (!InputUtils.isQuickClick()) {
                    // Reading a physical card fixes the type to the ID card, which also disables
                    // the manual birthday and gender pickers.
                    stvIdCardType.setRightString("身份证");
                    isSelectIdcardType = true;
                    // The reader is queried right here on the click; a null result means no card
                    // was read, and the form is left as it was.
                    Cvr100Bean cvr100Bean = new Cvr100Utils(context).connectCrv100();
                    if (cvr100Bean != null) {
                        signInfoBean.setName(cvr100Bean.getName().replace(" ", ""));
                        signInfoBean.setGender(TypeCodeUtils.getGenderCodeFromGenderName(cvr100Bean.getGender()));
                        signInfoBean.setFamous_family(cvr100Bean.getNation().replace(" ", ""));
                        // The reader's birth date is taken as eight digits and reformatted; for
                        // example, 19900315 becomes 1990/03/15.
                        signInfoBean.setDate_of_birth(cvr100Bean.getBirthDate().substring(0, 4) + "/" + cvr100Bean.getBirthDate().substring(4, 6) + "/" + cvr100Bean.getBirthDate().substring(6, 8));
                        signInfoBean.setAddress(cvr100Bean.getHouseholdAddress().replace(" ", ""));
                        signInfoBean.setId_card(cvr100Bean.getIdCardNum().replace(" ", ""));
                        signInfoBean.setIssuing_authority(cvr100Bean.getIssuingAuthority().replace(" ", ""));
                        // The lookup runs after the bean is filled, so name, gender, nation, birth
                        // date and address from the card survive the merge in
                        // setUserDetailByIdcard.
                        presenter.getUserDetailByIdcard(cvr100Bean.getIdCardNum().replace(" ", ""), "C1");
                    }
                }
                break;
            case R.id.authByInput_stv_birthday:
                // Birthday can be picked by hand only for non-ID documents; for ID cards it comes
                // from the number.
                if (!isSelectIdcardType) {
                    HSelector.chooseSingleDate(context, new HSelector.TransparentDialogListener.OnChooseSingleTime() {
                        @Override
                        public void onChooseSingleTime(String Time) {
                            stvBirthday.setRightTextColor(SystemUtils.getColor(context, R.color.colorTextBlack));
                            stvBirthday.setRightString(Time);
                        }
                    });
                }
                break;
            case R.id.authByInput_stv_gender:
                if (!isSelectIdcardType) {
                    HSelector.chooseSingleText(context, "请选择性别", OptionsUtils.fillGenderOptions(), new HSelector.TransparentDialogListener.onChooseSingleText() {
                        @Override
                        public void onChooseSingeText(String text) {
                            stvGender.setRightString(text);
                        }
                    });
                }
                break;
            case R.id.authByInput_stv_idCardType:
                HSelector.chooseSingleText(context, "请选择证件类型", OptionsUtils.fillCardTypeOptions(), new HSelector.TransparentDialogListener.onChooseSingleText() {
                    @Override
                    public void onChooseSingeText(String text) {
                        stvIdCardType.setRightString(text);
                        // The type flag follows the picked name. Choosing any other type
                        // re-enables the birthday and gender pickers and turns off blur
                        // validation.
                        isSelectIdcardType = TextUtils.equals(text, "身份证");
                    }
                });
                break;
            case R.id.authByInput_stv_nation:
                HSelector.chooseSingleText(context, "请选择民族", OptionsUtils.fillNationOptions(), new HSelector.TransparentDialogListener.onChooseSingleText() {
                    @Override
                    public void onChooseSingeText(String text) {
                        stvNation.setRightString(text);
                    }
                });
                break;
            case R.id.authByInput_stv_residencAddress: {
                intent = new Intent(activity, SelectDicisionsActivity.class);
                // Both pickers ask for regions down to level 4, so the result should hold five
                // codes matching the householdAddressCodes and liveAddressCodes slots.
                intent.putExtra("nowCodeingTypeMax", 4);
                backHelper.forward(intent, REQUEST_RESIDENC);
            }
            break;
            case R.id.authByInput_tv_area: {
                intent = new Intent(activity, SelectDicisionsActivity.class);
                intent.putExtra("nowCodeingTypeMax", 4);
                backHelper.forward(intent, REQUEST_ADDRESS);
            }
            break;
            case R.id.authByInput_btn_submit:
                // Checked before anything else, so a resident already signed here never reaches
                // form copying or validation.
                if (isSign) {
                    showMessage("该居民在我的机构已签约，请勿重复签约");
                    break;
                }
                // Copies the on-screen values into the bean first, so each check below tests what
                // the user sees, not older lookup data.
                getSignInfo();
                if (!InputUtils.isQuickClick()) {
                    // Checks run in form order and only the first failure is shown. The ID-number
                    // validator applies only when the type is the ID card.
                    if (TextUtils.isEmpty(signInfoBean.getId_card_type())) {
                        showMessage("请选择证件类型");
                    } else if (TextUtils.isEmpty(signInfoBean.getId_card())) {
                        showMessage("请输入证件号码");
                    } else if (isSelectIdcardType && !IdcardValidatorUtil.isValidatedAllIdcard(signInfoBean.getId_card())) {
                        showMessage("请输入正确的证件号码");
                    } else if (TextUtils.isEmpty(signInfoBean.getName())) {
                        showMessage("请输入姓名");
                    } else if (TextUtils.isEmpty(signInfoBean.getGender())) {
                        showMessage("请输入正确的证件号码");
                    } else if (TextUtils.isEmpty(signInfoBean.getFamous_family())) {
                        showMessage("请输入正确的证件号码");
                    } else if (TextUtils.isEmpty(signInfoBean.getDate_of_birth())) {
                        showMessage("请输入正确的证件号码");
                    } else if (TextUtils.isEmpty(signInfoBean.getHousehold_province()) || TextUtils.isEmpty(signInfoBean.getHousehold_city()) || TextUtils.isEmpty(signInfoBean.getHousehold_district()) || TextUtils.isEmpty(signInfoBean.getHousehold_township()) || TextUtils.isEmpty(signInfoBean.getHousehold_neigh())) {
                        showMessage("请选择户籍地址");
                    } else if (TextUtils.isEmpty(signInfoBean.getHousehold_address())) {
                        showMessage("请输入详细的户籍住址");
                    } else if (TextUtils.isEmpty(signInfoBean.getProvince()) || TextUtils.isEmpty(signInfoBean.getCity()) || TextUtils.isEmpty(signInfoBean.getDistrict()) || TextUtils.isEmpty(signInfoBean.getTownship()) || TextUtils.isEmpty(signInfoBean.getNeigh())) {
                        showMessage("请选择现住地址");
                    } else if (!cbAgreement.isChecked()) {
                        showMessage("请阅读并同意实名认证相关协议");
                    } else {
                        // Every check passed, so the filled bean goes on to the confirmation
                        // screen; this activity stays open underneath.
                        intent = new Intent(activity, SignSureActivity.class);
                        intent.putExtra("signInfo", signInfoBean);
                        backHelper.forward(intent);
                    }
                }
                break;
            case R.id.authByInput_tv_agreement:
                    // The agreement page path is appended to the current service host, so it
                    // follows whichever server the app talks to.
                    WebActivity.openWeb(activity,ServiceFactory.getHost() + "/ResidentApp/AppAgreement/RealAuthentication");
                break;
        }
    }

    /**
     * Copies the form into signInfoBean just before validation on submit; it is public, but within
     * this class it is called only from there.
     */
    public void getSignInfo() {
        signInfoBean.setName(HUtil.ValueOf(xetName));
        // Gender labels map to codes 1 and 2; any other text, including an unset label, becomes 0.
        switch (stvGender.getRightString()) {
            case "男":
                signInfoBean.setGender("1");
                break;
            case "女":
                signInfoBean.setGender("2");
                break;
            default:
                signInfoBean.setGender("0");
                break;
        }
        signInfoBean.setFamous_family(stvNation.getRightString());
        signInfoBean.setDate_of_birth(stvBirthday.getRightString());
        // The type code comes from the label, so an unknown label is stored as C1.
        signInfoBean.setId_card_type(getIDcardTypeCode(stvIdCardType.getRightString()));
        signInfoBean.setId_card(HUtil.ValueOf(xetIdcard));
        // Only codes returned by the picker overwrite the bean. Levels never picked keep the
        // server-provided values, so a pre-filled address still passes validation.
        if (householdAddressCodes[0] != null) {
            signInfoBean.setHousehold_province(householdAddressCodes[0]);
        }
        if (householdAddressCodes[1] != null) {
            signInfoBean.setHousehold_city(householdAddressCodes[1]);
        }
        if (householdAddressCodes[2] != null) {
            signInfoBean.setHousehold_district(householdAddressCodes[2]);
        }
        if (householdAddressCodes[3] != null) {
            signInfoBean.setHousehold_township(householdAddressCodes[3]);
        }
        if (householdAddressCodes[4] != null) {
            signInfoBean.setHousehold_neigh(householdAddressCodes[4]);
        }
        // The address field is built as area text, then neighbourhood text, then the typed detail
        // address, joined with no separators.
        signInfoBean.setAddress(HUtil.ValueOf(tvArea) + HUtil.ValueOf(tvNeigh) + HUtil.ValueOf(tvAddress));
        // The household address joins the picker's label text with the typed detail.
        signInfoBean.setHousehold_address(stvResidencAddress.getRightString() + HUtil.ValueOf(xetResidencAddress));
        if (liveAddressCodes[0] != null) {
            signInfoBean.setProvince(liveAddressCodes[0]);
        }
        if (liveAddressCodes[1] != null) {
            signInfoBean.setCity(liveAddressCodes[1]);
        }
        if (liveAddressCodes[2] != null) {
            signInfoBean.setDistrict(liveAddressCodes[2]);
        }
        if (liveAddressCodes[3] != null) {
            signInfoBean.setTownship(liveAddressCodes[3]);
        }
        if (liveAddressCodes[4] != null) {
            signInfoBean.setNeigh(liveAddressCodes[4]);
        }
        signInfoBean.setDetai_address(HUtil.ValueOf(tvAddress));
        signInfoBean.setHousehold_detai_address(HUtil.ValueOf(xetResidencAddress));
        // Cleared on every submit, so an issuing authority read earlier from a card is not sent on
        // from a manual entry.
        signInfoBean.setIssuing_authority("");
    }

    /**
     * Maps a document-type label to its code. Ten labels are known and any other value falls back
     * to C1, the ID card.
     */
    private String getIDcardTypeCode(String idcardName) {
        String code = "";
        switch (idcardName) {
            case "身份证":
                code = "C1";
                break;
            case "军官证":
                code = "C2";
                break;
            case "学生证":
                code = "C3";
                break;
            case "护照":
                code = "C4";
                break;
            case "驾驶证":
                code = "C5";
                break;
            case "健康卡":
                code = "C6";
                break;
            case "出生医学证明":
                code = "C7";
                break;
            case "社会保障卡":
                code = "C8";
                break;
            case "港澳台通行证":
                code = "C9";
                break;
            case "档案":
                code = "D1";
                break;
            default:
                code = "C1";
                break;
        }
        return code;
    }

    /**
     * Reverse of getIDcardTypeCode; unknown codes, including the empty string from initData, show
     * as the ID card.
     */
    private String getIDcardTypeName(String idcardCode) {
        String name = "";
        switch (idcardCode) {
            case "C1":
                name = "身份证";
                break;
            case "C2":
                name = "军官证";
                break;
            case "C3":
                name = "学生证";
                break;
            case "C4":
                name = "护照";
                break;
            case "C5":
                name = "驾驶证";
                break;
            case "C6":
                name = "健康卡";
                break;
            case "C7":
                name = "出生医学证明";
                break;
            case "C8":
                name = "社会保障卡";
                break;
            case "C9":
                name = "港澳台通行证";
                break;
            case "D1":
                name = "档案";
                break;
            default:
                name = "身份证";
                break;
        }
        return name;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 counts as a completed pick; any other result leaves codes and
        // labels unchanged.
        if (1024 == resultCode) {
            if (requestCode == REQUEST_RESIDENC) {
                // Replaces the whole array with the picker's codes, so getSignInfo uses them over
                // the server's household codes.
                householdAddressCodes = data.getStringArrayExtra("addressCodes");
                String addressDesc = data.getStringExtra("addressDesc");
                String residents = data.getStringExtra("residents");
                stvResidencAddress.setRightString(addressDesc + residents);
                stvResidencAddress.setRightTextColor(SystemUtils.getColor(context, R.color.colorTextBlackLight));
                // The detail field is shown once a household region exists, so the user can add
                // the street part.
                xetResidencAddress.setVisibility(View.VISIBLE);
            } else if (requestCode == REQUEST_ADDRESS) {
                liveAddressCodes = data.getStringArrayExtra("addressCodes");
                String addressDesc = data.getStringExtra("addressDesc");
                String residents = data.getStringExtra("residents");
                tvArea.setText(addressDesc);
                tvNeigh.setText(residents);
            }
        }
    }

    /**
     * Redraws the personal section from the bean. Nation defaults to the Han label when empty. A
     * detail field for the household address is shown only if the bean holds detail text.
     */
    private void fillCurrentUIPersonInfo() {
        stvNation.setRightString(TextUtils.isEmpty(signInfoBean.getFamous_family()) ? "汉族" : signInfoBean.getFamous_family());
        xetName.setText(signInfoBean.getName());
        xetIdcard.setText(signInfoBean.getId_card());

        if (!TextUtils.isEmpty(signInfoBean.getHousehold_detai_address())) {
            xetResidencAddress.setVisibility(View.VISIBLE);
            xetResidencAddress.setText(signInfoBean.getHousehold_detai_address());
        } else {
            xetResidencAddress.setVisibility(View.GONE);
            xetResidencAddress.setText("");
        }
        tvAddress.setText(signInfoBean.getDetai_address());

        // With no ID number, the birthday shows a grey placeholder until a date exists, and gender
        // shows male unless the code is "2".
        if (TextUtils.isEmpty(signInfoBean.getId_card())) {
            stvBirthday.setRightString(TextUtils.isEmpty(signInfoBean.getDate_of_birth()) ? "输入证件号码后识别" : signInfoBean.getDate_of_birth());
            stvBirthday.setRightTextColor(TextUtils.isEmpty(signInfoBean.getDate_of_birth()) ? SystemUtils.getColor(context, R.color.colorTextGray) : SystemUtils.getColor(context, R.color.colorTextBlackLight));
            stvGender.setRightString(TextUtils.equals("2", signInfoBean.getGender()) ? "女" : "男");
        } else {
            // With an ID card, birthday and gender are recomputed from the number, so they ignore
            // what the bean holds; other document types show the stored values.
            if (isSelectIdcardType) {
                stvBirthday.setRightString(IdcardValidatorUtil.getBirthday(signInfoBean.getId_card()));
                stvGender.setRightString(IdcardValidatorUtil.getGender(signInfoBean.getId_card()));
            } else {
                stvBirthday.setRightString(signInfoBean.getDate_of_birth());
                stvGender.setRightString(PersonAdapter.getGenderName(signInfoBean.getGender()));
            }
            stvBirthday.setRightTextColor(SystemUtils.getColor(context, R.color.colorTextBlackLight));
        }

        // Always ends by starting the household-address lookup, so the address labels follow each
        // redraw.
        fillCurrentUICurrentAddress(0);
    }

    /**
     * Looks up the most specific known region: neighbourhood first, then township, district, city
     * and finally province, and sends only that one code. Type 0 uses household fields and type 1
     * uses live fields.
     */
    private void fillCurrentUICurrentAddress(int addressType) {
        if (addressType == 0) {
            if (!TextUtils.isEmpty(signInfoBean.getHousehold_neigh())) {
                presenter.getAdInfosByAdcode(signInfoBean.getHousehold_neigh(), addressType);
            } else if (!TextUtils.isEmpty(signInfoBean.getHousehold_township())) {
                presenter.getAdInfosByAdcode(signInfoBean.getHousehold_township(), addressType);
            } else if (!TextUtils.isEmpty(signInfoBean.getHousehold_district())) {
                presenter.getAdInfosByAdcode(signInfoBean.getHousehold_district(), addressType);
            } else if (!TextUtils.isEmpty(signInfoBean.getHousehold_city())) {
                presenter.getAdInfosByAdcode(signInfoBean.getHousehold_city(), addressType);
            } else if (!TextUtils.isEmpty(signInfoBean.getHousehold_province())) {
                presenter.getAdInfosByAdcode(signInfoBean.getHousehold_province(), addressType);
            } else {//无户籍地址取默认居住地址
                // With no household code, an empty reply is fed straight into setAdInfosByAdcode.
                // This still clears the label and starts the live-address lookup.
                setAdInfosByAdcode(new AdInfosByAdcodeBean(), 0);
            }
        } else if (addressType == 1) {
            // With no live code at any level, nothing is requested and the live-address views keep
            // their current text.
            if (!TextUtils.isEmpty(signInfoBean.getNeigh())) {
                presenter.getAdInfosByAdcode(signInfoBean.getNeigh(), addressType);
            } else if (!TextUtils.isEmpty(signInfoBean.getTownship())) {
                presenter.getAdInfosByAdcode(signInfoBean.getTownship(), addressType);
            } else if (!TextUtils.isEmpty(signInfoBean.getDistrict())) {
                presenter.getAdInfosByAdcode(signInfoBean.getDistrict(), addressType);
            } else if (!TextUtils.isEmpty(signInfoBean.getCity())) {
                presenter.getAdInfosByAdcode(signInfoBean.getCity(), addressType);
            } else if (!TextUtils.isEmpty(signInfoBean.getProvince())) {
                presenter.getAdInfosByAdcode(signInfoBean.getProvince(), addressType);
            }
        }
    }
}
