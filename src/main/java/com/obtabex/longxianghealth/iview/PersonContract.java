/*
 * Groups view contracts for resident screens: home and list pages, adding family members, identity
 * authentication from card photos, dictionaries, pushes, person info, referral, first checks,
 * signing and service packages. Each nested interface extends BaseView and only receives results:
 * loaded beans, success signals or uploaded image urls. Several names repeat across contracts,
 * such as setAdInfosByAdcode, uploadImageSuccess and signSuccess, but their parameters differ. A
 * class implementing two of these contracts must therefore match each exact signature.
 */
package com.obtabex.longxianghealth.iview;

import android.graphics.Bitmap;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.longxianghealth.bean.AdInfosByAdcodeBean;
import com.obtabex.longxianghealth.bean.CrowdBean;
import com.obtabex.longxianghealth.bean.DefaultServicePackFirstCheckURLBean;
import com.obtabex.longxianghealth.bean.DicionsBean;
import com.obtabex.longxianghealth.bean.DoctorSigningContractBean;
import com.obtabex.longxianghealth.bean.FamilyBean;
import com.obtabex.longxianghealth.bean.IdcardInformationBean;
import com.obtabex.longxianghealth.bean.IndicatordictionaryBean;
import com.obtabex.longxianghealth.bean.OrgAllPackageBean;
import com.obtabex.longxianghealth.bean.OrgBean;
import com.obtabex.longxianghealth.bean.PersonHomeBean;
import com.obtabex.longxianghealth.bean.PersonInfoBean;
import com.obtabex.longxianghealth.bean.PersonLableBean;
import com.obtabex.longxianghealth.bean.PersonListBean;
import com.obtabex.longxianghealth.bean.PersonMainBean;
import com.obtabex.longxianghealth.bean.ResidentAccessBean;
import com.obtabex.longxianghealth.bean.SignInfoBean;
import com.obtabex.longxianghealth.bean.UserDetailByIdcardBean;
import com.obtabex.longxianghealth.bean.YoutuCardBean;

import java.util.List;

public interface PersonContract {

    interface PersonHomeView extends BaseView {

        void setData(PersonHomeBean data);

        void setPersonList(PersonListBean data);
    }

    interface PersonListView extends BaseView {

        void setPersonList(PersonListBean data);

        void setPersonLable(List<PersonLableBean.LabelBean> data);
    }

    interface AddFamilyMemberView extends BaseView {

        void setAddMemberMethod(UserDetailByIdcardBean data);

         /**
          * Passes the looked-up member together with how they were added, how they were
          * authenticated and whether the form is in edit mode.
          */
         void setMemberData(UserDetailByIdcardBean data, String addMethodType, String authenticationType, boolean isEdit);

        /**
         * Carries an int type alongside the data; AuthenticationView declares the identical
         * signature.
         */
        void setAdInfosByAdcode(AdInfosByAdcodeBean data, int type);

        void addMemberSuccess();
    }

    interface AuthenticationView extends BaseView {

        /**
         * Gets which side of the card, its bitmap and the YoutuCardBean for that side in one call.
         */
        void setCardInfo(int side, Bitmap bitmap, YoutuCardBean data);

        void uploadImageSuccess(String url);

        void setUserDetailByIdcard(UserDetailByIdcardBean data);

        void setAdInfosByAdcode(AdInfosByAdcodeBean data, int type);
    }

    interface DicisionsView extends BaseView {

        void setDicisionsList(List<DicionsBean.CodingBean> data);

        /**
         * Despite sharing its name with the other contracts, this one takes a list of CodingBean
         * items and no type.
         */
        void setAdInfosByAdcode(List<DicionsBean.CodingBean> data);
    }

    interface AddPushView extends BaseView {

        void addSuccess();

        void uploadImageSuccess(String url);
    }

    interface PersonInfoView extends BaseView {

        void setData(PersonInfoBean data);

        void HandleSuccess();

        void setPersonLable(List<PersonLableBean.LabelBean> data);

        void setCrowdIdInformation(List<CrowdBean> data);

        void setIndicatordictionary(List<IndicatordictionaryBean> data);
    }

    interface ReferralView extends BaseView {

        void setOrg(List<OrgBean.ItemBean> data);

        void referralSuccess();
    }

    interface FirstCHeckView extends BaseView {

        void getFirstCheckURLSuccess(String data);

        void signSuccess(DoctorSigningContractBean data);
    }

    interface PersonSignInfoView extends BaseView {

        void setData(SignInfoBean data);

        void remindResidentSignSuccess();
    }

    interface PersonMainView extends BaseView {

        void setData(PersonMainBean data);

        void setPersonAccess(ResidentAccessBean data);

        void setFamilyMember(FamilyBean data);

        /**
         * Gets back the list position of the removed member rather than the member itself.
         */
        void deleteFamilyMemberSuccess(int position);

        void modifyRelationshipSuccess();
    }

    interface SignSureView extends BaseView {

        /**
         * Takes no argument, unlike signSuccess in FirstCHeckView and SignatureView, which receive
         * a DoctorSigningContractBean.
         */
        void signSuccess();

        void uploadImageSuccess(String url);
    }

    interface SelectServicePackageView extends BaseView {

        void setServicePackage(OrgAllPackageBean data);
    }

    interface SignatureView extends BaseView {

        void sendSMSCodeSuccess();

        void getIdcarInformationSuccess(IdcardInformationBean data);

        void verifyCodeIsValidSuccess();

        void signSuccess(DoctorSigningContractBean data);

        /**
         * Returns the requestCode with the url, so the view can match the upload to the picture it
         * asked for.
         */
        void uploadImageSuccess(String url, int requestCode);

        void setDefaultServicePackFirstCheckURL(DefaultServicePackFirstCheckURLBean data);
    }
}
