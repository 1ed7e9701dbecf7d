/*
 * Photos come from the camera through takeSuccess or from the gallery through onActivityResult,
 * and both reach the presenter through recognizeCard with the side chosen at the last click. The
 * presenter answers through setCardInfo, uploadImageSuccess, setUserDetailByIdcard and
 * setAdInfosByAdcode, each writing into the shared signInfoBean or onto the screen. Region codes
 * live in the bean while their names live only in text views: fillCurrentUIPersonInfo and fillArea
 * turn codes into names, and getSignInfo copies texts back into the bean before submit checks it.
 * Submit refuses a resident already signed, then walks the required fields in a fixed order and
 * shows the first one missing.
 */
package com.obtabex.longxianghealth.ui.person.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.model.TResult;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.InputUtils;
import com.loper7.base.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseTakePhotoMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.api.FactoryInters;
import com.obtabex.longxianghealth.bean.AdInfosByAdcodeBean;
import com.obtabex.longxianghealth.bean.DicionsBean;
import com.obtabex.longxianghealth.bean.UserDetailByIdcardBean;
import com.obtabex.longxianghealth.bean.YoutuCardBean;
import com.obtabex.longxianghealth.bean.request.DoctorSignInfoBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;
import com.obtabex.longxianghealth.ui.WebActivity;
import com.obtabex.longxianghealth.ui.person.sign.SignSureActivity;
import com.obtabex.longxianghealth.utils.IdcardValidatorUtil;
import com.obtabex.longxianghealth.utils.TypeCodeUtils;

import java.util.List;

/**
 * Real-name entry from photos of the ID card: the front and back are read by OCR, the front photo
 * is uploaded and the resident on file is looked up; addresses and the agreement then complete
 * signInfoBean as on AuthenticationByInputActivity, which passes it on to SignSureActivity.
 */
public class AuthenticationActivity extends BaseTakePhotoMvpActivity<PersonContract.AuthenticationView, PersonPresenterContract.AuthenticcationPresenter> implements PersonContract.AuthenticationView {

    @BindView(R.id.auth_titleBar)
    TitleBar titleBar;
    @BindView(R.id.auth_tv_openAuthByInput)
    TextView tvOpenAuthByInput;
    @BindView(R.id.auth_iv_card_zheng)
    ImageView ivCardZheng;
    @BindView(R.id.auth_btn_submit_zheng)
    TextView btnSubmitZheng;
    @BindView(R.id.auth_linear_zheng)
    LinearLayout linearZheng;
    @BindView(R.id.auth_tv_cardName)
    TextView tvCardName;
    @BindView(R.id.auth_tv_cardSex)
    TextView tvCardSex;
    @BindView(R.id.auth_tv_cardNation)
    TextView tvCardNation;
    @BindView(R.id.auth_tv_cardBirthday)
    TextView tvCardBirthday;
    @BindView(R.id.auth_tv_cardAddress)
    TextView tvCardAddress;
    @BindView(R.id.auth_tv_cardNumber)
    TextView tvCardNumber;
    @BindView(R.id.auth_iv_card_fan)
    ImageView ivCardFan;
    @BindView(R.id.auth_btn_submit_fan)
    TextView btnSubmitFan;
    @BindView(R.id.auth_linear_fan)
    LinearLayout linearFan;
    @BindView(R.id.auth_tv_cardOffice)
    TextView tvCardOffice;
    @BindView(R.id.auth_tv_cardTime)
    TextView tvCardTime;
    @BindView(R.id.addAddress_tv_household_area)
    TextView tvHouseholdArea;
    @BindView(R.id.addAddress_tv_household_neigh)
    TextView tvHouseholdNeigh;
    @BindView(R.id.addAddress_tv_household_address)
    TextView tvHouseholdAddress;
    @BindView(R.id.addAddress_tv_area)
    TextView tvArea;
    @BindView(R.id.addAddress_tv_neigh)
    TextView tvNeigh;
    @BindView(R.id.addAddress_et_address)
    EditText etAddress;
    @BindView(R.id.auth_cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.auth_tv_agreement)
    TextView tvAgreement;

    /**
     * Request codes for the region picker; onActivityResult uses them to decide whether the
     * returned codes fill the household address or the live one.
     */
    private final int REQUEST_RESIDENC = 1001;
    private final int REQUEST_ADDRESS = 1002;
    /**
     * Gallery picks come back under the picture library's own request code, which lets
     * onActivityResult tell them apart from picker results.
     */
    private final int REQUEST_GALLERY = PictureConfig.CHOOSE_REQUEST;
    /**
     * Side of the card being photographed: 0 the front, 1 the back.
     */
    private int side;
    /**
     * Shared state of the whole screen: every callback reads or writes it, and it is what submit
     * sends on. A valid front replaces it with a fresh bean.
     */
    private DoctorSignInfoBean signInfoBean;
    /**
     * Set from the looked-up record's is_sign value "1"; while true, submit stops before any
     * check. A new valid front resets it to false.
     */
    private Boolean isSign = false;

