/*
 * Each presenter method builds one request from its arguments and from the user held by
 * UserManager (org_id, team_id, doctor_id, register_site and, in some calls, the token). The
 * request passes through DefaultTransformer, and the payload goes to the view only if mView is
 * non-null when it arrives. Some screens need their calls in order: images go up through
 * ImageUploader first, and the returned value or guid is sent later with the record, as in signing
 * photos and pushes. Card recognition is the one call that skips DefaultTransformer and picks its
 * own threads.
 */
package com.obtabex.longxianghealth.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.api.FactoryInters;
import com.obtabex.longxianghealth.bean.AdInfosByAdcodeBean;
import com.obtabex.longxianghealth.bean.CrowdBean;
import com.obtabex.longxianghealth.bean.DefaultServicePackFirstCheckURLBean;
import com.obtabex.longxianghealth.bean.DicionsBean;
import com.obtabex.longxianghealth.bean.DoctorSigningContractBean;
import com.obtabex.longxianghealth.bean.FamilyBean;
import com.obtabex.longxianghealth.bean.FirstCheckBean;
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
import com.obtabex.longxianghealth.bean.UserBean;
import com.obtabex.longxianghealth.bean.UserDetailByIdcardBean;
import com.obtabex.longxianghealth.bean.YoutuCardBean;
import com.obtabex.longxianghealth.bean.request.AddFamilyMemberRequestBean;
import com.obtabex.longxianghealth.bean.request.AddOtherFamilyMembersRequestBean;
import com.obtabex.longxianghealth.bean.request.DoctorSignInfoBean;
import com.obtabex.longxianghealth.bean.request.ModifyMemberRequestBean;
import com.obtabex.longxianghealth.iview.PersonContract;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenters for the resident screens: lists, the resident's page, tags, referral, real-name
 * authentication and signing. Doctor, organisation and team come from the logged-in user.
 */
public interface PersonPresenterContract {

    /**
     * Resident counts of the home tab and the resident searches.
     */
    class PersonHomePresenter extends BasePresenter<PersonContract.PersonHomeView> {

        /**
         * Fetches the home tab's figures for the logged-in user's organisation and team.
         */
        public void getData() {
            UserBean user = UserManager.getInstance().getUser();
            ServiceFactory.createService(FactoryInters.class)
                    .getPersonHome(user.getOrg_id(), user.getTeam_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PersonHomeBean>(mView) {
                        @Override
                        public void onNext(PersonHomeBean data) {
                            if (PersonHomePresenter.this.mView != null)
                                PersonHomePresenter.this.mView.setData(data);
                        }
                    });
        }

        //签约居民中搜索
        public void searchResidents(String keyword, int page) {
            // Both searches build their query through searchMap, so they send the same parameters
            // and differ only in endpoint. Both deliver to setPersonList, so the view cannot tell
            // from the callback which search answered.
            ServiceFactory.createService(FactoryInters.class)
                    .searchResidents(searchMap(keyword, page))
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PersonListBean>(mView) {
                        @Override
                        public void onNext(PersonListBean data) {
                            if (PersonHomePresenter.this.mView != null)
                                PersonHomePresenter.this.mView.setPersonList(data);
                        }
                    });
        }

