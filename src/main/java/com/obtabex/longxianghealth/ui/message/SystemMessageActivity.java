/*
 * initView asks for page 1 of the messages of one sendType; setMessageList clears on page 1,
 * appends each response and either ends paging or arms load-more for the next page. A tap stores
 * the item in selected, marks it read and fetches its details, which setMessageDetails shows in a
 * dialog whose delete ends in deleteMessageSuccess removing the row.
 */
package com.obtabex.longxianghealth.ui.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.SystemMessageAdapter;
import com.obtabex.longxianghealth.bean.MessageBean;
import com.obtabex.longxianghealth.bean.SystemMessageDetailsBean;
import com.obtabex.longxianghealth.iview.MessageContract;
import com.obtabex.longxianghealth.presenter.MessagePresenterContract;
import com.obtabex.longxianghealth.widget.HSelector;

/**
 * System messages (sendType 1) or doctor advice (sendType 4): a paged list; a tap marks the message read and shows
 * it, with the choice to delete it.
 */
public class SystemMessageActivity extends BaseMvpActivity<MessageContract.MessageListView, MessagePresenterContract.MessageListPresenter> implements MessageContract.MessageListView {

    TitleBar titleBar;
    EasyRecyclerView easyRecyclerView;
    private SystemMessageAdapter adapter;
    /**
     * Read from the intent in initData; initView relies on it already being set, and every list,
     * read and status request passes it on.
     */
    private int sendType;
    private MessageBean.ItemsBean selected;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        sendType = getIntent().getIntExtra("sendType", 1);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titleBar);
        easyRecyclerView = findViewById(R.id.easyRecyclerView);
        // A sendType of 4 selects the doctor-advice title; any other value, including the default
        // 1, shows the system-message title.
        titleBar.setNameText(sendType == 4 ? "医生叮嘱" : "系统消息");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new SystemMessageAdapter(context));
        // The assignment inside the call resets page to 1, so setMessageList treats the response
        // as a first page and clears the list.
        presenter.getMessageList(sendType, page = 1);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getMessageList(sendType, page = 1);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selected = adapter.getItem(position);
                // Marks the item read with the same value 3 that setMessageDetails later writes
                // into the item's state.
                presenter.read(selected.getId(), sendType, 3);
                presenter.getMessageDetails(selected.getId());
            }
        });
    }

    @Override
    public void setMessageList(MessageBean data) {
        // The unread marks of the first page are shown before the server marks them read.
        if (isFirst) presenter.updateMessageStatus(sendType);
        isFirst = false;
        // Page 1 replaces the list instead of appending, which is how a pull to refresh drops the
        // old rows.
        if (page <= 1) adapter.clear();
        // Ten items per page: with total 25, page 2 gives 25 <= 20, false, and arms load-more,
        // while page 3 gives 25 <= 30 and shows no more. With null data paging also ends and no
        // items are added.
        if (data == null || data.getTotal() <= page * 10) {
            adapter.showNoMore();
            if (data != null) adapter.addAll(data.getItems());
            adapter.addAll((MessageBean.ItemsBean[]) null);
        } else {
            adapter.addAll(data.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // page is advanced before the request, so when the response arrives the check
                    // above compares against the page just loaded.
                    presenter.getMessageList(sendType, ++page);
                }
            });
        }
    }

    @Override
    public void setMessageDetails(SystemMessageDetailsBean data) {
        if (data == null || selected == null) return;
        // Held in a final local so the delete action removes the message shown, even if another
        // tap replaces selected while the dialog is open.
        final MessageBean.ItemsBean message = selected;
        // Only state 2 is changed locally, so the row looks read without reloading the list.
        if (message.getState() == 2) message.setState(3);
        adapter.notifyDataSetChanged();
        // The dialog body is title, send time, a blank line, then the content; of the two
        // listeners only the second deletes the message.
        HSelector.choose(context, true, data.getTitle() + "\n" + data.getSendtime() + "\n\n" + data.getContent(), "删除", "关闭",
                new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                    }
                }, new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        presenter.delete(message);
                    }
                });
    }

    @Override
    public void deleteMessageSuccess(MessageBean.ItemsBean bean) {
        adapter.remove(adapter.getAllData().indexOf(bean));
        showMessage("删除成功");
    }

    @Override
    public void updateMessageStatusSuccess() {
    }

    @Override
    public MessagePresenterContract.MessageListPresenter initPresenter() {
        return new MessagePresenterContract.MessageListPresenter();
    }

    @Override
    public void hideLoading() {
        // Also stops the pull-to-refresh spinner once a request finishes.
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }
}
