/*
 * Groups view contracts for messaging screens: a home page, a message list with details and status
 * updates, reports, task reports and questionnaire selection. Each nested interface extends
 * BaseView and only receives results, either a loaded bean or a no-argument success signal.
 */
package com.obtabex.longxianghealth.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.longxianghealth.bean.MessageBean;
import com.obtabex.longxianghealth.bean.MessageHomeBean;
import com.obtabex.longxianghealth.bean.ReportDetailsBean;
import com.obtabex.longxianghealth.bean.ReportHomeBean;
import com.obtabex.longxianghealth.bean.ReportListBean;
import com.obtabex.longxianghealth.bean.SiteQuestionnaireBean;
import com.obtabex.longxianghealth.bean.SystemMessageDetailsBean;

import java.util.List;

public interface MessageContract {

    interface MessageHomeView extends BaseView {

        void setData(MessageHomeBean data);

        /**
         * Gets only the item list of a ReportHomeBean, not the whole bean.
         */
        void setReportData(List<ReportHomeBean.ItemBean> data);
    }

    interface MessageListView extends BaseView {

        /**
         * Receives the deleted item itself, which lets the view find that exact entry in its list.
         */
        void deleteMessageSuccess(MessageBean.ItemsBean bean);

        void setMessageList(MessageBean data);

        void setMessageDetails(SystemMessageDetailsBean data);

        void updateMessageStatusSuccess();
    }

    interface ReportView extends BaseView {

        void setReportList(ReportListBean data);

        void setReportDetails(ReportDetailsBean data);

        void addMissionSuccess();
    }

    interface TaskReportView extends BaseView {

        void taskSuccess();
    }

    interface ChooseQuestionnaireView extends BaseView {

        void setSiteQuestionnaire(SiteQuestionnaireBean data);
    }
}
