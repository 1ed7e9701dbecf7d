/*
 * Three presenters for the memo task screens, each sending requests through ServiceFactory's
 * FactoryInters and passing results to its own MemosContract view. MemosPresenter loads a paged
 * task list, SignDetailsPresenter loads an assessment record and AppointmentDetailsPresenter loads
 * one reservation. All three can accept or cancel a reservation by id with a remark. Success of
 * accept or cancel is reported through one view callback with the tag "acceptReservate" or
 * "cancelReservate", so the view tells the two apart by that string. Errors are left to
 * RxSubscriber's own handling, and no view callback runs on failure.
 */
package com.obtabex.longxianghealth.presenter;

import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.longxianghealth.api.FactoryInters;
import com.obtabex.longxianghealth.bean.AppointmentDetailsBean;
import com.obtabex.longxianghealth.bean.DoctorAssessmentInforBean;
import com.obtabex.longxianghealth.bean.MemosListBean;
import com.obtabex.longxianghealth.iview.MemosContract;

import java.util.HashMap;
import java.util.Map;

public interface MemosPresenterContract {

    /**
     * Backs the memo home view with a paged task list and the two reservation actions.
     */
    class MemosPresenter extends BasePresenter<MemosContract.MemosHomeView> {

        /**
         * The request map uses the keys type, dostate, pageindex and pagesize. pagesize is fixed
         * at 10, so callers choose only which page comes back, never how many items it holds.
         */
        public void getData(int type, int dostate, int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("dostate", dostate);
            map.put("pageindex", page);
            map.put("pagesize", 10);
            // The presenter keeps no request state; each call builds its own service and
            // subscriber.
            ServiceFactory.createService(FactoryInters.class)
                    .getDoTasksList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MemosListBean>(mView) {
                        @Override
                        public void onNext(MemosListBean data) {
                            // Skips the view if it was cleared before the response arrived.
                            if (MemosPresenter.this.mView != null) {
                                MemosPresenter.this.mView.setData(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Sends the reservation id and remark. On success the view gets the tag acceptReservate;
         * the response body is ignored.
         */
        public void acceptTasksAgendaReservate(String id, String remark) {
            ServiceFactory.createService(FactoryInters.class)
                    .acceptTasksAgendaReservate(id, remark)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (MemosPresenter.this.mView != null) {
                                MemosPresenter.this.mView.handleSuccess("acceptReservate");
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Same shape as accept, but with the cancel endpoint and the tag cancelReservate. The tag
         * is the only thing that tells the view which action finished.
         */
        public void cancelTasksAgendaReservate(String id, String remark) {
            ServiceFactory.createService(FactoryInters.class)
                    .cancelTasksAgendaReservate(id, remark)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (MemosPresenter.this.mView != null) {
                                MemosPresenter.this.mView.handleSuccess("cancelReservate");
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
     * Backs the signing details view. It loads the assessment record for a person identified by
     * empi, id card and phone, and offers the same accept and cancel calls.
     */
    class SignDetailsPresenter extends BasePresenter<MemosContract.SignDetailsView> {

        /**
         * All three identifiers are passed on to the endpoint without checks here.
         */
        public void doctorAssessmentInfor(String empi, String idcard, String user_phone) {
            ServiceFactory.createService(FactoryInters.class)
                    .doctorAssessmentInfor(empi, idcard, user_phone)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DoctorAssessmentInforBean>(mView) {
                        @Override
                        public void onNext(DoctorAssessmentInforBean data) {
                            if (SignDetailsPresenter.this.mView != null) {
                                SignDetailsPresenter.this.mView.setData(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // Only the base handler runs, so the view keeps whatever data it had.
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Same request as MemosPresenter's accept, but the view callback is hanldeSuccess, spelled
         * as SignDetailsView declares it.
         */
        public void acceptTasksAgendaReservate(String id, String remark) {
            ServiceFactory.createService(FactoryInters.class)
                    .acceptTasksAgendaReservate(id, remark)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (SignDetailsPresenter.this.mView != null) {
                                SignDetailsPresenter.this.mView.hanldeSuccess("acceptReservate");
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Reports cancelReservate through hanldeSuccess on success.
         */
        public void cancelTasksAgendaReservate(String id, String remark) {
            ServiceFactory.createService(FactoryInters.class)
                    .cancelTasksAgendaReservate(id, remark)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (SignDetailsPresenter.this.mView != null) {
                                SignDetailsPresenter.this.mView.hanldeSuccess("cancelReservate");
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
     * Backs the appointment details view for one reservation, with the same accept and cancel
     * calls as the other two presenters.
     */
    class AppointmentDetailsPresenter extends BasePresenter<MemosContract.AppointmentDetailsView> {

        /**
         * Fetches a single reservation by id and hands the bean straight to the view.
         */
        public void getData(String id) {
            ServiceFactory.createService(FactoryInters.class)
                    .getReservationItem(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AppointmentDetailsBean>(mView) {
                        @Override
                        public void onNext(AppointmentDetailsBean data) {
                            if (AppointmentDetailsPresenter.this.mView != null) {
                                AppointmentDetailsPresenter.this.mView.setData(data);
                            }
                        }

                        // Failure handling is entirely RxSubscriber's.
                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * After an accept here the view gets acceptReservate; any reload of the details is up to
         * the view.
         */
        public void acceptTasksAgendaReservate(String id, String remark) {
            ServiceFactory.createService(FactoryInters.class)
                    .acceptTasksAgendaReservate(id, remark)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            // Same null guard as the other success callbacks.
                            if (AppointmentDetailsPresenter.this.mView != null) {
                                AppointmentDetailsPresenter.this.mView.handleSuccess("acceptReservate");
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Cancel mirrors accept, with the cancelReservate tag.
         */
        public void cancelTasksAgendaReservate(String id, String remark) {
            ServiceFactory.createService(FactoryInters.class)
                    .cancelTasksAgendaReservate(id, remark)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (AppointmentDetailsPresenter.this.mView != null) {
                                AppointmentDetailsPresenter.this.mView.handleSuccess("cancelReservate");
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
