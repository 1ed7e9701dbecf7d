/*
 * The resident draws on a PadView; submit turns the strokes into a white-backed bitmap and hands
 * it to the presenter for upload under REQUEST_SIGNATURE. uploadImageSuccess stores the returned
 * URL in signInfo and submits that bean, and signSuccess answers with a dialog whose button either
 * goes back or opens the first-check page built from the same bean. The other view callbacks of
 * the shared contract are left empty.
 */
package com.obtabex.longxianghealth.ui.person.sign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.DefaultServicePackFirstCheckURLBean;
import com.obtabex.longxianghealth.bean.DoctorSigningContractBean;
import com.obtabex.longxianghealth.bean.IdcardInformationBean;
import com.obtabex.longxianghealth.bean.request.DoctorSignInfoBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;
import com.obtabex.longxianghealth.widget.HSelector;

/**
 * The resident signs by hand; the signature is uploaded, then the signing is submitted and the first check opens.
 */
public class SignatureActivity extends BaseMvpActivity<PersonContract.SignatureView, PersonPresenterContract.SignSurePresenter> implements PersonContract.SignatureView, View.OnClickListener {
    /**
     * Request code sent along with the signature upload and returned to uploadImageSuccess.
     */
    public static final int REQUEST_SIGNATURE = 1004;
    /**
     * Bean built on the earlier screens; the caller must pass it as the signInfo extra, because
     * the upload and sign callbacks write to it and read it.
     */
    private DoctorSignInfoBean signInfo;
    private PadView padView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initData() {
        signInfo = (DoctorSignInfoBean) getIntent().getSerializableExtra("signInfo");
    }

    @Override
    protected void initView() {
        padView = findViewById(R.id.signature_pad);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.signature_btn_clear).setOnClickListener(this);
        findViewById(R.id.signature_btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the clear and submit buttons are registered, so any other id here means submit.
        if (view.getId() == R.id.signature_btn_clear) {
            padView.clear();
        } else if (padView.isEmpty()) {
            showMessage("请签名");
        } else {
            showLoading();
            presenter.uploadImage(padView.toBitmap(), REQUEST_SIGNATURE, 5);
        }
    }

    @Override
    public void uploadImageSuccess(String url, int requestCode) {
        signInfo.setSignature_url(url);
        // The signature URL has to be in the bean before sign is called, so signing waits for the
        // upload answer.
        presenter.sign(signInfo);
    }

    @Override
    public void signSuccess(DoctorSigningContractBean data) {
        // Status "-1" counts as failure; every other status, null included, counts as success.
        if (TextUtils.equals("-1", data.getStatus())) {
            HSelector.alert(context, "签约失败", new HSelector.TransparentDialogListener.onClick() {
                @Override
                public void onClick() {
                    backHelper.backward();
                }
            });
        } else {
            HSelector.alert(context, "签约成功", new HSelector.TransparentDialogListener.onClick() {
                @Override
                public void onClick() {
                    // The query carries the ID number, its type, the logged-in user's name and org
                    // id, sources=2 and an empty snigid, appended to SignSureActivity.firstUrl.
                    String url = SignSureActivity.firstUrl + "/FamilyCM/ResidentHealthManagement/FirstExamination.aspx?idcard=" + signInfo.getId_card() + "&idtype=" + signInfo.getId_card_type() + "&username=" + UserManager.getInstance().getUser().getUser_name() + "&orgid=" + UserManager.getInstance().getUser().getOrg_bid() + "&sources=2&snigid=";
                    Intent intent = new Intent(activity, FirstCHeckActivity.class);
                    intent.putExtra("signInfo", signInfo);
                    intent.putExtra("url", url);
                    backHelper.forward(intent);
                }
            });
        }
    }

    @Override
    public void sendSMSCodeSuccess() {
    }

    @Override
    public void getIdcarInformationSuccess(IdcardInformationBean data) {
    }

    @Override
    public void verifyCodeIsValidSuccess() {
    }

    @Override
    public void setDefaultServicePackFirstCheckURL(DefaultServicePackFirstCheckURLBean data) {
    }

    @Override
    public PersonPresenterContract.SignSurePresenter initPresenter() {
        return new PersonPresenterContract.SignSurePresenter();
    }

    /**
     * Records the strokes drawn with a finger.
     */
    public static class PadView extends View {
        /**
         * One path holds every stroke since the last clear; each finger-down starts a new subpath
         * within it.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public PadView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // DOWN moves the pen without drawing; every other action, whether move, up or cancel,
            // draws a line to the touch point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the moves after DOWN are delivered here.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        boolean isEmpty() {
            return path.isEmpty();
        }

        void clear() {
            path.reset();
            invalidate();
        }

        Bitmap toBitmap() {
            // Width and height are at least 1 because createBitmap throws on zero, as for a view
            // not yet laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new ARGB bitmap is transparent; filling it white first gives black strokes on
            // white.
            canvas.drawColor(Color.WHITE);
            // draw runs this view's onDraw onto the bitmap, copying the current path.
            draw(canvas);
            return bitmap;
        }
    }
}
