/*
 * Sends the signed-in user's free-text feedback. The submit button passes the user's phone number
 * and the text box contents to the presenter's feedBack. The presenter reports success through
 * submitSuccess, which clears the box, shows a thank-you message and closes the screen. The init
 * hooks add nothing beyond the bound views.
 */
package com.obtabex.longxianghealth.ui.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.iview.MineContract;
import com.obtabex.longxianghealth.presenter.MinePresenterContract;

public class FeedBackActivity extends BaseMvpActivity<MineContract.Feedback, MinePresenterContract.FeedbackPresenter> implements MineContract.Feedback {
    @BindView(R.id.feedBack_et_content)
    EditText etContent;
    @BindView(R.id.feedBack_btn_submit)
    TextView btnSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.feedBack_btn_submit)
    public void onViewClicked() {
        // UserManager must already hold a user here, because getPhone is called on the returned
        // user directly.
        presenter.feedBack(UserManager.getInstance().getUser().getPhone(), HUtil.ValueOf(etContent));
    }

    @Override
    public void submitSuccess() {
        etContent.setText("");
        showMessage("感谢您的反馈");
        finish();
    }

    @Override
    public MinePresenterContract.FeedbackPresenter initPresenter() {
        return new MinePresenterContract.FeedbackPresenter();
    }
}