    @Override
    public PersonPresenterContract.AuthenticcationPresenter initPresenter() {
        return new PersonPresenterContract.AuthenticcationPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initData() {
        // The caller may hand over a partly filled bean under signInfo; without one the screen
        // starts empty.
        signInfoBean = (DoctorSignInfoBean) getIntent().getSerializableExtra("signInfo");
        if (signInfoBean == null) {
            signInfoBean = new DoctorSignInfoBean();
        }
    }

    @Override
    protected void initView() {
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Index 4 is the space after the first word, so the span from 5 to 9 colours exactly the
        // four characters of the second word; the asterisk and first word keep the default colour.
        SpannableStringBuilder builder = new SpannableStringBuilder("* 切换 手动录入 ");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent));
        builder.setSpan(blueSpan, 5, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvOpenAuthByInput.setText(builder);
        // Both result panels stay hidden until setCardInfo shows the side it recognized.
        linearZheng.setVisibility(View.GONE);
        linearFan.setVisibility(View.GONE);
        // Shows any addresses the incoming bean already carries; with no codes, fillArea clears
        // the region texts.
        fillCurrentUIPersonInfo();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onOpenCamera() {
        // The captured photo comes back through takeSuccess, which passes its compressed path on.
        getTakePhoto().onPickFromCapture(getImageUri());
    }

    @Override
    protected void onOpenGallery() {
        // Single image, no camera tile and compression on, so onActivityResult can read
        // getCompressPath of the one picked item under REQUEST_GALLERY.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .compress(true)
                .forResult(REQUEST_GALLERY);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The side sent along is the field side, set when the photo dialog was opened.
        recognizeCard(result.getImage().getCompressPath());
    }

    private void recognizeCard(String path) {
        // decodeFile gives null when the file cannot be decoded; then only a message is shown and
        // nothing is sent.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            showMessage("图片读取失败");
        } else {
            // The side goes to the presenter so that its answer to setCardInfo says which panel to
            // fill.
            presenter.recognizeCard(side, bitmap);
        }
    }

    /**
     * OCR result of one side. The front starts a new resident: its fields fill a fresh bean, its
     * photo is uploaded and the ID is looked up, as a new ID number does on the input screen.
     */
    @Override
    public void setCardInfo(int side, Bitmap bitmap, YoutuCardBean cardBean) {
        // Side 0 is the front; any other value is treated as the back.
        if (side == 0) {
            ivCardZheng.setImageBitmap(bitmap);
            linearZheng.setVisibility(View.VISIBLE);
            tvCardName.setText(cardBean.getName());
            tvCardSex.setText(cardBean.getSex());
            tvCardNation.setText(cardBean.getNation());
            tvCardBirthday.setText(cardBean.getBirth());
            tvCardAddress.setText(cardBean.getAddress());
            tvCardNumber.setText(cardBean.getId());
            // Spaces are stripped and letters upper-cased first, so an OCR result with gaps or a
            // lower-case check letter x still validates.
            String idcard = cardBean.getId().replace(" ", "").toUpperCase();
            // For a number that fails, the texts above stay on screen but the bean, isSign, the
            // upload and the lookup are all left as they were.
            if (!IdcardValidatorUtil.isValidatedAllIdcard(idcard)) {
                showMessage("请输入正确的身份证号");
                return;
            }
            // A fresh bean drops the previous resident's addresses and upload URL, so nothing of
            // another person reaches submit; the lookup below refills what the record holds.
            signInfoBean = new DoctorSignInfoBean();
            isSign = false;
            signInfoBean.setId_card(idcard);
            signInfoBean.setName(cardBean.getName().replace(" ", ""));
            signInfoBean.setGender(TypeCodeUtils.getGenderCodeFromGenderName(cardBean.getSex()));
            signInfoBean.setFamous_family(cardBean.getNation().replace(" ", ""));
            // The birth date is derived from the ID number, not from the OCR birth text.
            signInfoBean.setDate_of_birth(IdcardValidatorUtil.getBirthday(idcard));
            signInfoBean.setAddress(cardBean.getAddress().replace(" ", ""));
            // The answers to the upload and the lookup arrive in uploadImageSuccess and
            // setUserDetailByIdcard, both writing to the bean created above.
            presenter.uploadImage(bitmap, 1);
            // C1 is the same card type that getSignInfo stores before submit.
            presenter.getUserDetailByIdcard(idcard, "C1");
        } else {
            // The back only fills the screen; its authority text reaches the bean later through
            // getSignInfo.
            ivCardFan.setImageBitmap(bitmap);
            linearFan.setVisibility(View.VISIBLE);
            tvCardOffice.setText(cardBean.getAuthority());
            tvCardTime.setText(cardBean.getValid_date());
        }
    }

