/*
 * Presenters for the message home, message list, parsing-report, task-parsing and
 * questionnaire-picker screens. Every request follows the same chain: a FactoryInters service
 * comes from ServiceFactory, DefaultTransformer is applied, and an RxSubscriber built with the
 * presenter's mView receives the result. Most onNext handlers check that mView is still non-null
 * before passing the result to a view callback. Several requests are scoped by the org, team or
 * doctor id of the user held by UserManager, which is read at the moment each request is built.
 */
package com.obtabex.longxianghealth.presenter;

import android.text.TextUtils;

import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.api.FactoryInters;
import com.obtabex.longxianghealth.bean.MessageBean;
import com.obtabex.longxianghealth.bean.MessageHomeBean;
import com.obtabex.longxianghealth.bean.ReportDetailsBean;
import com.obtabex.longxianghealth.bean.ReportHomeBean;
import com.obtabex.longxianghealth.bean.ReportListBean;
import com.obtabex.longxianghealth.bean.SiteQuestionnaireBean;
import com.obtabex.longxianghealth.bean.SystemMessageDetailsBean;
import com.obtabex.longxianghealth.iview.MessageContract;

import java.util.HashMap;
import java.util.Map;

public interface MessagePresenterContract {

    /**
     * Feeds the message home view from two independent requests, getData and getReportList. Each
     * delivers its result through its own view callback, so they can be called in any order.
     */
    class MessageHomePresenter extends BasePresenter<MessageContract.MessageHomeView> {


        //获取消息信息
        public void getData() {
            // Takes no parameters and hands the whole MessageHomeBean to setData without
            // inspecting it.
            ServiceFactory.createService(FactoryInters.class)
                    .getReIndexPush()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MessageHomeBean>(mView) {
                        @Override
                        public void onNext(MessageHomeBean data) {
                            // The response can arrive after mView has become null; returning here
                            // drops the result instead of calling into a missing view.
                            if (MessageHomePresenter.this.mView == null) return;
                            MessageHomePresenter.this.mView.setData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // Failures go to RxSubscriber's own error handling, which was given
                            // mView when the subscriber was constructed.
                            super.onError(ex);
                        }
                    });
        }

