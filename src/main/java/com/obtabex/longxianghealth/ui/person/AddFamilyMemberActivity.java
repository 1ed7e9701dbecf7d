/*
 * A search or an ID card read puts the number into memberBean and asks the presenter for a lookup;
 * setAddMemberMethod hands the result to setMemberData, which copies any record into memberBean,
 * redraws and locks or unlocks the form, and requests region names that return in
 * setAdInfosByAdcode. Region pickers write codes into memberBean through onActivityResult. The add
 * button sends only family, member and relationship for a found resident, or copies and validates
 * the whole form for a new one.
 */
package com.obtabex.longxianghealth.ui.person;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.InputUtils;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.PersonAdapter;
import com.obtabex.longxianghealth.bean.AdInfosByAdcodeBean;
import com.obtabex.longxianghealth.bean.Cvr100Bean;
import com.obtabex.longxianghealth.bean.DicionsBean;
import com.obtabex.longxianghealth.bean.UserDetailByIdcardBean;
import com.obtabex.longxianghealth.bean.request.AddFamilyMemberRequestBean;
import com.obtabex.longxianghealth.bean.request.AddOtherFamilyMembersRequestBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;
import com.obtabex.longxianghealth.ui.person.auth.SelectDicisionsActivity;
import com.obtabex.longxianghealth.utils.Cvr100Utils;
import com.obtabex.longxianghealth.utils.IdcardValidatorUtil;
import com.obtabex.longxianghealth.utils.OptionsUtils;
import com.obtabex.longxianghealth.utils.TypeCodeUtils;
import com.obtabex.longxianghealth.widget.HSelector;

/**
 * Adds a member to the family of the resident "empi": the ID is looked up first; a resident on
 * file joins the family with the chosen relationship, anyone else is entered in the form and
 * created. Returns 1024 once the member is added.
 */
public class AddFamilyMemberActivity extends BaseMvpActivity<PersonContract.AddFamilyMemberView, PersonPresenterContract.AddFamilyMemberPresenter> implements PersonContract.AddFamilyMemberView {

    @BindView(R.id.person_titleBar)
    TitleBar titleBar;
    @BindView(R.id.addFamilyMember_tv_idcardType)
    TextView tvIdcardType;
    @BindView(R.id.addFamilyMember_xet_idcard)
    XEditText xetIdcard;
    @BindView(R.id.addFamilyMember_btn_search)
    TextView btnSearch;
    @BindView(R.id.addFamilyMember_iv_cvr)
    ImageView ivCvr;
    @BindView(R.id.addFamilyMember_xet_idcard_input)
    XEditText xetIdcardInput;
    @BindView(R.id.addFamilyMember_xet_name)
    XEditText xetName;
    @BindView(R.id.addFamilyMember_stv_gender)
    SuperTextView stvGender;
    @BindView(R.id.addFamilyMember_stv_birth)
    SuperTextView stvBirth;
    @BindView(R.id.addFamilyMember_stv_nation)
    SuperTextView stvNation;
    @BindView(R.id.addFamilyMember_stv_relationship)
    SuperTextView stvRelationship;
    @BindView(R.id.addFamilyMember_stv_residencArea)
    SuperTextView stvResidencArea;
    @BindView(R.id.addFamilyMember_xet_residencAddress)
    XEditText xetResidencAddress;
    @BindView(R.id.addFamilyMember_stv_liveArea)
    SuperTextView stvLiveArea;
    @BindView(R.id.addFamilyMember_xet_liveAddress)
    XEditText xetLiveAddress;
    @BindView(R.id.addFamilyMember_tv_addMember)
    TextView btnAddMember;