    @Override
    public void uploadImageSuccess(String url) {
        // Stored on whichever bean is current when the upload answers.
        signInfoBean.setId_card_url(url);
    }

    /**
     * As on the input screen: empty personal fields are filled, the address codes replaced.
     */
    @Override
    public void setUserDetailByIdcard(UserDetailByIdcardBean data) {
        // With no record on file the screen is redrawn from the bean, which after a new front has
        // no address codes, so the region texts are cleared.
        if (data == null) {
            fillCurrentUIPersonInfo();
            return;
        }
        // Any value other than "1", null included, leaves isSign false.
        isSign = TextUtils.equals("1", data.getIs_sign());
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
        signInfoBean.setSocial_relationship(data.getPerson_social());
        signInfoBean.setFamily_id(data.getFamily_id());
        signInfoBean.setUser_phone(data.getContact_number());
        // Redraws the addresses from the codes just stored; the region names arrive later in
        // setAdInfosByAdcode.
        fillCurrentUIPersonInfo();
    }

    /**
     * Region names of the stored codes: addressType 0 the household address, 1 the live one.
     */
    @Override
    public void setAdInfosByAdcode(AdInfosByAdcodeBean data, int addressType) {
        // One slot per adlevel 0 to 4; levels outside that range are skipped, and a level absent
        // from the items leaves an empty string.
        String[] names = {"", "", "", "", ""};
        for (DicionsBean.CodingBean itemsBean : data.getItems()) {
            if (itemsBean.getAdlevel() >= 0 && itemsBean.getAdlevel() < 5) {
                names[itemsBean.getAdlevel()] = itemsBean.getCoding_name();
            }
        }
        (addressType == 0 ? tvHouseholdArea : tvArea).setText(names[0] + names[1] + names[2]);
        (addressType == 0 ? tvHouseholdNeigh : tvNeigh).setText(names[3] + names[4]);
    }

