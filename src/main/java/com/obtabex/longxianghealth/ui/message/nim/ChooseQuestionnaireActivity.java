/*
 * Lets the user pick a questionnaire from a paged list and hands the chosen one back to the screen
 * that opened it. A caller starts it through startActivityForResult with a resident IM account,
 * which initData reads. initView sets up the list and asks the presenter for page 1. The presenter
 * answers through setSiteQuestionnaire, which fills the adapter and sets up loading of the next
 * page. Tapping a row builds a questionnaire URL, returns it with the item name as RESULT_OK
 * extras and closes the screen; the detail action instead opens the same page in a web view, using
 * the logged-in user's IM account rather than the resident's.
 */
package com.obtabex.longxianghealth.ui.message.nim;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.ServiceFactory;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.adapter.SiteQuestionnaireAdapter;
import com.obtabex.longxianghealth.bean.SiteQuestionnaireBean;
import com.obtabex.longxianghealth.iview.MessageContract;
import com.obtabex.longxianghealth.presenter.MessagePresenterContract;
import com.obtabex.longxianghealth.ui.WebActivity;

public class ChooseQuestionnaireActivity extends BaseMvpActivity<MessageContract.ChooseQuestionnaireView, MessagePresenterContract.ChooseQuestionnairePresenter> implements MessageContract.ChooseQuestionnaireView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    /**
     * Created in initView; initListener registers every listener on it, so it must exist before
     * initListener runs.
     */
    private SiteQuestionnaireAdapter adapter;
    /**
     * IM account of the resident, taken from the launching intent; it becomes the idcard_im value
     * of the URL returned to the caller.
     */
    private String residentIm;
    /**
     * Public request code that a caller can pass to startActivityForResult.
     */
    public static final int GET_QUESTIONNAIRE = 1005;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_questionnaire;
    }

    @Override
    protected void initData() {
        // Null when the caller omitted the extra; string concatenation would then put the text
        // null into the URL.
        residentIm = getIntent().getStringExtra("residentIm");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // Divider line of 0.6 dp, converted to pixels for the current screen density.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, .6f)));
        easyRecyclerView.setAdapter(adapter = new SiteQuestionnaireAdapter(context));

        // Loads page 1 only while isFirst is set; setSiteQuestionnaire clears the flag once a page
        // has arrived. Assigning page = 1 also resets the shared page counter.
        if (isFirst) {
            presenter.querySiteQuestionnaire(page = 1);
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Server host plus the item's site id, the resident's IM account, the item's pid
                // as themeid and its answer count.
                String url = ServiceFactory.getHost() + "/ResidentApp/Health/QuestionnaireQuestion?siteid="+adapter.getItem(position).getSiteid()+"&idcard_im="+residentIm+"&themeid="+adapter.getItem(position).getPid()+"&answer_number="+adapter.getItem(position).getAnswer_number();

                Intent intent = new Intent();
                intent.putExtra("url",url);
                intent.putExtra("title",adapter.getItem(position).getName());
                // The caller reads the url and title extras in its onActivityResult.
                ChooseQuestionnaireActivity.this.setResult(Activity.RESULT_OK,intent);
                backHelper.backward();

            }
        });
        adapter.setOnHandlerListener(new SiteQuestionnaireAdapter.OnHandlerListener() {
            @Override
            public void onClickDetail(int position) {
                // Unlike a row tap, this uses the logged-in user's IM account and opens the page
                // here instead of returning it.
                String url = ServiceFactory.getHost() + "/ResidentApp/Health/QuestionnaireQuestion?siteid="+adapter.getItem(position).getSiteid()+"&idcard_im="+ UserManager.getInstance().getUser().getIm_account()+"&themeid="+adapter.getItem(position).getPid()+"&answer_number="+adapter.getItem(position).getAnswer_number();
                WebActivity.openWeb(activity, url);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets page to 1, so setSiteQuestionnaire clears the list before
                // adding the fresh items.
                presenter.querySiteQuestionnaire(page = 1);
            }
        });
    }

    /**
     * Empty, so no extra indicator is shown; the list's own refresh spinner is the only loading
     * feedback.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public MessagePresenterContract.ChooseQuestionnairePresenter initPresenter() {
        return new MessagePresenterContract.ChooseQuestionnairePresenter();
    }

    @Override
    public void setSiteQuestionnaire(SiteQuestionnaireBean data) {
        isFirst = false;
        int total = data.getTotal();
        // Page 1 replaces the list contents; any later page appends to it.
        if (page <= 1) adapter.clear();

        // Assumes ten items per page. With total 25, page 2 gives 25 > 20, so another page is
        // requested; page 3 gives 25 <= 30 and the list shows its no-more footer.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((SiteQuestionnaireBean.ItemsBean[]) null);
        } else {
            adapter.addAll(data.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // Pre-increments page so the next response is checked against the new page
                    // number.
                    presenter.querySiteQuestionnaire(++page);
                }
            });
        }
    }
    /**
     * Opens the chooser with the resident's IM account; the result comes back to the given
     * activity under REQUEST_CODE.
     */
    public static void startActivityForResult(Activity activity, String residentIm,int REQUEST_CODE) {
        Intent intent = new Intent();
        intent.putExtra("residentIm", residentIm);
        intent.setClass(activity, ChooseQuestionnaireActivity.class);
        activity.startActivityForResult(intent,REQUEST_CODE);
    }
}
