/*
 * Each presenter builds one request from its arguments and from the user held by UserManager,
 * passes it through DefaultTransformer, and gives the payload to its view in onNext. The payload
 * is dropped if mView is null by then. Image uploads go through ImageUploader. Two flows need
 * their calls in order: the upload first, then the save call that carries what the upload returned
 * (a head image's value or a dynamic's guid).
 */
package com.obtabex.longxianghealth.presenter;

import android.text.TextUtils;

import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.api.FactoryInters;
import com.obtabex.longxianghealth.bean.BusinessCardBean;
import com.obtabex.longxianghealth.bean.DoctorBean;
import com.obtabex.longxianghealth.bean.DoctorTeamBean;
import com.obtabex.longxianghealth.bean.DynamicsBean;
import com.obtabex.longxianghealth.bean.PushDetailsBean;
import com.obtabex.longxianghealth.bean.PushMessageBean;
import com.obtabex.longxianghealth.bean.TeamIntroductionBean;
import com.obtabex.longxianghealth.iview.MineContract;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Presenters for the doctor's own screens: profile, dynamics, feedback, card, teams and pushes.
 */
public interface MinePresenterContract {

    /**
     * Loads the logged-in doctor's profile, looked up by that user's team id and organisation id.
     */
    class MinePresenter extends BasePresenter<MineContract.MineView> {

        public void getUserInfo() {
            ServiceFactory.createService(FactoryInters.class)
                    .doctorsInfo(UserManager.getInstance().getUser().getTeam_id(), UserManager.getInstance().getUser().getOrg_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DoctorBean>(mView) {
                        @Override
                        public void onNext(DoctorBean data) {
                            // The answer arrives some time after the call, so the view is checked
                            // for null at delivery and the profile is dropped if it is gone.
                            if (MinePresenter.this.mView != null)
                                MinePresenter.this.mView.setUserInfo(data);
                        }
                    });
        }
    }

    /**
     * The profile, and a new head image: uploaded first, then saved as the doctor's img_url.
     */
    class UserInfoPresenter extends BasePresenter<MineContract.UserInfoView> {

        /**
         * Sends the same request as MinePresenter.getUserInfo, but the profile goes to the profile
         * screen's view.
         */
        public void getUserInfo() {
            ServiceFactory.createService(FactoryInters.class)
                    .doctorsInfo(UserManager.getInstance().getUser().getTeam_id(), UserManager.getInstance().getUser().getOrg_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DoctorBean>(mView) {
                        @Override
                        public void onNext(DoctorBean data) {
                            if (UserInfoPresenter.this.mView != null)
                                UserInfoPresenter.this.mView.setUserInfo(data);
                        }
                    });
        }

