/*
 * Shows a paged list of memos of one type, taken from the "memosType" argument, in an
 * EasyRecyclerView whose rows open details, accept, refuse, call or open a person's page. Loading
 * goes through the presenter's getData(memosType, dostate, page), and the presenter answers
 * through setData, which appends pages of ten or ends paging. The inherited page, isFirst and
 * isRefresh fields are shared by every load path. Page 1 is reloaded by pull-to-refresh,
 * handleSuccess, setDostate, a matching MessageEvent and a result of 1024 from a details screen.
 * initData must run before initView, because the adapter is built with memosType, and the adapter
 * must exist before initListener attaches its handlers.
 */
package com.obtabex.longxianghealth.ui.memos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.ui.LazyLoadMvpFragment;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.MemosAdapter;
import com.obtabex.longxianghealth.bean.MemosListBean;
import com.obtabex.longxianghealth.bean.MessageEvent;
import com.obtabex.longxianghealth.iview.MemosContract;
import com.obtabex.longxianghealth.presenter.MemosPresenterContract;
import com.obtabex.longxianghealth.ui.WebActivity;
import com.obtabex.longxianghealth.ui.message.report.ReportDetailsActivity;
import com.obtabex.longxianghealth.ui.person.PersonActivity;
import com.obtabex.longxianghealth.widget.HSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemosItemFragment extends LazyLoadMvpFragment<MemosContract.MemosHomeView, MemosPresenterContract.MemosPresenter>
        implements MemosContract.MemosHomeView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private MemosAdapter adapter;
    /**
     * Default of 1 is replaced in initData and is then sent with every getData call and given to
     * the adapter.
     */
    private int memosType = 1;
    /**
     * Sent with every request; setDostate changes it and reloads from page 1.
     */
    private int dostate = 1;

    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Relies on the bundle put in place by newInstance.
        memosType = getArguments().getInt("memosType");
    }

    public static MemosItemFragment newInstance(int memosType) {
        Bundle args = new Bundle();
        args.putInt("memosType", memosType);
        MemosItemFragment fragment = new MemosItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // Rows are separated by 10dp gaps in the background colour.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new MemosAdapter(context, memosType));
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Assigning page = 1 inside the call resets the shared paging counter and requests
                // the first page in one step.
                presenter.getData(memosType, dostate, page = 1);
            }
        });
        adapter.setOnHandlerListener(new MemosAdapter.OnHandlerListener() {
            @Override
            public void onClick(int memosType, int position) {
                // Switches on the type the adapter reports, which shadows the field. Type 5 opens
                // the report by objid, type 1 opens the appointment by id, type 4 opens sign
                // details with empi, id card and phone, and other types do nothing.
                switch (memosType) {
                    case 5:
                        Intent intent = new Intent(context, ReportDetailsActivity.class);
                        // Concatenating with an empty string turns the numeric id into the String
                        // extra the detail screen reads.
                        intent.putExtra("id", adapter.getItem(position).getObjid() + "");
                        backHelper.forward(intent, 0);
                        break;
                    case 1:
                        intent = new Intent(context, AppointmentDetailsActivity.class);
                        intent.putExtra("id", adapter.getItem(position).getId() + "");
                        backHelper.forward(intent, 0);
                        break;
                    case 4:
                        intent = new Intent(context, MemosSignActivity.class);
                        intent.putExtra("empi", adapter.getItem(position).getEmpi());
                        intent.putExtra("idcard", adapter.getItem(position).getCardno());
                        intent.putExtra("user_phone", adapter.getItem(position).getUserphone());
                        backHelper.forward(intent, 0);
                        break;
                }
            }

            @Override
            public void onAcceptReservate(int memosType, int position) {
                // Type 1 asks for a remark, which may be empty, before accepting. Type 2 opens the
                // item's linkurl in a web page instead.
                switch (memosType) {
                    case 1:
                        HSelector.edit(context, "备注", new HSelector.TransparentDialogListener.OnEdit() {
                            @Override
                            public void onEdit(AlertDialog dialog, String value) {
                                // The dialog closes as soon as the request is sent, not when it
                                // succeeds.
                                presenter.acceptTasksAgendaReservate(adapter.getItem(position).getId() + "", value);
                                dialog.dismiss();
                            }
                        });
                        break;
                    case 2:
                        // Casts the context, so the host must be a BaseActivity.
                        WebActivity.openWeb((BaseActivity) MemosItemFragment.this.context, adapter.getItem(position).getLinkurl());
                        break;
                }
            }

            @Override
            public void onDisagreeReservate(int position) {
                HSelector.edit(context, "请输入拒绝理由", new HSelector.TransparentDialogListener.OnEdit() {
                    @Override
                    public void onEdit(AlertDialog dialog, String value) {
                        // A refusal needs a reason: empty input keeps the dialog open and only
                        // shows a message.
                        if (TextUtils.isEmpty(value)) {
                            showMessage("理由不能为空");
                        } else {
                            presenter.cancelTasksAgendaReservate(adapter.getItem(position).getId() + "", value);
                            dialog.dismiss();
                        }
                    }
                });

            }

            @Override
            public void onCellPerson(int position) {
                HUtil.call(context,adapter.getItem(position).getUserphone());
            }

            @Override
            public void onWriteAccess(int position) {
            }

            @Override
            public void onSeePersonHomePage(int position) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("empi", adapter.getItem(position).getEmpi());
                backHelper.forward(intent);
            }
        });
    }

    /**
     * Paging assumes ten items per page. With a total of 25, page 2 gives 25 <= 20, which is
     * false, so the items are added and a load-more listener is installed; page 3 gives 25 <= 30,
     * so "no more" is shown.
     */
    @Override
    public void setData(MemosListBean bean) {
        // Once data arrives, later loads no longer use the full-screen progress or error views.
        isFirst = false;
        int totalRecord = bean.getTotal();
        // A first page replaces the list, and later pages append to it.
        if (page <= 1) {
            adapter.clear();
        }

        if (bean.getItems() == null) {
            easyRecyclerView.showEmpty();
        }

        if (totalRecord <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(bean.getItems());
            adapter.addAll((MemosListBean.ItemsBean[]) null);
        } else {
            adapter.addAll(bean.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // Marks the coming load as an append, unlike the event and result reloads,
                    // which set it true.
                    isRefresh = false;
                    // Pre-increment advances the shared counter before the request, so the next
                    // setData compares against the new page.
                    presenter.getData(memosType, dostate, ++page);
                }
            });
        }
    }

    @Override
    public void handleSuccess(String type) {
        // Any success type reloads from the first page.
        presenter.getData(memosType, dostate, page = 1);
    }

    @Override
    public MemosPresenterContract.MemosPresenter initPresenter() {
        return new MemosPresenterContract.MemosPresenter();
    }

    @Override
    public void showLoading() {
        // The progress view is only for the first load; pull-to-refresh shows its own spinner.
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only before any data has arrived.
        if (isFirst && easyRecyclerView != null) {
            easyRecyclerView.showError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    public int getDostate() {
        return dostate;
    }

    public void setDostate(int dostate) {
        this.dostate = dostate;
        // Calls the presenter directly, so the presenter must already exist.
        presenter.getData(memosType, dostate, page = 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the list whose type matches the event reloads.
        if (event.getType() == memosType) {
            isRefresh = true;
            presenter.getData(memosType, dostate, page = 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 comes from the details screens once a memo has changed.
        if (resultCode == 1024) {
            isRefresh = true;
            presenter.getData(memosType, dostate, page = 1);
        }
    }

    @Override
    protected void lazyLoad() {
        // Fetches only until the first data arrives, so returning to the tab does not load again.
        if (isFirst) {
            presenter.getData(memosType, dostate, page = 1);
        }
    }

}
