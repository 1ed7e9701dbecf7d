/*
 * Shows one push message in full: its title, time, text, image grid and the list of people it went
 * to. The message id comes from the "id" intent extra and is sent to the presenter, which answers
 * through setPushDetails; that method refills both lists on every answer. Tapping an image opens a
 * full-screen PhotoView overlay that grows out of the tapped thumbnail over a fading background.
 * The thumbnail geometry is kept in mInfo so that a tap on the overlay or the back key can shrink
 * the photo back to the same place. Loading and no-network states go to the full-page
 * LoadingLayout only while isFirst is set.
 */
package com.obtabex.longxianghealth.ui.mine.push;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.MessageImageAdapter;
import com.obtabex.longxianghealth.adapter.PushPeopleAdapter;
import com.obtabex.longxianghealth.bean.PushDetailsBean;
import com.obtabex.longxianghealth.bean.PushMessageBean;
import com.obtabex.longxianghealth.iview.MineContract;
import com.obtabex.longxianghealth.presenter.MinePresenterContract;
import com.obtabex.longxianghealth.ui.person.PersonActivity;
import com.obtabex.longxianghealth.widget.HSelector;

public class PushDetailsActivity extends BaseMvpActivity<MineContract.PushView, MinePresenterContract.PushPresenter>
        implements MineContract.PushView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.pushDetails_tv_title)
    TextView tvTitle;
    @BindView(R.id.pushDetails_tv_time)
    TextView tvTime;
    @BindView(R.id.pushDetails_tv_content)
    TextView tvContent;

    @BindView(R.id.pushDetails_recyclerPeople)
    RecyclerView recyclerPeople;
    @BindView(R.id.pushDetails_nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Adapter for the people list; setPushDetails clears and refills it, and its item clicks read
     * the person's empi from it.
     */
    private PushPeopleAdapter adapter;

    /**
     * Message id from the "id" extra; it is null if the extra is missing and is passed unchanged
     * to every getPushDetails call, including retries.
     */
    private String id;
    @BindView(R.id.pushDetails_loadingLayout)
    LoadingLayout loadingLayout;

    @BindView(R.id.reportDetails_recycler_img)
    RecyclerView recyclerImg;
    private MessageImageAdapter imageAdapter;
    @BindView(R.id.reportDetails_tv_imgTag)
    TextView tvImgTag;

    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.photoView)
    PhotoView mPhotoView;
    @BindView(R.id.parent)
    FrameLayout mParent;
    /**
     * The fade-in and fade-out for the overlay background; initData gives both a duration of 300
     * ms.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);
    /**
     * Screen geometry of the last tapped thumbnail; it is written on open and read by animaTo on
     * close, so the photo returns to the same spot.
     */
    Info mInfo;

    @Override
    public MinePresenterContract.PushPresenter initPresenter() {
        return new MinePresenterContract.PushPresenter();
    }

    @Override
    protected void setStatusBar(int color) {
        // Both branches make the status bar translucent, but only API 23 and above also ask for
        // dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
            setDarkStatusIcon(true);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_push_details;
    }

    @Override
    protected void initData() {
        // The key must match the one PushListActivity uses when it starts this screen.
        id = getIntent().getStringExtra("id");
        in.setDuration(300);
        out.setDuration(300);

    }

    @Override
    protected void initView() {
        // 推送人员部分
        recyclerPeople.setLayoutManager(new LinearLayoutManager(context));
        // The divider uses the background color, is 0.6 dp tall, and is inset 16 dp on the left
        // and 0 on the right.
        recyclerPeople.addItemDecoration(new DividerDecoration(
                getResources().getColor(R.color.colorBackGround),
                DisplayUtil.dip2px(context, 0.6f), DisplayUtil.dip2px(context, 16), 0));
        recyclerPeople.setAdapter(adapter = new PushPeopleAdapter(context));
        // 图片部分
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerImg.setAdapter(imageAdapter = new MessageImageAdapter(context));
        // Turns on PhotoView's zoom gestures for the full-screen image.
        mPhotoView.enable();
        // The request goes out only after both adapters exist, because setPushDetails writes into
        // both of them.
        presenter.getPushDetails(id);
    }

    @Override
    protected void initListener() {
        // An alpha animation without fill-after snaps back to full opacity when it ends, so the
        // background is hidden at the end to keep it from reappearing.
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageAdapter.setOnHandleListener(new MessageImageAdapter.OnHandleListener() {
            @Override
            public void onClick(ImageView view, int position) {
                // The thumbnail's position is captured before the overlay appears, so animaFrom
                // can grow the photo from it.
                mInfo = PhotoView.getImageViewInfo(view);
                ImageLoadTool.picassoLoad(context, mPhotoView, imageAdapter.getItem(position), R.drawable.ic_default_icon);
                // The background fade starts and both layers are made visible before animaFrom
                // runs, so the zoom plays on screen.
                mBg.startAnimation(in);
                mBg.setVisibility(View.VISIBLE);
                mParent.setVisibility(View.VISIBLE);
                mPhotoView.animaFrom(mInfo);
            }

            @Override
            public void onLongClick(ImageView imageView, int position) {
                // The image is saved only when the dialog is confirmed, and the toast is shown
                // right after the save call without checking its result.
                HSelector.choose(context, "您要保存该图片至相册吗？", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        ImageLoadTool.savePicture(context, imageAdapter.getItem(position));
                        showMessage("图片已保存");
                    }
                });

            }
        });
        adapter.setOnItemClickListener(position -> {
            // 跳转到个人
            Intent intent = new Intent(context, PersonActivity.class);
            intent.putExtra("empi", adapter.getItem(position).getEmpi());
            backHelper.forward(intent);
        });
        // Closing reverses the opening: the background fades out, the photo shrinks back to mInfo,
        // and the overlay is hidden only when the shrink finishes.
        mPhotoView.setOnClickListener(v -> {
            mBg.startAnimation(out);
            mPhotoView.animaTo(mInfo, new Runnable() {
                @Override
                public void run() {
                    mParent.setVisibility(View.GONE);
                }
            });
        });
        // Retry asks again for the same id.
        loadingLayout.setOnReloadListener(v -> presenter.getPushDetails(id));
    }

    @Override
    public void setPushList(PushMessageBean data) {

    }

    @Override
    public void setPushDetails(PushDetailsBean data) {
        // getPushListDoctors is read without a null check, so the response must always include it.
        tvTitle.setText(data.getPushListDoctors().getTitle());
        tvContent.setText(data.getPushListDoctors().getPush_content());
        tvTime.setText(data.getPushListDoctors().getCreate_time());
        // Clearing first keeps a reload from adding the same images twice.
        imageAdapter.clear();
        if (data.getPushListDoctors().getImgdata() != null) {
            for (PushDetailsBean.PushListDoctorsBean.ImgdataBean imgdata : data.getPushListDoctors().getImgdata()) {
                imageAdapter.add(imgdata.getImg());
            }
        }
        // The tag is hidden only when the image list is null; an empty but non-null list leaves it
        // visible.
        tvImgTag.setVisibility(data.getPushListDoctors().getImgdata() == null ? View.GONE : View.VISIBLE);
        adapter.clear();
        adapter.addAll(data.getPushListDoctors().getItem());
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The full-page no-network view is shown only before the first successful load; later
        // failures get only the base handling.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        // The first load uses the full-page spinner, and later loads use the base class indicator.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Each hide switches the LoadingLayout to Success, so it also clears an earlier loading
        // state.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // While the overlay is open, back closes it with the shrink animation instead of leaving
        // the screen.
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
}
