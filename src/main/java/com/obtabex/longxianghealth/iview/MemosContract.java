/*
 * Groups three view contracts for memo screens: a memo list, appointment details and sign details.
 * Each pairs a setData call for its loaded bean with a success callback.
 */
package com.obtabex.longxianghealth.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.longxianghealth.bean.AppointmentDetailsBean;
import com.obtabex.longxianghealth.bean.DoctorAssessmentInforBean;
import com.obtabex.longxianghealth.bean.MemosListBean;

public interface MemosContract {

    interface MemosHomeView extends BaseView {

        void setData(MemosListBean data);

        void handleSuccess(String msg);
    }

    interface AppointmentDetailsView extends BaseView {

        void setData(AppointmentDetailsBean data);

        void handleSuccess(String msg);
    }

    interface SignDetailsView extends BaseView {

        void setData(DoctorAssessmentInforBean data);

        /**
         * Unlike its siblings, this takes a code string rather than a message.
         */
        void hanldeSuccess(String code);

    }
 }