    /**
     * Request codes that let onActivityResult tell the household region picker from the live
     * region picker.
     */
    private final int REQUEST_RESIDENC = 1001;
    private final int REQUEST_ADDRESS = 1002;
    /**
     * addMethodType of setMemberData: a resident on file joins the family, or a new one is created.
     */
    private static final String ADD_EXISTING = "1";
    private static final String ADD_NEW = "2";
    /**
     * Label and type-code pairs; the label is what tvIdcardType shows, and getIDcardTypeCode maps
     * it back to the code sent with the lookup and the new member.
     */
    private static final String[][] CARD_TYPES = {{"身份证", "C1"}, {"军官证", "C2"}, {"学生证", "C3"},
            {"护照", "C4"}, {"驾驶证", "C5"}, {"健康卡", "C6"}, {"出生医学证明", "C7"}, {"社会保障卡", "C8"},
            {"港澳台通行证", "C9"}, {"档案", "D1"}};
    /**
     * The resident whose family is extended, taken from the intent; getMemberInfo puts it into
     * memberBean.
     */
    private String empi;
    private String familyId;
    /**
     * Identifier of the resident found by the lookup; empty for a new person and used only by the
     * ADD_EXISTING request.
     */
    private String memberEmpi = "";
    /**
     * Chooses which request the add button sends; starts as ADD_NEW for the empty form.
     */
    private String addMethodType = ADD_NEW;
    /**
     * False while a found resident is shown, which disables the text fields and the gender, nation
     * and area pickers.
     */
    private boolean isEdit = true;
    /**
     * True while the chosen type is the resident ID card label; it turns on number validation and
     * derives birthday and gender from the number.
     */
    private boolean isSelectIdcardType = true;
    /**
     * Carries the member across lookup, region picks and submit; a search or card read replaces
     * it, discarding region codes chosen before.
     */
    private AddFamilyMemberRequestBean memberBean = new AddFamilyMemberRequestBean();

    @Override
    public PersonPresenterContract.AddFamilyMemberPresenter initPresenter() {
        return new PersonPresenterContract.AddFamilyMemberPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_family_member;
    }

    @Override
    protected void initData() {
        empi = getIntent().getStringExtra("empi");
        familyId = getIntent().getStringExtra("family_id");
    }

    @Override
    protected void initView() {
        tvIdcardType.setText("身份证");
        // Starts with an empty, editable form for a new member of type C1.
        setMemberData(null, ADD_NEW, "C1", true);
    }

