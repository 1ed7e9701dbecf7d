/*
 * Screen for editing one person's tags, indicator tags or crowd tags, chosen by the "type" extra
 * (1, 2 or 3; 1 when absent). initData reads the current tags and person from the intent, initView
 * asks the presenter for the matching sample list, and the set* callbacks redraw those samples as
 * clickable chips that add to the tag flow layout's adapter. For types 1 and 2 a custom tag can
 * also be typed in, and submit sends the list through the presenter; type 3 instead hands the
 * selected crowds back with result code 1024.
 */
package com.obtabex.longxianghealth.ui.person;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.CrowdTagAdapter;
import com.obtabex.longxianghealth.adapter.PersonTagAdapter;
import com.obtabex.longxianghealth.bean.CrowdBean;
import com.obtabex.longxianghealth.bean.IndicatordictionaryBean;
import com.obtabex.longxianghealth.bean.PersonInfoBean;
import com.obtabex.longxianghealth.bean.PersonLableBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;
import com.obtabex.longxianghealth.ui.person.sign.SignSureActivity;
import com.obtabex.longxianghealth.widget.HSelector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TagManagerActivity extends BaseMvpActivity<PersonContract.PersonInfoView, PersonPresenterContract.PersonInfoPresenter> implements PersonContract.PersonInfoView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tagManager_flowlayout_tags)
    TagFlowLayout flowlayoutTags;
    @BindView(R.id.tagManager_fluidLayout_samples)
    FluidLayout fluidLayoutSamples;
    @BindView(R.id.tagManager_btn_submit)
    TextView btnSubmit;

    /**
     * Adapter for types 1 and 2, built on personLabelDatas; it stays null for type 3.
     */
    private PersonTagAdapter personTagAdapter;
    /**
     * Full system label list from the presenter; it starts empty, so the custom-tag check in the
     * menu dialog simply passes until the first answer arrives.
     */
    private List<PersonLableBean.LabelBean> personSystemLabelList;
    /**
     * The person's current tags from the "tag" extra; the duplicate checks read this list and
     * submit serialises it to JSON.
     */
    private List<PersonInfoBean.LabelBean> personLabelDatas;
    private PersonInfoBean person;
    /**
     * Sample chips now shown in fluidLayoutSamples; cleared whenever the samples are rebuilt.
     */
    private List<TextView> tagList = new ArrayList<>();
    private int type;

    private CrowdTagAdapter crowdTagAdapter;
    /**
     * Backing list of crowdTagAdapter for type 3; the crowd chip click checks it for duplicate
     * names.
     */
    private List<CrowdBean> crowdLabelList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_person_tag_manager;
    }

    @Override
    protected void initData() {
        personLabelDatas = (List<PersonInfoBean.LabelBean>) getIntent().getSerializableExtra("tag");
        person = (PersonInfoBean) getIntent().getSerializableExtra("person");
        type = getIntent().getIntExtra("type", 1);

        personSystemLabelList = new ArrayList<>();
        crowdLabelList = new ArrayList<>();

        // Keeps the adapter and duplicate loops from seeing null when the caller sent no tags.
        if (personLabelDatas == null)
            personLabelDatas = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // Setup happens only while isFirst is true, so the presenter request and adapter creation
        // are not repeated.
        if (isFirst) {

            if (type == 1) { // 标签管理
                titleBar.setNameText("标签管理");
                titleBar.setMenuVisible(View.VISIBLE);
                // The answer arrives in setPersonLable, which fills the sample chips.
                presenter.getPersonLable(3);
                flowlayoutTags.setAdapter(personTagAdapter = new PersonTagAdapter(context, flowlayoutTags, personLabelDatas));
            } else if (type == 2) { // 指标管理
                titleBar.setNameText("指标管理");
                titleBar.setMenuVisible(View.GONE);
                presenter.getIndicatordictionary();
                flowlayoutTags.setAdapter(personTagAdapter = new PersonTagAdapter(context, flowlayoutTags, personLabelDatas));
            } else if (type == 3) { // 标签（人群ID）
                titleBar.setNameText("标签");
                titleBar.setMenuVisible(View.GONE);
                presenter.getCrowdIdInformation();
                flowlayoutTags.setAdapter(crowdTagAdapter = new CrowdTagAdapter(context, flowlayoutTags, crowdLabelList));
            }
        }
    }

    @Override
    protected void initListener() {

        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {

                // Custom-tag dialog, reached only from the menu, which is visible only for type 1.
                // The dialog is dismissed only after a tag is added, so a rejected entry leaves it
                // open for correction.
                HSelector.edit(context, "添加标签", new HSelector.TransparentDialogListener.OnEdit() {
                    @Override
                    public void onEdit(AlertDialog dialog, String value) {
                        if (!TextUtils.isEmpty(value)) { // 非空
                            // Exact name match against the person's tags; for example "diet" is
                            // rejected if a tag "diet" is already present.
                            for (PersonInfoBean.LabelBean label : personLabelDatas) {
                                if (TextUtils.equals(value, label.getLabel_name())) {
                                    showMessage("该标签已存在");
                                    return;
                                }
                            }

                            // 判断是否为系统标签
                            for (PersonLableBean.LabelBean label : personSystemLabelList) {
                                // Only system labels of type 0 are refused here; type 1 labels are
                                // the ones offered as sample chips.
                                if (TextUtils.equals(value, label.getTag_name()) && label.getType() == 0) {
                                    showMessage("该标签为系统标签，不可添加为自定义标签");
                                    return;
                                }
                            }

                            // 添加标签
                            PersonInfoBean.LabelBean labelBean = new PersonInfoBean.LabelBean(value);
                            personTagAdapter.add(labelBean);

                            dialog.dismiss();
                        } else {
                            showMessage("标签内容不能为空");
                        }
                    }
                });
            }
        });

        // Only the adapter created for the current type is non-null, so the removal listener is
        // attached to that one.
        if (type != 3) {
            personTagAdapter.setOnHandlerListener(new PersonTagAdapter.OnHandlerListener() {
                @Override
                public void onClick(int position) {
                }

                @Override
                public void onRemove(int position) {
                    // 删除
                    HSelector.choose(context, "确认要删除该标签吗？", new HSelector.TransparentDialogListener.onClick() {
                        @Override
                        public void onClick() {
                            // Removal runs only after the user confirms the dialog.
                            personTagAdapter.remove(position);
                        }
                    });
                }
            });
        } else {
            crowdTagAdapter.setOnHandlerListener(new CrowdTagAdapter.OnHandlerListener() {
                @Override
                public void onClick(int position) {
                }

                @Override
                public void onRemove(int position) {
                    // 删除
                    HSelector.choose(context, "确认要删除该标签吗？", new HSelector.TransparentDialogListener.onClick() {
                        @Override
                        public void onClick() {
                            crowdTagAdapter.remove(position);
                        }
                    });
                }
            });
        }


    }

    @OnClick(R.id.tagManager_btn_submit)
    public void onViewClicked() {

        if (type == 1) {
            // The override of showLoading in this class is empty, so the base class version is
            // called directly to show the loading state while the request runs.
            super.showLoading();
            // Sends the person's identity fields with the whole tag list as JSON; HandleSuccess is
            // called when saving succeeds.
            presenter.tagManager(person.getEmpi(), person.getName(), person.getSite(), person.getAvatar(), person.getIs_sign(), GsonUtils.toJson(personLabelDatas));
        } else if (type == 2) {
            super.showLoading();
            presenter.doctorManagResidentIndex(person.getEmpi(), person.getPersonal_id(), GsonUtils.toJson(personLabelDatas));
        } else if (type == 3){
            // Crowd selection needs no request: the chosen crowds go back to the caller with
            // result code 1024, the same code HandleSuccess uses.
            Intent intent = new Intent(activity, SignSureActivity.class);
            intent.putExtra("crowd", (Serializable) crowdTagAdapter.getSelectedData());
            setResult(1024, intent);
            backHelper.backward();
        }

    }

    @Override
    public PersonPresenterContract.PersonInfoPresenter initPresenter() {
        return new PersonPresenterContract.PersonInfoPresenter();
    }

    // 获取人员详情
    @Override
    public void setData(PersonInfoBean data) {

    }

    @Override
    public void showLoading() {

    }

    // 保存成功之后
    @Override
    public void HandleSuccess() {
        // Shared success callback for the type 1 and type 2 saves; it sets result code 1024 with
        // no data and leaves the screen.
        showMessage("保存成功");

        setResult(1024);

        backHelper.backward();
    }

    // 获取系统默认标签（个体标签1(默认)）
    @Override
    public void setPersonLable(List<PersonLableBean.LabelBean> data) {
        // A null list hides the sample area instead of leaving it empty.
        if (data == null) {
            fluidLayoutSamples.setVisibility(View.GONE);
            return;
        }

        // The full list is kept, including type 0 labels, because the custom-tag dialog checks
        // against those.
        this.personSystemLabelList = data;

        // One parameter object is shared by every chip and gives each one 5dp of margin on all
        // sides.
        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5),
                DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5));
        // Clearing first means a repeated callback replaces the chips rather than adding them
        // twice.
        fluidLayoutSamples.removeAllViews();
        tagList.clear();

        for (PersonLableBean.LabelBean lable : data) {

            // 只取个体标签（type为1）
            if (lable.getType() == 1) {
                TextView textView = createTag(lable);
                fluidLayoutSamples.addView(textView, params);
                tagList.add(textView);
            }
        }
    }

    // 获取系统默认标签（体系标签）
    @Override
    public void setIndicatordictionary(List<IndicatordictionaryBean> data) {
        // Unlike the other two callbacks, null leaves the sample area as it is.
        if (data == null) return;

        List<PersonLableBean.LabelBean> labelList = new ArrayList<>();
        for (IndicatordictionaryBean bean : data) {
            // Each indicator is converted into a system label carrying its id and name, so both
            // createTag and the type 2 click handler can keep the id.
            PersonLableBean.LabelBean labelBean = new PersonLableBean.LabelBean(bean.getLabel_id(), bean.getLabel_name());
            labelList.add(labelBean);
        }
        this.personSystemLabelList = labelList;

        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5),
                DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5));
        fluidLayoutSamples.removeAllViews();
        tagList.clear();

        // Every indicator is shown, with no type filter.
        for (PersonLableBean.LabelBean lable : labelList) {
            TextView textView = createTag(lable);
            fluidLayoutSamples.addView(textView, params);
            tagList.add(textView);
        }
    }

    @Override
    public void setCrowdIdInformation(List<CrowdBean> data){
        if (data == null) {
            fluidLayoutSamples.setVisibility(View.GONE);
            return;
        }

        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5),
                DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5));
        fluidLayoutSamples.removeAllViews();
        tagList.clear();

        // Every crowd becomes a chip; nothing is stored in personSystemLabelList for type 3.
        for (CrowdBean lable : data) {
            TextView textView = createTag(lable);
            fluidLayoutSamples.addView(textView, params);
            tagList.add(textView);
        }
    }

    /**
     * Builds a crowd chip; the bean is stored as the view tag so the click handler can read it
     * back.
     */
    private TextView createTag(CrowdBean lable) {
        if (lable == null) return null;

        TextView tv = new TextView(context);
        tv.setText(lable.getCrowdname());
        tv.setTag(lable);
        tv.setBackgroundResource(R.drawable.shape_btn_accent_hollow);  // 重新设置控件背景
        tv.setTextSize(11);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // One line, ellipsized at the end and at most 120dp wide, so long names cannot stretch the
        // layout.
        tv.setMaxWidth(DisplayUtil.dip2px(context, 120));
        tv.setPadding(DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 5),
                DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 5));
        tv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrowdBean lable = (CrowdBean) tv.getTag();
                // 判断是否存在
                for (int i = 0; i < crowdLabelList.size(); i++) {
                    // Duplicates are matched by crowd name only, not by id.
                    if (TextUtils.equals(crowdLabelList.get(i).getCrowdname(), lable.getCrowdname())) {
                        showMessage("该标签已存在");
                        return;
                    }
                }

                if (type == 3) {
                    // A new CrowdBean holding only the id and name is added, not the sample object
                    // itself.
                    crowdTagAdapter.add(new CrowdBean(lable.getId(),lable.getCrowdname()));
                }
            }
        });

        return tv;
    }

    /**
     * Same chip layout as the crowd version, but clicks add to the person tag list.
     */
    private TextView createTag(PersonLableBean.LabelBean lable) {
        if (lable == null) return null;

        TextView tv = new TextView(context);
        tv.setText(lable.getTag_name());
        tv.setTag(lable);
        tv.setBackgroundResource(R.drawable.shape_btn_accent_hollow);  // 重新设置控件背景
        tv.setTextSize(11);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setMaxWidth(DisplayUtil.dip2px(context, 120));
        tv.setPadding(DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 5),
                DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 5));
        tv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonLableBean.LabelBean lable = (PersonLableBean.LabelBean) tv.getTag();
                // 判断是否存在
                for (int i = 0; i < personLabelDatas.size(); i++) {
                    // The sample's tag_name is compared with the existing label_name values, so a
                    // name already present is refused whatever its id.
                    if (TextUtils.equals(personLabelDatas.get(i).getLabel_name(), lable.getTag_name())) {
                        showMessage("该标签已存在");
                        return;
                    }
                }

                if (type == 1) {
                    // 标签管理
                    personTagAdapter.add(new PersonInfoBean.LabelBean(lable.getTag_name()));
                } else if (type == 2) {
                    // 指标标签
                    personTagAdapter.add(new PersonInfoBean.LabelBean(lable.getLabel_id(), lable.getTag_name()));
                } else if (type == 3) {

                }
            }
        });

        return tv;
    }

    private void resetTagTextStyle(List<TextView> tagList, TextView nowTv) {
        for (TextView tv : tagList) {
            if (nowTv != tv) {
                ((PersonLableBean.LabelBean) tv.getTag()).setChoose(false);
                tv.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
                tv.setBackgroundResource(R.drawable.shape_btn_gary_hollow);
            }
        }
    }

}