        /**
         * The single file is wrapped in a one-element list and sent under a new random guid, so
         * every call starts its own group of images. The view receives the answer string of the
         * upload, not the guid made here.
         */
        public void uploadImage(File file, int type) {
            ImageUploader.upload(Collections.singletonList(file), type, UUID.randomUUID().toString())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String data) {
                            if (UserInfoPresenter.this.mView != null)
                                UserInfoPresenter.this.mView.uploadImageSuccess(data);
                        }
                    });
        }

        /**
         * Only the img_url field can be changed through this method, and value replaces it as
         * given. The view hears only that the edit succeeded.
         */
        public void editPersonInfo(String value) {
            ServiceFactory.createService(FactoryInters.class)
                    .editPersonalInfo("img_url", value)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (UserInfoPresenter.this.mView != null)
                                UserInfoPresenter.this.mView.editSuccess();
                        }
                    });
        }
    }

    /**
     * The doctor's dynamics, and a new one with its images uploaded first under one guid.
     */
    class DynamicsPresenter extends BasePresenter<MineContract.DynamicsView> {

        /**
         * page goes to getDynamicsList as given; the view receives one DynamicsBean per call.
         */
        public void getDynamicsList(int page) {
            ServiceFactory.createService(FactoryInters.class)
                    .getDynamicsList(page)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DynamicsBean>(mView) {
                        @Override
                        public void onNext(DynamicsBean data) {
                            if (DynamicsPresenter.this.mView != null)
                                DynamicsPresenter.this.mView.setDynamicsL(data);
                        }
                    });
        }

        /**
         * All files are sent one after another under the guid made here. last() waits for the
         * final upload and emits only its answer, so the view hears once, after every file is
         * done. A failed upload ends the chain with an error before last() emits. An empty list
         * makes last() signal an error, so uploadImageSuccess is not called.
         */
        public void uploadImage(List<File> files, int type) {
            // The guid is made before the chain so the callback can hand this same value to the
            // view, instead of the server's answer.
            String guid = UUID.randomUUID().toString();
            ImageUploader.upload(files, type, guid)
                    .compose(new DefaultTransformer<>())
                    .last()
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String data) {
                            if (DynamicsPresenter.this.mView != null)
                                DynamicsPresenter.this.mView.uploadImageSuccess(guid);
                        }
                    });
        }

        /**
         * uuid is sent as the guid field; the images uploaded under that guid by uploadImage are
         * the ones that belong to this dynamic.
         */
        public void addDynamics(String content, String uuid) {
            Map<String, Object> map = new HashMap<>();
            map.put("content", content);
            map.put("guid", uuid);
            ServiceFactory.createService(FactoryInters.class)
                    .addDynamics(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (DynamicsPresenter.this.mView != null)
                                DynamicsPresenter.this.mView.addSuccess();
                        }
                    });
        }
    }

    /**
     * Sends the doctor's feedback together with a contact phone number.
     */
    class FeedbackPresenter extends BasePresenter<MineContract.Feedback> {

        /**
         * Empty content only shows a message and sends no request.
         */
        public void feedBack(String phone, String content) {
            // TextUtils.isEmpty treats null and "" alike. phone is not checked, so an empty phone
            // number is still sent.
            if (TextUtils.isEmpty(content)) {
                mView.showMessage("请输入反馈内容");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("content", content);
            ServiceFactory.createService(FactoryInters.class)
                    .feedback(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (FeedbackPresenter.this.mView != null)
                                FeedbackPresenter.this.mView.submitSuccess();
                        }
                    });
        }
    }

    /**
     * The doctor's card: type "2" asks for a doctor's card, keyed by doctor_id.
     */
    class MyBusinessPresenter extends BasePresenter<MineContract.MyBusinessView> {

        public void getBusiness() {
            ServiceFactory.createService(FactoryInters.class)
                    .myCard("2", UserManager.getInstance().getUser().getDoctor_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<BusinessCardBean>(mView) {
                        @Override
                        public void onNext(BusinessCardBean data) {
                            if (MyBusinessPresenter.this.mView != null)
                                MyBusinessPresenter.this.mView.setBusiness(data);
                        }
                    });
        }
    }

    /**
     * Lists the teams of the logged-in user's organisation.
     */
    class TeamListPresenter extends BasePresenter<MineContract.TeamListView> {

        public void getDoctorTeamItems() {
            ServiceFactory.createService(FactoryInters.class)
                    .getDoctorTeamItems(UserManager.getInstance().getUser().getOrg_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DoctorTeamBean>(mView) {
                        @Override
                        public void onNext(DoctorTeamBean data) {
                            if (TeamListPresenter.this.mView != null)
                                TeamListPresenter.this.mView.setTeamList(data);
                        }
                    });
        }
    }

    class TeamIntroductionPresenter extends BasePresenter<MineContract.TeamIntroductionView> {

        /**
         * The organisation and the team come from the arguments here rather than from UserManager,
         * so any team can be shown, not only the user's own.
         */
        public void getTeamIntroduction(String orgId, String teamId) {
            ServiceFactory.createService(FactoryInters.class)
                    .teamIntroduction(orgId, teamId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<TeamIntroductionBean>(mView) {
                        @Override
                        public void onNext(TeamIntroductionBean data) {
                            if (TeamIntroductionPresenter.this.mView != null)
                                TeamIntroductionPresenter.this.mView.setTeamIntroduction(data);
                        }
                    });
        }
    }

    /**
     * A page of sent pushes, and the details of one push.
     */
    class PushPresenter extends BasePresenter<MineContract.PushView> {

        /**
         * page goes to the server as given; each call delivers one PushMessageBean to setPushList.
         */
        public void getPushList(int page) {
            ServiceFactory.createService(FactoryInters.class)
                    .getPushList(page)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PushMessageBean>(mView) {
                        @Override
                        public void onNext(PushMessageBean data) {
                            if (PushPresenter.this.mView != null)
                                PushPresenter.this.mView.setPushList(data);
                        }
                    });
        }

        /**
         * id names a single push, and its details go to setPushDetails.
         */
        public void getPushDetails(String id) {
            ServiceFactory.createService(FactoryInters.class)
                    .getPushDetails(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PushDetailsBean>(mView) {
                        @Override
                        public void onNext(PushDetailsBean data) {
                            if (PushPresenter.this.mView != null)
                                PushPresenter.this.mView.setPushDetails(data);
                        }
                    });
        }
    }
}
