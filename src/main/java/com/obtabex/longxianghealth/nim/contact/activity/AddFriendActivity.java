/*
 * Shows one screen with an account field and an add button. Tapping the button trims the input and
 * refuses an empty value with a toast; otherwise it asks NIMClient's FriendService to add that
 * account directly. The result arrives on a callback, which shows a success or failure toast and
 * steps back only on success.
 */
package com.obtabex.longxianghealth.nim.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.UIHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.obtabex.longxianghealth.R;

/**
 * 添加好友: adds the IM account typed in as a friend, with no verification step.
 */
public class AddFriendActivity extends BaseActivity {

    private EditText etAccount;

    /**
     * Launches this screen from any Context, with no extras passed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AddFriendActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        etAccount = findViewById(R.id.addFriend_et_account);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.addFriend_tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input made only of spaces counts as empty and is stopped
                // below.
                String account = etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    UIHelper.toastMessage(context, "请输入对方账号");
                    return;
                }
                // VerifyType.DIRECT_ADD makes the friendship at once, rather than sending a
                // request the other side must accept.
                NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, VerifyType.DIRECT_ADD))
                        .setCallback(new RequestCallbackWrapper<Void>() {
                            @Override
                            public void onResult(int code, Void result, Throwable exception) {
                                // Any code other than RES_SUCCESS shows the failure toast. The
                                // exception argument is not read, and the typed account stays in
                                // the field so it can be retried.
                                if (code == ResponseCode.RES_SUCCESS) {
                                    UIHelper.toastMessage(context, "添加好友成功");
                                    backHelper.backward();
                                } else {
                                    UIHelper.toastMessage(context, "添加好友失败");
                                }
                            }
                        });
            }
        });
    }
}
