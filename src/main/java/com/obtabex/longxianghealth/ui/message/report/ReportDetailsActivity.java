/*
 * Shows one report task: its title, content, creation time, price and images. An action button
 * changes its label and effect with the task status and with whether the current doctor owns the
 * task. initView requests details by the id extra; the presenter answers through setReportDetails,
 * which stores the bean the button handler later reads. Tapping an image zooms it into a
 * full-screen PhotoView over a fading background, and back or a tap on the photo reverses that.
 * After a claim succeeds, or after the edit screen returns 1024, the details are fetched again so
 * the button follows the new status.
 */
package com.obtabex.longxianghealth.ui.message.report;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.jaeger.library.StatusBarUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.PriceTextView;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.adapter.ReportImageAdapter;
import com.obtabex.longxianghealth.bean.ReportDetailsBean;
import com.obtabex.longxianghealth.bean.ReportListBean;
import com.obtabex.longxianghealth.iview.MessageContract;
import com.obtabex.longxianghealth.presenter.MessagePresenterContract;
import com.obtabex.longxianghealth.widget.HSelector;

public class ReportDetailsActivity extends BaseMvpActivity<MessageContract.ReportView, MessagePresenterContract.ReportPresenter> implements MessageContract.ReportView {
    @BindView(R.id.reportDetails_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.reportDetails_tv_title)
    TextView tvTitle;
    @BindView(R.id.reportDetails_tv_content)
    TextView tvContent;
    @BindView(R.id.reportDetails_tv_imgTag)
    TextView tvImgTag;
    @BindView(R.id.reportDetails_recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.reportDetails_tv_timeAndType)
    TextView tvTimeAndType;
    @BindView(R.id.reportDetails_tv_price)
    PriceTextView tvPrice;
    @BindView(R.id.reportDetails_relative_submit)
    RelativeLayout relativeSubmit;
    @BindView(R.id.reportDetails_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.parent)
    FrameLayout mParent;
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.photoView)
    PhotoView mPhotoView;

    /**
     * Two-column image grid; its items also supply the URLs for zooming and saving.
     */
    private ReportImageAdapter imageAdapter;
    private String id = "";
    /**
     * Null until the first response arrives, so before that the submit click does nothing.
     */
    ReportDetailsBean reportDetailsBean;

    /**
     * Position and size of the tapped thumbnail, kept so animaTo can shrink the photo back into
     * the same spot.
     */
    Info mInfo;
    /**
     * Fade-in and fade-out for the dark background; initData sets each to 300 ms.
     */
    AlphaAnimation in = new AlphaAnimation(0f, 1f);
    AlphaAnimation out = new AlphaAnimation(1f, 0f);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_details;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");

        in.setDuration(300);
        out.setDuration(300);
    }

    @Override
    protected void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
            setDarkStatusIcon(true);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        }
    }

    @Override
    protected void initView() {
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerImg.setAdapter(imageAdapter = new ReportImageAdapter(context));
        mPhotoView.enable();
        // Hidden until setReportDetails decides from the status whether the button applies.
        relativeSubmit.setVisibility(View.GONE);
        presenter.getReportDetails(id);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getReportDetails(id);
            }
        });

        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation without fill-after restores the view when it ends, so the
                // background is hidden here to keep it from popping back to full opacity.
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageAdapter.setOnHandleListener(new ReportImageAdapter.OnHandleListener() {
            @Override
            public void onClick(ImageView imageView, int position) {
                // Captures the thumbnail's bounds before the overlay appears, so the zoom starts
                // from where the image sits in the grid.
                mInfo = PhotoView.getImageViewInfo(imageView);
                ImageLoadTool.picassoLoad(context, mPhotoView, imageAdapter.getItem(position).getImg(), R.drawable.ic_default_icon);
                mBg.startAnimation(in);
                mBg.setVisibility(View.VISIBLE);

                mParent.setVisibility(View.VISIBLE);//让外层布局进行显示
                mPhotoView.animaFrom(mInfo);
            }

            @Override
            public void onLongClick(ImageView imageView, int position) {
                // A long press asks for confirmation before saving the image to the gallery.
                HSelector.choose(context, "您要保存该图片至相册吗？", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        ImageLoadTool.savePicture(context, imageAdapter.getItem(position).getImg());
                        showMessage("图片已保存");
                    }
                });
            }
        });
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is hidden only in the callback after the shrink animation finishes,
                // so the image stays visible while it moves back.
                mBg.startAnimation(out);
                mPhotoView.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        mParent.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * 点击返回时调用
     */
    @Override
    public void onBackPressed() {
        // While a zoomed image is showing, back closes the image first instead of leaving the
        // screen.
        if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(out);
            mPhotoView.animaTo(mInfo, new Runnable() {
                @Override
                public void run() {
                    mParent.setVisibility(View.GONE);
                }
            });
        } else {
            super.onBackPressed();
        }

    }

    @OnClick(R.id.reportDetails_btn_submit)
    public void onViewClicked() {
        if (reportDetailsBean != null) {
            // The status is a numeric string. Status 1 claims the task after confirmation; 2 to 4
            // open the analysis screen, editable except at 4. For example, status 3 passes edit
            // true and status 4 passes edit false.
            switch (Integer.parseInt(reportDetailsBean.getTaskParsingDeta().getTask_status())) {
                case 0:
                    break;
                case 1:
                    HSelector.choose(context, "您确认要领取该任务吗？", new HSelector.TransparentDialogListener.onClick() {
                        @Override
                        public void onClick() {
                            // Calls the base class's showLoading, bypassing this class's override,
                            // which only shows the loading layout before the first response.
                            ReportDetailsActivity.super.showLoading();
                            presenter.addMission(reportDetailsBean.getTaskParsingDeta().getRow_id(), reportDetailsBean.getTaskParsingDeta().getEmpi(), reportDetailsBean.getTaskParsingDeta().getOwn_site());
                        }
                    });
                    break;
                case 2:
                case 3:
                case 4:
                    Intent intent = new Intent(context, AddReportTaskActivity.class);
                    intent.putExtra("task_id", reportDetailsBean.getTaskParsingDeta().getRow_id());
                    intent.putExtra("empi", reportDetailsBean.getTaskParsingDeta().getEmpi());
                    intent.putExtra("edit", Integer.parseInt(reportDetailsBean.getTaskParsingDeta().getTask_status()) != 4);
                    intent.putExtra("taskContent", reportDetailsBean.getTaskParsingDeta().getAnalyzeContent());
                    // Request code 0; onActivityResult checks only the result code.
                    backHelper.forward(intent, 0);
                    break;
            }
            // Marks this screen's own result as 1024 whenever details are loaded, whichever branch
            // ran.
            setResult(1024);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 comes from AddReportTaskActivity.taskSuccess; the task is reloaded to show its new
        // status and analysis.
        if (resultCode == 1024) {
            super.showLoading();
            presenter.getReportDetails(id);
        }
    }

    /**
     * Part of the shared report view contract; this screen shows no list, so the method does
     * nothing.
     */
    @Override
    public void setReportList(ReportListBean data) {

    }

    @Override
    public void setReportDetails(ReportDetailsBean data) {
        // After the first response, isFirst is false, so later reloads no longer switch the
        // LoadingLayout to its loading or no-network pages.
        isFirst = false;
        this.reportDetailsBean = data;
        tvTitle.setText(data.getTaskParsingDeta().getTask_title());
        tvContent.setText(data.getTaskParsingDeta().getTask_content());
        tvTimeAndType.setText(data.getTaskParsingDeta().getCreate_time());
        tvPrice.parsePrice(data.getTaskParsingDeta().getTask_price()).showSymbol("￥");
        imageAdapter.clear();
        imageAdapter.addAll(data.getImgdata());
        // The label is hidden only when the image list is null; an empty list still shows it.
        tvImgTag.setVisibility(data.getImgdata() == null? View.GONE : View.VISIBLE);

        // Status 0 and any unknown status hide the button. Status 1 offers claiming to anyone.
        // Statuses 2 to 4 show the button only to the doctor who owns the task: first to analyse,
        // then to view the analysis.
        switch (Integer.parseInt(data.getTaskParsingDeta().getTask_status())) {
            case 0:
                relativeSubmit.setVisibility(View.GONE);
                break;
            case 1:
                relativeSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setText("领取任务");
                break;
            case 2:
                // TextUtils.equals treats two null ids as equal, so a task with no doctor matches
                // a user with no doctor id.
                if (TextUtils.equals(data.getTaskParsingDeta().getDoctor_id(), UserManager.getInstance().getUser().getDoctor_id())) {
                    relativeSubmit.setVisibility(View.VISIBLE);
                    btnSubmit.setText("我要解析");
                } else {
                    relativeSubmit.setVisibility(View.GONE);
                }
                break;
            case 3:
            case 4:
                if (TextUtils.equals(data.getTaskParsingDeta().getDoctor_id(), UserManager.getInstance().getUser().getDoctor_id())) {
                    relativeSubmit.setVisibility(View.VISIBLE);
                    btnSubmit.setText("查看我的解析");
                } else {
                    relativeSubmit.setVisibility(View.GONE);
                }
                break;
            default:
                relativeSubmit.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void addMissionSuccess() {
        showMessage("领取任务成功");
        // Reloads so the new status replaces the claim button with the owner's analysis button.
        presenter.getReportDetails(id);
    }

    @Override
    public MessagePresenterContract.ReportPresenter initPresenter() {
        return new MessagePresenterContract.ReportPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the first load swaps in the no-network page; later failures keep the shown content
        // and rely on the base handling.
        if (isFirst) loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        if (isFirst) loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void hideLoading() {
        // Any finished request switches the layout to its content state, including after a
        // first-load failure that still delivered no data.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }


}