    @Override
    protected void initListener() {
        InputUtils.onlyInputIDcard(xetIdcard);
        xetIdcardInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the number field with the ID type chosen stores the uppercased number
                // and refreshes birthday and gender from it.
                if (!hasFocus && isSelectIdcardType) {
                    memberBean.setLicense_number(HUtil.ValueOf(xetIdcardInput).trim().toUpperCase());
                    fillIdcardInfo();
                }
            }
        });
    }

    /**
     * Lookup result: null means nobody is on file, so the form is entered for a new person.
     */
    @Override
    public void setAddMemberMethod(UserDetailByIdcardBean data) {
        // The type code comes from the label shown now, and the form stays editable only when
        // nobody was found.
        setMemberData(data, data == null ? ADD_NEW : ADD_EXISTING, getIDcardTypeCode(HUtil.ValueOf(tvIdcardType)), data == null);
    }

    /**
     * Copies a found record over memberBean while keeping the number set before the lookup, then
     * redraws the form from memberBean. With null data the bean keeps what the caller put there,
     * such as card reader values, so those still reach the fields. The relationship is cleared
     * every time, since it has to be chosen for this family.
     */
    @Override
    public void setMemberData(UserDetailByIdcardBean data, String addMethodType, String authenticationType, boolean isEdit) {
        this.addMethodType = addMethodType;
        this.isEdit = isEdit;
        memberEmpi = data == null ? "" : data.getEmpi();
        memberBean.setId_card_type(authenticationType);
        if (data != null) {
            memberBean.setName(data.getName());
            memberBean.setGender(data.getGender());
            memberBean.setFamous_family(data.getFamous_family());
            memberBean.setDate_of_birth(data.getPerson_birthe());
            memberBean.setHousehold_province(data.getProvince());
            memberBean.setHousehold_city(data.getCity());
            memberBean.setHousehold_district(data.getDistrict());
            memberBean.setHousehold_township(data.getTownship());
            memberBean.setHousehold_neigh(data.getHj_neigh());
            memberBean.setHousehold_detai_address(data.getResid_address());
            memberBean.setProvince(data.getLive_province());
            memberBean.setCity(data.getLive_city());
            memberBean.setDistrict(data.getLive_district());
            memberBean.setTownship(data.getLive_township());
            memberBean.setNeigh(data.getLive_neigh());
            memberBean.setDetai_address(data.getCurrent_address());
        }
        xetIdcardInput.setText(memberBean.getLicense_number());
        xetName.setText(memberBean.getName());
        stvNation.setRightString(memberBean.getFamous_family());
        stvRelationship.setRightString("");
        xetResidencAddress.setText(memberBean.getHousehold_detai_address());
        xetLiveAddress.setText(memberBean.getDetai_address());
        // Gender and nation have no text field to disable; their pickers are guarded in
        // onViewClicked instead.
        xetIdcardInput.setEnabled(isEdit);
        xetName.setEnabled(isEdit);
        xetResidencAddress.setEnabled(isEdit);
        xetLiveAddress.setEnabled(isEdit);
        fillIdcardInfo();
        // Both area labels are cleared first so a record without codes shows none; fillArea then
        // requests names that arrive later in setAdInfosByAdcode.
        stvResidencArea.setRightString("");
        stvLiveArea.setRightString("");
        fillArea(0, memberBean.getHousehold_province(), memberBean.getHousehold_city(), memberBean.getHousehold_district(), memberBean.getHousehold_township(), memberBean.getHousehold_neigh());
        fillArea(1, memberBean.getProvince(), memberBean.getCity(), memberBean.getDistrict(), memberBean.getTownship(), memberBean.getNeigh());
    }

    /**
     * Region names of stored codes; type 0 is the household region, 1 the live one.
     */
    @Override
    public void setAdInfosByAdcode(AdInfosByAdcodeBean data, int type) {
        // Names are joined with no separator, in the order the items arrive.
        StringBuilder names = new StringBuilder();
        for (DicionsBean.CodingBean itemsBean : data.getItems()) {
            names.append(itemsBean.getCoding_name());
        }
        (type == 0 ? stvResidencArea : stvLiveArea).setRightString(names.toString());
    }

    @Override
    public void addMemberSuccess() {
        showMessage("添加成功");
        // The caller reads result code 1024 as a member having been added.
        setResult(1024);
        finish();
    }

    @OnClick({R.id.addFamilyMember_tv_idcardType
            , R.id.addFamilyMember_btn_search
            , R.id.addFamilyMember_iv_cvr
            , R.id.addFamilyMember_stv_gender
            , R.id.addFamilyMember_stv_nation
            , R.id.addFamilyMember_stv_relationship
            , R.id.addFamilyMember_stv_residencArea
            , R.id.addFamilyMember_stv_liveArea
            , R.id.addFamilyMember_tv_addMember})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.addFamilyMember_tv_idcardType:
                HSelector.chooseSingleText(context, "请选择证件类型", OptionsUtils.fillCardTypeOptions(), new HSelector.TransparentDialogListener.onChooseSingleText() {
                    @Override
                    public void onChooseSingeText(String text) {
                        tvIdcardType.setText(text);
                        // Any other document type turns off number validation and lets the user
                        // pick gender by hand.
                        isSelectIdcardType = TextUtils.equals(text, "身份证");
                    }
                });
                break;
            case R.id.addFamilyMember_btn_search: {
                // Trimmed and uppercased, so a lowercase x check digit is validated and looked up
                // as X.
                String idcard = HUtil.ValueOf(xetIdcard).trim().toUpperCase();
                if (TextUtils.isEmpty(idcard)) {
                    showMessage("请输入证件号码");
                } else if (isSelectIdcardType && !IdcardValidatorUtil.isValidatedAllIdcard(idcard)) {
                    showMessage("请输入正确的身份证号");
                } else {
                    // A fresh bean keeps nothing from a previous person; only the number is set
                    // before the lookup result fills the rest.
                    memberBean = new AddFamilyMemberRequestBean();
                    memberBean.setLicense_number(idcard);
                    presenter.getUserDetailByIdcard(idcard, getIDcardTypeCode(HUtil.ValueOf(tvIdcardType)));
                }
            }
            break;
            case R.id.addFamilyMember_iv_cvr:
                // A tap flagged by isQuickClick is ignored here.
                if (!InputUtils.isQuickClick()) {
                    tvIdcardType.setText("身份证");
                    isSelectIdcardType = true;
                    // A null result leaves memberBean and the form untouched.
                    Cvr100Bean cvr100Bean = new Cvr100Utils(context).connectCrv100();
                    if (cvr100Bean != null) {
                        memberBean = new AddFamilyMemberRequestBean();
                        memberBean.setName(cvr100Bean.getName().replace(" ", ""));
                        memberBean.setGender(TypeCodeUtils.getGenderCodeFromGenderName(cvr100Bean.getGender()));
                        memberBean.setFamous_family(cvr100Bean.getNation().replace(" ", ""));
                        // Assumes at least eight characters in year, month, day order: 19900215
                        // becomes 1990/02/15.
                        memberBean.setDate_of_birth(cvr100Bean.getBirthDate().substring(0, 4) + "/" + cvr100Bean.getBirthDate().substring(4, 6) + "/" + cvr100Bean.getBirthDate().substring(6, 8));
                        memberBean.setHousehold_detai_address(cvr100Bean.getHouseholdAddress().replace(" ", ""));
                        memberBean.setLicense_number(cvr100Bean.getIdCardNum().replace(" ", ""));
                        xetIdcard.setText(memberBean.getLicense_number());
                        // Looked up as a resident ID card, matching the label set above;
                        // setMemberData keeps these card values if nobody is found.
                        presenter.getUserDetailByIdcard(memberBean.getLicense_number(), "C1");
                    }
                }
                break;
            case R.id.addFamilyMember_stv_gender:
                // With the ID type chosen, gender comes from the number, so the picker stays
                // closed.
                if (isEdit && !isSelectIdcardType) {
                    HSelector.chooseSingleText(context, "请选择性别", OptionsUtils.fillGenderOptions(), new HSelector.TransparentDialogListener.onChooseSingleText() {
                        @Override
                        public void onChooseSingeText(String text) {
                            stvGender.setRightString(text);
                        }
                    });
                }
                break;
            case R.id.addFamilyMember_stv_nation:
                if (isEdit) {
                    HSelector.chooseSingleText(context, "请选择民族", OptionsUtils.fillNationOptions(), new HSelector.TransparentDialogListener.onChooseSingleText() {
                        @Override
                        public void onChooseSingeText(String text) {
                            stvNation.setRightString(text);
                        }
                    });
                }
                break;
            case R.id.addFamilyMember_stv_relationship:
                // Offered even for a found resident, because both add paths require a
                // relationship.
                HSelector.chooseSingleText(context, "请选择与户主的关系", OptionsUtils.fillRelationshipOptions(false), new HSelector.TransparentDialogListener.onChooseSingleText() {
                    @Override
                    public void onChooseSingeText(String text) {
                        stvRelationship.setRightString(text);
                    }
                });
                break;
            case R.id.addFamilyMember_stv_residencArea:
            case R.id.addFamilyMember_stv_liveArea:
                if (isEdit) {
                    intent = new Intent(activity, SelectDicisionsActivity.class);
                    intent.putExtra("nowCodeingTypeMax", 4);
                    // The request code records which row was tapped, so onActivityResult stores
                    // the codes in the matching set of fields.
                    backHelper.forward(intent, view.getId() == R.id.addFamilyMember_stv_residencArea ? REQUEST_RESIDENC : REQUEST_ADDRESS);
                }
                break;
            case R.id.addFamilyMember_tv_addMember:
                if (InputUtils.isQuickClick()) {
                    break;
                }
                // Both paths refuse to submit while this code is empty.
                String relationship = TypeCodeUtils.getRelationshipCode(stvRelationship.getRightString());
                // A found resident is added by reference alone: only family, member identifier and
                // relationship are sent, and the locked form is not validated.
                if (TextUtils.equals(addMethodType, ADD_EXISTING)) {
                    if (TextUtils.isEmpty(relationship)) {
                        showMessage("请选择与户主的关系");
                    } else {
                        AddOtherFamilyMembersRequestBean requestBean = new AddOtherFamilyMembersRequestBean();
                        requestBean.setFamily_id(familyId);
                        requestBean.setEmpi(memberEmpi);
                        requestBean.setSocialRelations(relationship);
                        presenter.addOtherFamilyMembersToCurrentFamily(requestBean);
                    }
                    break;
                }
                // A new person is copied from the form first, then checked in order; the first
                // failing check shows its message and nothing is sent.
                getMemberInfo(relationship);
                if (TextUtils.isEmpty(memberBean.getLicense_number())) {
                    showMessage("请输入证件号码");
                } else if (isSelectIdcardType && !IdcardValidatorUtil.isValidatedAllIdcard(memberBean.getLicense_number())) {
                    showMessage("请输入正确的证件号码");
                } else if (TextUtils.isEmpty(memberBean.getName())) {
                    showMessage("请输入姓名");
                } else if (TextUtils.isEmpty(relationship)) {
                    showMessage("请选择与户主的关系");
                } else if (TextUtils.isEmpty(memberBean.getHousehold_province()) || TextUtils.isEmpty(memberBean.getHousehold_city()) || TextUtils.isEmpty(memberBean.getHousehold_district()) || TextUtils.isEmpty(memberBean.getHousehold_township()) || TextUtils.isEmpty(memberBean.getHousehold_neigh())) {
                    showMessage("请选择户籍地址");
                } else if (TextUtils.isEmpty(memberBean.getHousehold_detai_address())) {
                    showMessage("请输入详细的户籍住址");
                } else if (TextUtils.isEmpty(memberBean.getProvince()) || TextUtils.isEmpty(memberBean.getCity()) || TextUtils.isEmpty(memberBean.getDistrict()) || TextUtils.isEmpty(memberBean.getTownship()) || TextUtils.isEmpty(memberBean.getNeigh())) {
                    showMessage("请选择现住地址");
                } else {
                    presenter.addMyFamilyMember(memberBean);
                }
                break;
        }
    }

    /**
     * Copies the form into memberBean; the region codes are already there.
     */
    private void getMemberInfo(String relationship) {
        // The family's resident from the intent, not memberEmpi, goes into empi.
        memberBean.setFamily_id(familyId);
        memberBean.setEmpi(empi);
        memberBean.setId_card_type(getIDcardTypeCode(HUtil.ValueOf(tvIdcardType)));
        memberBean.setLicense_number(HUtil.ValueOf(xetIdcardInput).trim().toUpperCase());
        memberBean.setName(HUtil.ValueOf(xetName).trim());
        // Refreshes the derived birthday and gender so the reads below use the current number.
        if (isSelectIdcardType) {
            fillIdcardInfo();
        }
        // The gender label is turned back into a code for the request.
        memberBean.setGender(TypeCodeUtils.getGenderCodeFromGenderName(stvGender.getRightString()));
        memberBean.setDate_of_birth(stvBirth.getRightString());
        memberBean.setFamous_family(stvNation.getRightString());
        memberBean.setSocial_relationship(relationship);
        memberBean.setHousehold_detai_address(HUtil.ValueOf(xetResidencAddress));
        // Full addresses are the region label followed by the detail text.
        memberBean.setHousehold_address(stvResidencArea.getRightString() + HUtil.ValueOf(xetResidencAddress));
        memberBean.setDetai_address(HUtil.ValueOf(xetLiveAddress));
        memberBean.setAddress(stvLiveArea.getRightString() + HUtil.ValueOf(xetLiveAddress));
    }

    /**
     * A resident ID number gives birthday and gender; other documents show the stored values.
     */
    private void fillIdcardInfo() {
        // For example, a valid number under the ID type fills both fields from the number, while a
        // number failing validation falls back to the stored date and gender.
        if (isSelectIdcardType && IdcardValidatorUtil.isValidatedAllIdcard(memberBean.getLicense_number())) {
            stvBirth.setRightString(IdcardValidatorUtil.getBirthday(memberBean.getLicense_number()));
            stvGender.setRightString(IdcardValidatorUtil.getGender(memberBean.getLicense_number()));
        } else {
            stvBirth.setRightString(memberBean.getDate_of_birth());
            stvGender.setRightString(PersonAdapter.getGenderName(memberBean.getGender()));
        }
    }

    /**
     * Looks up the names of the most specific code given, from neigh down to province.
     */
    private void fillArea(int type, String... codes) {
        // Walks backwards and stops at the first non-empty code: codes p, c, d, empty, empty
        // request only d. With all codes empty no request is made and the label stays blank.
        for (int i = codes.length - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(codes[i])) {
                presenter.getAdInfosByAdcode(codes[i], type);
                return;
            }
        }
    }

    /**
     * Unknown labels fall back to C1, the resident ID card, as in AuthenticationByInputActivity.
     */
    private String getIDcardTypeCode(String idcardName) {
        for (String[] cardType : CARD_TYPES) {
            if (cardType[0].equals(idcardName)) {
                return cardType[1];
            }
        }
        return "C1";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 carries region codes; any other result changes nothing.
        if (1024 == resultCode) {
            // Five codes in the order province, city, district, township, neigh, matching the
            // indices used below.
            String[] codes = data.getStringArrayExtra("addressCodes");
            // The label shown is the description followed by the residents text.
            String addressDesc = data.getStringExtra("addressDesc") + data.getStringExtra("residents");
            if (requestCode == REQUEST_RESIDENC) {
                memberBean.setHousehold_province(codes[0]);
                memberBean.setHousehold_city(codes[1]);
                memberBean.setHousehold_district(codes[2]);
                memberBean.setHousehold_township(codes[3]);
                memberBean.setHousehold_neigh(codes[4]);
                stvResidencArea.setRightString(addressDesc);
            } else if (requestCode == REQUEST_ADDRESS) {
                memberBean.setProvince(codes[0]);
                memberBean.setCity(codes[1]);
                memberBean.setDistrict(codes[2]);
                memberBean.setTownship(codes[3]);
                memberBean.setNeigh(codes[4]);
                stvLiveArea.setRightString(addressDesc);
            }
        }
    }
}
