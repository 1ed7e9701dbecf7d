/*
 * Shows the analysis text for a report task and, when editing is allowed, submits it. The caller
 * passes task_id, empi, taskContent and an edit flag. When editing is allowed, the title-bar menu
 * sends the text to the presenter's taskReport, and on taskSuccess the screen returns result code
 * 1024 and closes. When edit is false, the menu is hidden and the text box disabled, so the
 * content is read-only.
 */
package com.obtabex.longxianghealth.ui.message.report;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.iview.MessageContract;
import com.obtabex.longxianghealth.presenter.MessagePresenterContract;

public class AddReportTaskActivity extends BaseMvpActivity<MessageContract.TaskReportView, MessagePresenterContract.TaskReportPresenter> implements MessageContract.TaskReportView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.addDReportTask_et_content)
    EditText etContent;

    private String task_id,empi,taskContent;
    private boolean canEdit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_report_task;
    }

    @Override
    protected void initData() {
        task_id = getIntent().getStringExtra("task_id");
        empi = getIntent().getStringExtra("empi");
        taskContent = getIntent().getStringExtra("taskContent");
        // Defaults to true, so a caller that omits the edit extra gets an editable screen.
        canEdit = getIntent().getBooleanExtra("edit", true);
    }

    @Override
    protected void initView() {
        if (canEdit) {
            titleBar.setMenuVisible(View.VISIBLE);
            etContent.setEnabled(true);
        } else {
            titleBar.setMenuVisible(View.INVISIBLE);
            etContent.setEnabled(false);
        }
        etContent.setText(taskContent);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                presenter.taskReport(task_id,empi, HUtil.ValueOf(etContent));
            }
        });
    }

    @Override
    public MessagePresenterContract.TaskReportPresenter initPresenter() {
        return new MessagePresenterContract.TaskReportPresenter();
    }

    @Override
    public void taskSuccess() {
        // 1024 is the result code ReportDetailsActivity checks in onActivityResult before
        // reloading the task.
        setResult(1024);
        backHelper.backward();
    }
}