    @OnClick({R.id.auth_tv_openAuthByInput
            , R.id.auth_iv_card_zheng
            , R.id.auth_btn_submit_zheng
            , R.id.auth_iv_card_fan
            , R.id.auth_btn_submit_fan
            , R.id.addAddress_tv_household_area
            , R.id.addAddress_tv_area
            , R.id.auth_btn_submit
            , R.id.auth_tv_agreement})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.auth_tv_openAuthByInput:
                intent = new Intent(activity, AuthenticationByInputActivity.class);
                // Whatever ID number the bean holds, possibly empty, is handed to the input
                // screen, which replaces this one.
                intent.putExtra("idcard", signInfoBean.getId_card());
                backHelper.forwardAndFinish(intent);
                break;
            case R.id.auth_iv_card_zheng:
            case R.id.auth_btn_submit_zheng:
                // side records which panel the next photo is for; recognizeCard reads it when the
                // photo arrives.
                side = 0;
                getTakePhotoDialog().show();
                break;
            case R.id.auth_iv_card_fan:
            case R.id.auth_btn_submit_fan:
                side = 1;
                getTakePhotoDialog().show();
                break;
            case R.id.addAddress_tv_household_area:
            case R.id.addAddress_tv_area:
                intent = new Intent(activity, SelectDicisionsActivity.class);
                // The request code, chosen from the clicked view, is what onActivityResult uses to
                // store the codes as the household or the live address.
                intent.putExtra("nowCodeingTypeMax", 4);
                backHelper.forward(intent, view.getId() == R.id.addAddress_tv_household_area ? REQUEST_RESIDENC : REQUEST_ADDRESS);
                break;
            case R.id.auth_btn_submit:
                // A resident the lookup marked as signed is refused before any field is read.
                if (isSign) {
                    showMessage("该居民在我的机构已签约，请勿重复签约");
                    break;
                }
                // Must run before the checks: it copies the typed addresses and the back's
                // authority into the bean, so the detailed household address check sees the
                // current text.
                getSignInfo();
                // When isQuickClick reports true nothing is checked or opened, though getSignInfo
                // has already updated the bean.
                if (!InputUtils.isQuickClick()) {
                    // Checks run in order and only the first failure is shown; once all pass and
                    // the agreement box is checked, the bean goes to SignSureActivity.
                    if (TextUtils.isEmpty(signInfoBean.getId_card())) {
                        showMessage("请输入证件号码");
                    } else if (!IdcardValidatorUtil.isValidatedAllIdcard(signInfoBean.getId_card())) {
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
                    } else if (TextUtils.isEmpty(signInfoBean.getHousehold_detai_address())) {
                        showMessage("请输入详细的户籍住址");
                    } else if (TextUtils.isEmpty(signInfoBean.getProvince()) || TextUtils.isEmpty(signInfoBean.getCity()) || TextUtils.isEmpty(signInfoBean.getDistrict()) || TextUtils.isEmpty(signInfoBean.getTownship()) || TextUtils.isEmpty(signInfoBean.getNeigh())) {
                        showMessage("请选择现住地址");
                    } else if (!cbAgreement.isChecked()) {
                        showMessage("请阅读并同意实名认证相关协议");
                    } else {
                        intent = new Intent(activity, SignSureActivity.class);
                        intent.putExtra("signInfo", signInfoBean);
                        backHelper.forward(intent);
                    }
                }
                break;
            case R.id.auth_tv_agreement:
                WebActivity.openWeb(activity, FactoryInters.authAgreement);
                break;
        }
    }

    /**
     * Copies the address texts and the card's issuing authority into signInfoBean; the card
     * fields and region codes are already there.
     */
    public void getSignInfo() {
        signInfoBean.setId_card_type("C1");
        signInfoBean.setIssuing_authority(HUtil.ValueOf(tvCardOffice));
        signInfoBean.setHousehold_detai_address(HUtil.ValueOf(tvHouseholdAddress));
        // Full addresses are region names followed by the detail text; e.g. area AB, neighbourhood
        // C and detail D give ABCD.
        signInfoBean.setHousehold_address(HUtil.ValueOf(tvHouseholdArea) + HUtil.ValueOf(tvHouseholdNeigh) + HUtil.ValueOf(tvHouseholdAddress));
        signInfoBean.setDetai_address(HUtil.ValueOf(etAddress));
        // The bean's address, first filled from the card, is replaced here by the live address
        // built the same way.
        signInfoBean.setAddress(HUtil.ValueOf(tvArea) + HUtil.ValueOf(tvNeigh) + HUtil.ValueOf(etAddress));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY) {
            // An empty or null list, as when nothing was picked, ends handling here.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                recognizeCard(selectList.get(0).getCompressPath());
            }
        } else if (1024 == resultCode) {
            // addressCodes holds five codes in the order province, city, district, township,
            // neigh; the addressDesc and residents extras are shown as area and neighbourhood text
            // without a name lookup.
            String[] codes = data.getStringArrayExtra("addressCodes");
            if (requestCode == REQUEST_RESIDENC) {
                signInfoBean.setHousehold_province(codes[0]);
                signInfoBean.setHousehold_city(codes[1]);
                signInfoBean.setHousehold_district(codes[2]);
                signInfoBean.setHousehold_township(codes[3]);
                signInfoBean.setHousehold_neigh(codes[4]);
                tvHouseholdArea.setText(data.getStringExtra("addressDesc"));
                tvHouseholdNeigh.setText(data.getStringExtra("residents"));
            } else if (requestCode == REQUEST_ADDRESS) {
                signInfoBean.setProvince(codes[0]);
                signInfoBean.setCity(codes[1]);
                signInfoBean.setDistrict(codes[2]);
                signInfoBean.setTownship(codes[3]);
                signInfoBean.setNeigh(codes[4]);
                tvArea.setText(data.getStringExtra("addressDesc"));
                tvNeigh.setText(data.getStringExtra("residents"));
            }
        }
    }

    private void fillCurrentUIPersonInfo() {
        // Without a detailed household address the card address is shown, so after a front scan
        // the household detail starts as the address printed on the card.
        tvHouseholdAddress.setText(TextUtils.isEmpty(signInfoBean.getHousehold_detai_address()) ? signInfoBean.getAddress() : signInfoBean.getHousehold_detai_address());
        etAddress.setText(signInfoBean.getDetai_address());
        // Each fillArea call starts its own lookup; addressType 0 and 1 keep the two answers apart
        // in setAdInfosByAdcode.
        fillArea(0, signInfoBean.getHousehold_province(), signInfoBean.getHousehold_city(), signInfoBean.getHousehold_district(), signInfoBean.getHousehold_township(), signInfoBean.getHousehold_neigh());
        fillArea(1, signInfoBean.getProvince(), signInfoBean.getCity(), signInfoBean.getDistrict(), signInfoBean.getTownship(), signInfoBean.getNeigh());
    }

    /**
     * Looks up the names of the most specific code given, from neigh down to province; with none
     * the texts are cleared.
     */
    private void fillArea(int addressType, String... codes) {
        // Scans from the last code back; e.g. with province, city and district set and township
        // and neigh empty, index 2 is the first non-empty one, so only the district code is looked
        // up.
        for (int i = codes.length - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(codes[i])) {
                presenter.getAdInfosByAdcode(codes[i], addressType);
                return;
            }
        }
        // Calls setAdInfosByAdcode directly with an empty bean instead of the presenter, so no
        // request is made.
        setAdInfosByAdcode(new AdInfosByAdcodeBean(), addressType);
    }
}
