/*
 * Groups view contracts for the doctor's own-profile screens: profile display and editing,
 * dynamics posts, teams, business card, feedback and push messages. Screens that upload pictures
 * get uploadImageSuccess with a url string, a callback separate from the one that confirms the
 * edited data was saved.
 */
package com.obtabex.longxianghealth.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.longxianghealth.bean.BusinessCardBean;
import com.obtabex.longxianghealth.bean.DoctorBean;
import com.obtabex.longxianghealth.bean.DoctorTeamBean;
import com.obtabex.longxianghealth.bean.DynamicsBean;
import com.obtabex.longxianghealth.bean.PushDetailsBean;
import com.obtabex.longxianghealth.bean.PushMessageBean;
import com.obtabex.longxianghealth.bean.TeamIntroductionBean;

public interface MineContract {

    interface MineView extends BaseView {

        void setUserInfo(DoctorBean data);
    }

    interface UserInfoView extends BaseView {

        /**
         * MineView and UserInfoView declare the same setUserInfo signature, so one class can
         * implement both with a single method.
         */
        void setUserInfo(DoctorBean data);

        void editSuccess();

        void uploadImageSuccess(String url);
    }


    interface DynamicsView extends BaseView {

        void setDynamicsL(DynamicsBean data);

        void addSuccess();

        void uploadImageSuccess(String url);

    }

    interface TeamListView extends BaseView {

        void setTeamList(DoctorTeamBean data);
    }

    interface TeamIntroductionView extends BaseView {

        void setTeamIntroduction(TeamIntroductionBean data);
    }

    interface MyBusinessView extends BaseView {

        void setBusiness(BusinessCardBean data);
    }

    interface Feedback extends BaseView {

        void submitSuccess();
    }

    interface PushView extends BaseView {

        void setPushList(PushMessageBean data);

        /**
         * Detail data comes through its own callback, separate from the list.
         */
        void setPushDetails(PushDetailsBean data);
    }
}
