// Stand-in for the NIM UIKit's session screens: the messages of a P2P or team session, an input, the session's actions
// and the project's quick-reply panel, whose pick fills the input. A sent message shows at once with its send status.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.session.module.reply.IReplySelectedListener;
import com.netease.nim.uikit.business.session.module.reply.ReplyPanel;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageActivity extends AppCompatActivity implements ModuleProxy, IReplySelectedListener {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_CUSTOMIZATION = "customization";

    private String account;
    private SessionTypeEnum sessionType;
    private List<BaseAction> actions = new ArrayList<>();
    private final MsgAdapter adapter = new MsgAdapter();
    private RecyclerView messageList;
    private EditText input;
    private View replyPanel;
    private boolean replyPanelReady;

    public static void start(Context context, String account, SessionTypeEnum sessionType, SessionCustomization customization) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_TYPE, sessionType);
        intent.putExtra(EXTRA_CUSTOMIZATION, customization);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_TYPE);
        setTitle(sessionType == SessionTypeEnum.Team ? UserInfoHelper.getTeamName(account) : UserInfoHelper.getUserName(account));

        messageList = findViewById(R.id.nim_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageList.setAdapter(adapter);
        input = findViewById(R.id.nim_message_input);
        replyPanel = findViewById(R.id.nim_message_reply_panel);
        findViewById(R.id.nim_message_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    input.setText("");
                    sendMessage(MessageBuilder.createTextMessage(account, sessionType, text));
                }
            }
        });
        initActions();
        loadHistory();
        observe(true);
    }

    private void initActions() {
        SessionCustomization customization = (SessionCustomization) getIntent().getSerializableExtra(EXTRA_CUSTOMIZATION);
        if (customization != null && customization.actions != null) {
            actions = customization.actions;
        }
        Container container = new Container(this, account, sessionType, this);
        LinearLayout bar = findViewById(R.id.nim_message_actions);
        for (int i = 0; i < actions.size(); i++) {
            final BaseAction action = actions.get(i);
            action.setContainer(container);
            action.setIndex(i);
            TextView button = (TextView) getLayoutInflater().inflate(R.layout.nim_message_action, bar, false);
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setText(action.getTitleId());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick();
                }
            });
            bar.addView(button);
        }
    }

    private void loadHistory() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(account, sessionType, 0);
        // Only one page of 20 messages is read here, and scrolling loads no more, unlike the
        // UIKit, whose message list fetches older messages as the user pulls down.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 20, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> history, Throwable exception) {
                        if (history == null || isFinishing()) {
                            return;
                        }
                        Collections.sort(history, new Comparator<IMMessage>() {
                            @Override
                            public int compare(IMMessage a, IMMessage b) {
                                return Long.compare(a.getTime(), b.getTime());
                            }
                        });
                        adapter.getData().addAll(0, history);
                        adapter.notifyDataSetChanged();
                        scrollToEnd();
                    }
                });
    }

    private final Observer<List<IMMessage>> incomingObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (inSession(message)) {
                    adapter.addData(message);
                }
            }
            scrollToEnd();
        }
    };

    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            if (inSession(message)) {
                adapter.updateMessage(message);
            }
        }
    };

    private boolean inSession(IMMessage message) {
        return message.getSessionType() == sessionType && TextUtils.equals(message.getSessionId(), account);
    }

    private void observe(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingObserver, register);
        service.observeMsgStatus(statusObserver, register);
    }

    private void scrollToEnd() {
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public boolean sendMessage(final IMMessage message) {
        adapter.addData(message);
        scrollToEnd();
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                message.setStatus(code == ResponseCode.RES_SUCCESS ? MsgStatusEnum.success : MsgStatusEnum.fail);
                adapter.updateMessage(message);
            }
        });
        return true;
    }

    @Override
    public void showReplyPanel() {
        if (!replyPanelReady) {
            ReplyPanel.initReplyPanel(replyPanel, new ArrayList<String>(), this);
            replyPanelReady = true;
        }
        replyPanel.setVisibility(replyPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReplySelected(String reply) {
        replyPanel.setVisibility(View.GONE);
        input.setText(reply);
        input.setSelection(input.length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = (requestCode >> 8) - 1;
        if (resultCode == Activity.RESULT_OK && index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        observe(false);
        super.onDestroy();
    }
}