        //机构全部居民中搜索
        public void searchOrgReside(String keyword, int page) {
            ServiceFactory.createService(FactoryInters.class)
                    .searchOrgReside(searchMap(keyword, page))
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PersonListBean>(mView) {
                        @Override
                        public void onNext(PersonListBean data) {
                            if (PersonHomePresenter.this.mView != null)
                                PersonHomePresenter.this.mView.setPersonList(data);
                        }
                    });
        }

        /**
         * Pages hold a fixed 10 rows. pageindex is passed as given, and whether counting starts at
         * 0 or 1 is not set here. A null keyword is put into the map as null.
         */
        private Map<String, Object> searchMap(String keyword, int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("org_id", UserManager.getInstance().getUser().getOrg_id());
            map.put("team_id", UserManager.getInstance().getUser().getTeam_id());
            map.put("keyword", keyword);
            map.put("pageindex", page);
            map.put("pagesize", 10);
            return map;
        }
    }

    /**
     * Label filters and pages of potential (type 0) or signed residents.
     */
    class PersonListPresenter extends BasePresenter<PersonContract.PersonListView> {

        /**
         * itemType goes to labelInterface unchanged, along with the user's organisation and team.
         */
        public void getPersonLable(int itemType) {
            UserBean user = UserManager.getInstance().getUser();
            ServiceFactory.createService(FactoryInters.class)
                    .labelInterface(user.getOrg_id(), user.getTeam_id(), itemType)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PersonLableBean>(mView) {
                        @Override
                        public void onNext(PersonLableBean data) {
                            // A null payload reaches the view as a null label list, instead of
                            // throwing in getLabel.
                            if (PersonListPresenter.this.mView != null)
                                PersonListPresenter.this.mView.setPersonLable(data == null ? null : data.getLabel());
                        }
                    });
        }

        /**
         * labelId and labelType go into the query unchanged, so nulls are put into the map as
         * nulls. The page size is fixed at 10, as in searchMap.
         */
        public void getPersonList(String labelId, int type, String labelType, int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("org_id", UserManager.getInstance().getUser().getOrg_id());
            map.put("team_id", UserManager.getInstance().getUser().getTeam_id());
            map.put("label_id", labelId);
            map.put("label_type", labelType);
            map.put("pageindex", page);
            map.put("pagesize", 10);
            // Both endpoints take the same map and yield PersonListBean, so one subscriber serves
            // either list. For example, type 0 calls intentionCrowd and type 1 calls theCrowd.
            FactoryInters service = ServiceFactory.createService(FactoryInters.class);
            // 0 is the potential residents' list, anything else the signed residents'.
            (type == 0 ? service.intentionCrowd(map) : service.theCrowd(map))
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PersonListBean>(mView) {
                        @Override
                        public void onNext(PersonListBean data) {
                            if (PersonListPresenter.this.mView != null)
                                PersonListPresenter.this.mView.setPersonList(data);
                        }
                    });
        }
    }

    /**
     * The resident's page: profile, family and follow-up tasks, family changes.
     */
    class PersonMainPresenter extends BasePresenter<PersonContract.PersonMainView> {

        /**
         * empi identifies the resident; the page is fetched within the logged-in user's
         * organisation and team.
         */
        public void getPerson(String empi) {
            UserBean user = UserManager.getInstance().getUser();
            ServiceFactory.createService(FactoryInters.class)
                    .userHomePage(empi, user.getOrg_id(), user.getTeam_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PersonMainBean>(mView) {
                        @Override
                        public void onNext(PersonMainBean data) {
                            if (PersonMainPresenter.this.mView != null)
                                PersonMainPresenter.this.mView.setData(data);
                        }
                    });
        }

        /**
         * Lists the resident's family members; the whole FamilyBean goes to setFamilyMember.
         */
        public void myFamilyMember(String empi) {
            ServiceFactory.createService(FactoryInters.class)
                    .myFamilyMember("1", empi)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FamilyBean>(mView) {
                        @Override
                        public void onNext(FamilyBean data) {
                            if (PersonMainPresenter.this.mView != null)
                                PersonMainPresenter.this.mView.setFamilyMember(data);
                        }
                    });
        }

        /**
         * Fetches the resident's follow-up tasks and delivers them as a ResidentAccessBean.
         */
        public void getPersonAccess(String empi) {
            ServiceFactory.createService(FactoryInters.class)
                    .getDoFoloowTasksListByUser(empi)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ResidentAccessBean>(mView) {
                        @Override
                        public void onNext(ResidentAccessBean data) {
                            if (PersonMainPresenter.this.mView != null)
                                PersonMainPresenter.this.mView.setPersonAccess(data);
                        }
                    });
        }

        //独立成户
        public void independentNewFamily(String memberEmpi, int position) {
            // Only the member's empi and the doctor's ids are sent, with no family id. position
            // never leaves the app: it only comes back through deleteFamilyMemberSuccess, telling
            // the view which row the member left.
            UserBean user = UserManager.getInstance().getUser();
            AddOtherFamilyMembersRequestBean requestBean = new AddOtherFamilyMembersRequestBean();
            requestBean.setEmpi(memberEmpi);
            requestBean.setDoctor_id(user.getDoctor_id());
            requestBean.setDoctor_org_id(user.getOrg_id());
            requestBean.setSiteid(user.getRegister_site());
            ServiceFactory.createService(FactoryInters.class)
                    .independentNewFamily(requestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (PersonMainPresenter.this.mView != null)
                                PersonMainPresenter.this.mView.deleteFamilyMemberSuccess(position);
                        }
                    });
        }

        //修改家庭成员关系
        public void modifyRelationship(String membersJson, String familyId) {
            // membersJson is sent as a single string field and is not parsed or checked here. The
            // family is named by familyId, and the doctor fields come from the logged-in user.
            UserBean user = UserManager.getInstance().getUser();
            ModifyMemberRequestBean requestBean = new ModifyMemberRequestBean();
            requestBean.setData(membersJson);
            requestBean.setFamily_id(familyId);
            requestBean.setDoctor_id(user.getDoctor_id());
            requestBean.setDoctor_org_id(user.getOrg_id());
            requestBean.setSiteid(user.getRegister_site());
            ServiceFactory.createService(FactoryInters.class)
                    .socialRelationsAdjustment(requestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (PersonMainPresenter.this.mView != null)
                                PersonMainPresenter.this.mView.modifyRelationshipSuccess();
                        }
                    });
        }
    }

    /**
     * Adds a member to a resident's family: an existing resident joins it, a new one is created.
     */
    class AddFamilyMemberPresenter extends BasePresenter<PersonContract.AddFamilyMemberView> {

        /**
         * Looks a person up by ID number and ID type. The answer goes to setAddMemberMethod, and
         * one of the two add requests below follows from it.
         */
        public void getUserDetailByIdcard(String idcard, String idCardType) {
            ServiceFactory.createService(FactoryInters.class)
                    .getUserDetailByIdcard(idcard, idCardType)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserDetailByIdcardBean>(mView) {
                        @Override
                        public void onNext(UserDetailByIdcardBean data) {
                            if (AddFamilyMemberPresenter.this.mView != null)
                                AddFamilyMemberPresenter.this.mView.setAddMemberMethod(data);
                        }
                    });
        }

        /**
         * The level is always "4" whatever addressType is. addressType never leaves the app and
         * only travels back with the answer, so the view knows which address the chain belongs to.
         */
        public void getAdInfosByAdcode(String adcode, int addressType) {
            ServiceFactory.createService(FactoryInters.class)
                    .getAdInfosByAdcode(adcode, "4")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AdInfosByAdcodeBean>(mView) {
                        @Override
                        public void onNext(AdInfosByAdcodeBean data) {
                            if (AddFamilyMemberPresenter.this.mView != null)
                                AddFamilyMemberPresenter.this.mView.setAdInfosByAdcode(data, addressType);
                        }
                    });
        }

        /**
         * The request bean is changed in place: the logged-in user's doctor id, organisation, site
         * and token overwrite whatever the caller set in those fields.
         */
        public void addMyFamilyMember(AddFamilyMemberRequestBean requestBean) {
            UserBean user = UserManager.getInstance().getUser();
            requestBean.setDoctor_id(user.getDoctor_id());
            requestBean.setDoctor_org_id(user.getOrg_id());
            requestBean.setSiteid(user.getRegister_site());
            requestBean.setToken(user.getToken());
            ServiceFactory.createService(FactoryInters.class)
                    .addMyFamilyMember(requestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (AddFamilyMemberPresenter.this.mView != null)
                                AddFamilyMemberPresenter.this.mView.addMemberSuccess();
                        }
                    });
        }

        /**
         * Fills the same doctor fields as addMyFamilyMember but not the token, then reports
         * through the same addMemberSuccess callback.
         */
        public void addOtherFamilyMembersToCurrentFamily(AddOtherFamilyMembersRequestBean requestBean) {
            UserBean user = UserManager.getInstance().getUser();
            requestBean.setDoctor_id(user.getDoctor_id());
            requestBean.setDoctor_org_id(user.getOrg_id());
            requestBean.setSiteid(user.getRegister_site());
            ServiceFactory.createService(FactoryInters.class)
                    .addOtherFamilyMembersToCurrentFamily(requestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (AddFamilyMemberPresenter.this.mView != null)
                                AddFamilyMemberPresenter.this.mView.addMemberSuccess();
                        }
                    });
        }
    }

    /**
     * Referral targets and the referral itself.
     */
    class ReferralPresenter extends BasePresenter<PersonContract.ReferralView> {

        /**
         * Fetches the organisations offered as referral targets, using the logged-in user's
         * org_id. Only the organisation list from the answer reaches the view.
         */
        public void getOrg() {
            ServiceFactory.createService(FactoryInters.class)
                    .getOrg(1, UserManager.getInstance().getUser().getOrg_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrgBean>(mView) {
                        @Override
                        public void onNext(OrgBean data) {
                            if (ReferralPresenter.this.mView != null)
                                ReferralPresenter.this.mView.setOrg(data.getOrg());
                        }
                    });
        }

        /**
         * Without a chosen organisation only a message is shown and no request is sent.
         */
        public void referral(String empi, String intoOrgId, String name, String gender, String age,
                             String impression, String cause, String oldSick, String treatmentOf,
                             String doctorName, String doctorPhone, String orgId) {
            // Only intoOrgId is checked. Every other field may be empty or null and is sent as it
            // is.
            if (TextUtils.isEmpty(intoOrgId)) {
                mView.showMessage("请选择转诊机构");
                return;
            }
            // Some keys differ from the parameter names: treatmentOf is sent as treatment and
            // orgId as out_org_id. The referring organisation therefore comes from the caller, not
            // from UserManager.
            Map<String, Object> map = new HashMap<>();
            map.put("empi", empi);
            map.put("into_org_id", intoOrgId);
            map.put("name", name);
            map.put("gender", gender);
            map.put("age", age);
            map.put("impression", impression);
            map.put("cause", cause);
            map.put("old_sick", oldSick);
            map.put("treatment", treatmentOf);
            map.put("doctor_name", doctorName);
            map.put("doctor_phone", doctorPhone);
            map.put("out_org_id", orgId);
            ServiceFactory.createService(FactoryInters.class)
                    .doctorReferral(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (ReferralPresenter.this.mView != null)
                                ReferralPresenter.this.mView.referralSuccess();
                        }
                    });
        }
    }

    /**
     * The resident's agreement and the renewal reminder.
     */
    class PersonSignInfoPresenter extends BasePresenter<PersonContract.PersonSignInfoView> {

        /**
         * Fetches the resident's agreement within the logged-in user's organisation and team.
         */
        public void getPersonSignInfo(String empi) {
            UserBean user = UserManager.getInstance().getUser();
            ServiceFactory.createService(FactoryInters.class)
                    .resiContInfo(empi, user.getOrg_id(), user.getTeam_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SignInfoBean>(mView) {
                        @Override
                        public void onNext(SignInfoBean data) {
                            if (PersonSignInfoPresenter.this.mView != null)
                                PersonSignInfoPresenter.this.mView.setData(data);
                        }
                    });
        }

        /**
         * Only empi is sent; on success the view is told through remindResidentSignSuccess.
         */
        public void remindResidentSign(String empi) {
            ServiceFactory.createService(FactoryInters.class)
                    .remindResidentSign(empi)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (PersonSignInfoPresenter.this.mView != null)
                                PersonSignInfoPresenter.this.mView.remindResidentSignSuccess();
                        }
                    });
        }
    }

    /**
     * The resident's details, tags, indicators and crowds.
     */
    class PersonInfoPresenter extends BasePresenter<PersonContract.PersonInfoView> {

        /**
         * Fetches the resident's details within the logged-in user's organisation and team.
         */
        public void getPersonInfo(String empi) {
            UserBean user = UserManager.getInstance().getUser();
            ServiceFactory.createService(FactoryInters.class)
                    .userHomePageDetails(empi, user.getOrg_id(), user.getTeam_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PersonInfoBean>(mView) {
                        @Override
                        public void onNext(PersonInfoBean data) {
                            if (PersonInfoPresenter.this.mView != null)
                                PersonInfoPresenter.this.mView.setData(data);
                        }
                    });
        }

        /**
         * Sends the same request as PersonListPresenter.getPersonLable, with the same null
         * handling of the payload, but delivers to this view.
         */
        public void getPersonLable(int itemType) {
            UserBean user = UserManager.getInstance().getUser();
            ServiceFactory.createService(FactoryInters.class)
                    .labelInterface(user.getOrg_id(), user.getTeam_id(), itemType)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PersonLableBean>(mView) {
                        @Override
                        public void onNext(PersonLableBean data) {
                            if (PersonInfoPresenter.this.mView != null)
                                PersonInfoPresenter.this.mView.setPersonLable(data == null ? null : data.getLabel());
                        }
                    });
        }

        /**
         * Takes no parameters; the whole indicator list goes to the view.
         */
        public void getIndicatordictionary() {
            ServiceFactory.createService(FactoryInters.class)
                    .selectIndicatordictionary()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<IndicatordictionaryBean>>(mView) {
                        @Override
                        public void onNext(List<IndicatordictionaryBean> data) {
                            if (PersonInfoPresenter.this.mView != null)
                                PersonInfoPresenter.this.mView.setIndicatordictionary(data);
                        }
                    });
        }

        /**
         * Takes no parameters; the whole crowd list goes to the view.
         */
        public void getCrowdIdInformation() {
            ServiceFactory.createService(FactoryInters.class)
                    .getCrowdIdInformation()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<CrowdBean>>(mView) {
                        @Override
                        public void onNext(List<CrowdBean> data) {
                            if (PersonInfoPresenter.this.mView != null)
                                PersonInfoPresenter.this.mView.setCrowdIdInformation(data);
                        }
                    });
        }

        //保存居民标签
        public void tagManager(String empi, String name, String site, String avatar, String isSign, String labelsJson) {
            // labelsJson is sent whole as the label field, and isSign is passed as a string
            // without checks. This method and doctorManagResidentIndex both end in HandleSuccess,
            // so the view cannot tell from the callback which save finished.
            Map<String, Object> map = new HashMap<>();
            map.put("empi", empi);
            map.put("name", name);
            map.put("site", site);
            map.put("avatar", avatar);
            map.put("is_sign", isSign);
            map.put("label", labelsJson);
            ServiceFactory.createService(FactoryInters.class)
                    .labelAddDel(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (PersonInfoPresenter.this.mView != null)
                                PersonInfoPresenter.this.mView.HandleSuccess();
                        }
                    });
        }

        //保存居民指标
        public void doctorManagResidentIndex(String empi, String personalId, String labelsJson) {
            // The labelsJson argument is sent as index_para and personalId as personal_id; neither
            // is parsed here.
            Map<String, Object> map = new HashMap<>();
            map.put("empi", empi);
            map.put("personal_id", personalId);
            map.put("index_para", labelsJson);
            ServiceFactory.createService(FactoryInters.class)
                    .doctorManagResidentIndex(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (PersonInfoPresenter.this.mView != null)
                                PersonInfoPresenter.this.mView.HandleSuccess();
                        }
                    });
        }
    }

    /**
     * Administrative divisions: children of a code, and the chain above a located district.
     */
    class DicisionsPresenter extends BasePresenter<PersonContract.DicisionsView> {

        /**
         * codingId names the parent division; only the answer's coding list reaches the view.
         */
        public void getDicisions(String codingId) {
            ServiceFactory.createService(FactoryInters.class)
                    .getDivisions(codingId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DicionsBean>(mView) {
                        @Override
                        public void onNext(DicionsBean data) {
                            // getCoding is called on the payload directly, so this view receives
                            // the list rather than the whole DicionsBean.
                            if (DicisionsPresenter.this.mView != null)
                                DicisionsPresenter.this.mView.setDicisionsList(data.getCoding());
                        }
                    });
        }

        /**
         * The level comes from the caller here, unlike the fixed "4" in the other presenters'
         * getAdInfosByAdcode. Only the answer's items reach the view.
         */
        public void getAdInfosByAdcode(String adcode, String level) {
            ServiceFactory.createService(FactoryInters.class)
                    .getAdInfosByAdcode(adcode, level)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AdInfosByAdcodeBean>(mView) {
                        @Override
                        public void onNext(AdInfosByAdcodeBean data) {
                            if (DicisionsPresenter.this.mView != null)
                                DicisionsPresenter.this.mView.setAdInfosByAdcode(data.getItems());
                        }
                    });
        }
    }

    /**
     * Real-name authentication: the resident on file for an ID, region names of stored codes and
     * the ID card photo.
     */
    class AuthenticcationPresenter extends BasePresenter<PersonContract.AuthenticationView> {

        /**
         * Sends the same lookup as AddFamilyMemberPresenter.getUserDetailByIdcard, with the answer
         * delivered to setUserDetailByIdcard.
         */
        public void getUserDetailByIdcard(String idcard, String idCardType) {
            ServiceFactory.createService(FactoryInters.class)
                    .getUserDetailByIdcard(idcard, idCardType)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserDetailByIdcardBean>(mView) {
                        @Override
                        public void onNext(UserDetailByIdcardBean data) {
                            if (AuthenticcationPresenter.this.mView != null)
                                AuthenticcationPresenter.this.mView.setUserDetailByIdcard(data);
                        }
                    });
        }

        /**
         * addressType (0 household, 1 live) is handed back with the chain of the code.
         */
        public void getAdInfosByAdcode(String adcode, int addressType) {
            // The level is always "4", so the same code gives the same chain whichever addressType
            // is asked for.
            ServiceFactory.createService(FactoryInters.class)
                    .getAdInfosByAdcode(adcode, "4")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AdInfosByAdcodeBean>(mView) {
                        @Override
                        public void onNext(AdInfosByAdcodeBean data) {
                            if (AuthenticcationPresenter.this.mView != null)
                                AuthenticcationPresenter.this.mView.setAdInfosByAdcode(data, addressType);
                        }
                    });
        }

        /**
         * Each photo is sent under a new random guid, so each upload is its own group. The view
         * gets the upload's answer string.
         */
        public void uploadImage(Bitmap bitmap, int type) {
            ImageUploader.upload(bitmap, type, UUID.randomUUID().toString())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String data) {
                            if (AuthenticcationPresenter.this.mView != null)
                                AuthenticcationPresenter.this.mView.uploadImageSuccess(data);
                        }
                    });
        }

        /**
         * side 0 is the card's front, 1 its back; an unreadable photo shows the service's message.
         */
        public void recognizeCard(int side, Bitmap bitmap) {
            // ocr returns YoutuCardBean, not an HttpResult, so DefaultTransformer is not used. ocr
            // defers its work until subscription, and subscribeOn(io) therefore runs the JPEG
            // compression, the Base64 encoding and the request off the main thread. observeOn then
            // brings the answer back to the main thread for the view.
            ImageUploader.ocr(bitmap, side)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<YoutuCardBean>(mView) {
                        @Override
                        public void onNext(YoutuCardBean data) {
                            if (AuthenticcationPresenter.this.mView == null) return;
                            // A failed recognition still arrives through onNext. Only errorcode 0
                            // reaches setCardInfo, which receives the side and the same bitmap
                            // that were passed in.
                            if (data.getErrorcode() != 0) {
                                AuthenticcationPresenter.this.mView.showMessage(data.getErrormsg());
                            } else {
                                AuthenticcationPresenter.this.mView.setCardInfo(side, bitmap, data);
                            }
                        }
                    });
        }
    }

    /**
     * Reloads the first-check page address of an agreement.
     */
    class FirstCheckPresenter extends BasePresenter<PersonContract.FirstCHeckView> {

        public void getfirstCheckURL(String idcard, String idtype, String signid) {
            Map<String, Object> map = new HashMap<>();
            // null and empty values both become "", so these three keys are always present and
            // never null.
            map.put("idcard", TextUtils.isEmpty(idcard) ? "" : idcard);
            map.put("idtype", TextUtils.isEmpty(idtype) ? "" : idtype);
            map.put("signid", TextUtils.isEmpty(signid) ? "" : signid);
            ServiceFactory.createService(FactoryInters.class)
                    .getFirstCheckURL(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FirstCheckBean>(mView) {
                        @Override
                        public void onNext(FirstCheckBean data) {
                            if (FirstCheckPresenter.this.mView != null)
                                FirstCheckPresenter.this.mView.getFirstCheckURLSuccess(data.getUrl());
                        }
                    });
        }
    }

    /**
     * Lists the service packages of the organisation passed in, which need not be the user's own.
     */
    class SelectServicePackagePresenter extends BasePresenter<PersonContract.SelectServicePackageView> {

        /**
         * orgId comes from the caller, and the whole OrgAllPackageBean goes to setServicePackage.
         */
        public void personOrgAllPackage(String orgId) {
            ServiceFactory.createService(FactoryInters.class)
                    .personOrgAllPackage(orgId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrgAllPackageBean>(mView) {
                        @Override
                        public void onNext(OrgAllPackageBean data) {
                            if (SelectServicePackagePresenter.this.mView != null)
                                SelectServicePackagePresenter.this.mView.setServicePackage(data);
                        }
                    });
        }
    }

    /**
     * Signing: default packages, SMS check, householder lookup, photos and the agreement. The
     * SMS send type of signing is 1.
     */
    class SignSurePresenter extends BasePresenter<PersonContract.SignatureView> {

        /**
         * The ID number and ID type come from the caller, and org_id from the logged-in user. The
         * answer goes to the view whole.
         */
        public void getDefaultServicePack(String idcard, String idCardType) {
            Map<String, Object> map = new HashMap<>();
            map.put("idcard", idcard);
            map.put("id_card_type", idCardType);
            map.put("org_id", UserManager.getInstance().getUser().getOrg_id());
            ServiceFactory.createService(FactoryInters.class)
                    .getDefaultServicePackFirstCheckURL(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DefaultServicePackFirstCheckURLBean>(mView) {
                        @Override
                        public void onNext(DefaultServicePackFirstCheckURLBean data) {
                            if (SignSurePresenter.this.mView != null)
                                SignSurePresenter.this.mView.setDefaultServicePackFirstCheckURL(data);
                        }
                    });
        }

        /**
         * The code is sent under type 1, the same type that verifyCodeIsValid checks against.
         */
        public void sendSMS(String phone) {
            ServiceFactory.createService(FactoryInters.class)
                    .sendSMS(phone, 1)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (SignSurePresenter.this.mView != null)
                                SignSurePresenter.this.mView.sendSMSCodeSuccess();
                        }
                    });
        }

        /**
         * Uses the same send type 1 as sendSMS. The code is not stored here, and success is only
         * reported to the view.
         */
        public void verifyCodeIsValid(String phone, String code) {
            ServiceFactory.createService(FactoryInters.class)
                    .verifyCodeIsValid(phone, 1, code)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (SignSurePresenter.this.mView != null)
                                SignSurePresenter.this.mView.verifyCodeIsValidSuccess();
                        }
                    });
        }

        //户主信息
        public void getIdcarInformation(String idcard, String idCardType) {
            // Looks up by ID number and ID type, and the answer goes to
            // getIdcarInformationSuccess.
            ServiceFactory.createService(FactoryInters.class)
                    .getIdcarInformation(idcard, idCardType)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<IdcardInformationBean>(mView) {
                        @Override
                        public void onNext(IdcardInformationBean data) {
                            if (SignSurePresenter.this.mView != null)
                                SignSurePresenter.this.mView.getIdcarInformationSuccess(data);
                        }
                    });
        }

        /**
         * The screens fill the resident's part; the signing doctor's part is filled here.
         */
        public void sign(DoctorSignInfoBean signInfo) {
            // Six fields of the caller's bean are overwritten from the logged-in user, including
            // the user name and the token. Any values the screens put there are replaced.
            UserBean user = UserManager.getInstance().getUser();
            signInfo.setDoctor_id(user.getDoctor_id());
            signInfo.setOrg_id(user.getOrg_id());
            signInfo.setOrg_bid(user.getOrg_bid());
            signInfo.setSiteid(user.getRegister_site());
            signInfo.setUsername(user.getUser_name());
            signInfo.setToken(user.getToken());
            ServiceFactory.createService(FactoryInters.class)
                    .doctorSign(signInfo)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DoctorSigningContractBean>(mView) {
                        @Override
                        public void onNext(DoctorSigningContractBean data) {
                            if (SignSurePresenter.this.mView != null)
                                SignSurePresenter.this.mView.signSuccess(data);
                        }
                    });
        }

        /**
         * requestCode is handed back with the upload's answer, telling the photos apart.
         */
        public void uploadImage(Bitmap bitmap, int requestCode, int type) {
            // Each photo goes up under a new random guid. requestCode is not sent; it is only
            // captured by the callback and handed back with the answer.
            ImageUploader.upload(bitmap, type, UUID.randomUUID().toString())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String data) {
                            if (SignSurePresenter.this.mView != null)
                                SignSurePresenter.this.mView.uploadImageSuccess(data, requestCode);
                        }
                    });
        }
    }

    /**
     * A push to residents, with its images uploaded first under one guid.
     */
    class AddPushPresenter extends BasePresenter<PersonContract.AddPushView> {

        /**
         * Works like DynamicsPresenter.uploadImage. The files are sent in order under one guid,
         * and last() reports once after the final upload with this guid. An empty list makes
         * last() signal an error, so uploadImageSuccess is not called.
         */
        public void uploadImage(List<File> files, int type) {
            String guid = UUID.randomUUID().toString();
            ImageUploader.upload(files, type, guid)
                    .compose(new DefaultTransformer<>())
                    .last()
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String data) {
                            if (AddPushPresenter.this.mView != null)
                                AddPushPresenter.this.mView.uploadImageSuccess(guid);
                        }
                    });
        }

        /**
         * guid should be the value uploadImageSuccess gave, so that the images uploaded under it
         * belong to this push. desc is sent as content, and personsJson is sent as a string
         * without parsing.
         */
        public void addPush(String title, String desc, String personsJson, String guid) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", title);
            map.put("content", desc);
            map.put("persons", personsJson);
            map.put("guid", guid);
            ServiceFactory.createService(FactoryInters.class)
                    .pushRecords(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (AddPushPresenter.this.mView != null)
                                AddPushPresenter.this.mView.addSuccess();
                        }
                    });
        }
    }
}