        //获取解析进行中的数据
        public void getReportList() {
            // Scoped to the current user's org id and team id, both read from UserManager when the
            // request is built.
            ServiceFactory.createService(FactoryInters.class)
                    .analysisReminder(UserManager.getInstance().getUser().getOrg_id(), UserManager.getInstance().getUser().getTeam_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReportHomeBean>(mView) {
                        @Override
                        public void onNext(ReportHomeBean data) {
                            if (MessageHomePresenter.this.mView == null) return;
                            // A null bean is forwarded as null rather than unwrapped, so
                            // setReportData must accept null. Otherwise only the item part of the
                            // bean reaches the view.
                            if (data == null) {
                                MessageHomePresenter.this.mView.setReportData(null);
                            } else {
                                MessageHomePresenter.this.mView.setReportData(data.getItem());
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Drives the message list view: paged listing, status update, delete, mark-as-read and detail
     * lookup. Each request is independent and reports back through its own view callback.
     */
    class MessageListPresenter extends BasePresenter<MessageContract.MessageListView> {

        //获取系统信息和代办事项列表
        public void getMessageList(int sendtype, int pageindex) {
            // Status is fixed to "3" and page size to 10; only sendtype and pageindex come from
            // the caller. For example, getMessageList(1, 2) sends status "3", sendtype 1,
            // pageindex 2 and pagesize 10.
            Map<String, Object> map = new HashMap<>();
            map.put("status", "3");
            map.put("sendtype", sendtype);
            map.put("pageindex", pageindex);
            map.put("pagesize", 10);
            ServiceFactory.createService(FactoryInters.class)
                    .getPushListByType(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MessageBean>(mView) {
                        @Override
                        public void onNext(MessageBean data) {
                            if (MessageListPresenter.this.mView == null) return;
                            // The whole bean is passed on, so deciding whether more pages exist is
                            // left to the view.
                            MessageListPresenter.this.mView.setMessageList(data);

                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });

        }

        //更新反馈信息状态
        public void updateMessageStatus(int push_type) {
            // Keyed by the current user's doctor id and the caller's push_type, with no message id
            // involved.
            ServiceFactory.createService(FactoryInters.class)
                    .updateMessageStatus(UserManager.getInstance().getUser().getDoctor_id(), push_type)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (MessageListPresenter.this.mView == null) return;
                            MessageListPresenter.this.mView.updateMessageStatusSuccess();
                        }

                        // This empty override keeps failures from reaching super.onError, so a
                        // failed status update produces no view callback at all.
                        @Override
                        protected void onError(ApiException ex) {
                        }

                    });
        }

        //消息删除
        public void delete(MessageBean.ItemsBean message) {
            // Only the message id is sent, but the item itself is captured. On success,
            // deleteMessageSuccess therefore receives the same object the caller passed in, which
            // the view can use to find that entry.
            ServiceFactory.createService(FactoryInters.class)
                    .deleteMessage(message.getId())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (MessageListPresenter.this.mView == null) return;
                            MessageListPresenter.this.mView.deleteMessageSuccess(message);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        //已读
        public void read(String message_id, int message_type, int message_state) {
            // On success the view is never notified because onNext is empty; errors still go
            // through the default handling.
            ServiceFactory.createService(FactoryInters.class)
                    .readNotification(message_id, message_type, message_state)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        //获取系统信息详情
        public void getMessageDetails(String id) {
            // Looks up a single system message by id and passes the detail bean straight to
            // setMessageDetails.
            ServiceFactory.createService(FactoryInters.class)
                    .getPushListById(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SystemMessageDetailsBean>(mView) {
                        @Override
                        public void onNext(SystemMessageDetailsBean data) {
                            if (MessageListPresenter.this.mView == null) return;
                            MessageListPresenter.this.mView.setMessageDetails(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

    }

    /**
     * Serves the parsing-report screens: the paged task list, single-task detail, and adding a
     * task to the doctor's missions.
     */
    class ReportPresenter extends BasePresenter<MessageContract.ReportView> {

        //获取解析列表数据
        public void getReportList(int page) {
            // The page number is passed through unchanged, and the list is scoped to the current
            // user's org id and team id.
            ServiceFactory.createService(FactoryInters.class)
                    .taskParsingList(UserManager.getInstance().getUser().getOrg_id(), UserManager.getInstance().getUser().getTeam_id(), page)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReportListBean>(mView) {
                        @Override
                        public void onNext(ReportListBean data) {
                            if (ReportPresenter.this.mView == null) return;
                            ReportPresenter.this.mView.setReportList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        //任务详情
        public void getReportDetails(String id) {
            // Fetches one task by id and forwards the detail bean to setReportDetails unchanged.
            ServiceFactory.createService(FactoryInters.class)
                    .taskParsingDetailed(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReportDetailsBean>(mView) {
                        @Override
                        public void onNext(ReportDetailsBean data) {
                            if (ReportPresenter.this.mView == null) return;
                            ReportPresenter.this.mView.setReportDetails(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        //加入医生任务
        public void addMission(String row_id, String empi, String site) {
            // TextUtils.isEmpty is true for both null and "", so a missing site is always sent as
            // an empty string. For example, addMission("r1", "e1", null) sends site "".
            ServiceFactory.createService(FactoryInters.class)
                    .doctorsTheTask(row_id, empi, TextUtils.isEmpty(site) ? "" : site)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (ReportPresenter.this.mView == null) return;
                            ReportPresenter.this.mView.addMissionSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

    }

    /**
     * Submits a doctor's parsing text for a task, validating it locally before any request is
     * made.
     */
    class TaskReportPresenter extends BasePresenter<MessageContract.TaskReportView> {

        //提交任务解析
        public void taskReport(String task_id, String empi, String record_content) {
            // An empty or null record_content shows a prompt through the view and returns early,
            // so no request is sent.
            if (TextUtils.isEmpty(record_content)) {
                mView.showMessage("请输入解析内容");
                return;
            }
            // The body combines the caller's task id, empi and content with the current doctor's
            // image url, org id, name and team id, all read from UserManager at submit time.
            Map<String, Object> map = new HashMap<>();
            map.put("task_id", task_id);
            map.put("record_content", record_content);
            map.put("doctor_img_url", UserManager.getInstance().getUser().getImg_url());
            map.put("doctor_org_id", UserManager.getInstance().getUser().getOrg_id());
            map.put("doctor_name", UserManager.getInstance().getUser().getUser_name());
            map.put("empi", empi);
            map.put("doctor_team_id", UserManager.getInstance().getUser().getTeam_id());
            ServiceFactory.createService(FactoryInters.class)
                    .doctorParsesTheTask(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            // Success is only signalled through taskSuccess; the response body is
                            // not used.
                            if (TaskReportPresenter.this.mView == null) return;
                            TaskReportPresenter.this.mView.taskSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }


    }

    /**
     * Loads the questionnaire list for the picker screen one page at a time.
     */
    class ChooseQuestionnairePresenter extends BasePresenter<MessageContract.ChooseQuestionnaireView> {

        //获取问卷列表
        public void querySiteQuestionnaire(int pageindex) {
            // The page size goes to the service as the string "10", unlike the integer pagesize
            // used by getMessageList.
            ServiceFactory.createService(FactoryInters.class)
                    .querySiteQuestionnaire(pageindex, "10")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SiteQuestionnaireBean>(mView) {
                        // No onError override here, so failures fall through to RxSubscriber's
                        // default handling.
                        @Override
                        public void onNext(SiteQuestionnaireBean data) {
                            if (ChooseQuestionnairePresenter.this.mView == null) return;
                            ChooseQuestionnairePresenter.this.mView.setSiteQuestionnaire(data);
                        }
                    });
        }

    }
}
