/*
 * Supplies the header item of a RecyclerArrayAdapter that shows a person's profile, colour tags
 * and service-pack signing summary. onCreateView inflates the layout and onBindView binds the
 * annotated fields once, so setData, which writes to those fields, must run after that binding.
 * setData also stores empi, siteid and record_url, which onViewClicked later uses to build web
 * URLs and intent extras. Clicks open web pages, expand or collapse sections, start activities
 * through BackHelper, or report the access-title state to an OnPersonHandleListener.
 */
package com.obtabex.longxianghealth.ui.person;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.BackHelper;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.rxmvp.http.ServiceFactory;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.PersonMainBean;
import com.obtabex.longxianghealth.ui.WebActivity;

public class PersonHeader implements RecyclerArrayAdapter.ItemView {


    @BindView(R.id.person_iv_userHead)
    CircleImageView personIvUserHead;
    @BindView(R.id.person_tv_userName)
    TextView tvUserName;
    @BindView(R.id.person_tv_userAge)
    TextView tvUserAge;
    @BindView(R.id.person_tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.person_fluidLayout_userTag)
    FluidLayout fluidLayoutUserTag;
    @BindView(R.id.person_tv_tagMore)
    TextView tvTagMore;
    @BindView(R.id.person_tv_userAddress)
    TextView tvUserAddress;
    @BindView(R.id.person_iv_userMore)
    ImageView ivUserMore;
    @BindView(R.id.person_linear_familyMember)
    LinearLayout linearFamilyMember;
    @BindView(R.id.person_linear_healthViewer)
    LinearLayout linearHealthViewer;
    @BindView(R.id.person_linear_healthPlan)
    LinearLayout linearHealthPlan;
    @BindView(R.id.person_recycler_familyMember)
    EasyRecyclerView recyclerFamilyMember;
    @BindView(R.id.person_iv_familyMember)
    ImageView ivFamilyMember;
    @BindView(R.id.person_iv_addMember)
    ImageView ivAddMember;
    @BindView(R.id.person_tv_accesssTitle)
    TextView tvAccesssTitle;
    @BindView(R.id.person_iv_accesssTitle)
    ImageView ivAccesssTitle;
    @BindView(R.id.person_linear_accesssTitle)
    LinearLayout linearAccesssTitle;

    @BindView(R.id.person_tv_packageName)
    TextView tvPackageName;
    @BindView(R.id.person_tv_packageTime)
    TextView tvPackageTime;
    @BindView(R.id.person_tv_signInfoMore)
    TextView tvSignInfoMore;
    @BindView(R.id.person_iv_signInfoMore)
    ImageView ivSignInfoMore;
    @BindView(R.id.person_linear_signInfoTitle)
    LinearLayout linearSignInfoTitle;
    @BindView(R.id.person_linear_signInfo_content)
    LinearLayout linearSignInfoContent;

    @BindView(R.id.person_linear_signInfo)
    LinearLayout linearSignInfo;
    @BindView(R.id.person_linear_user)
    LinearLayout personLinearUser;

    /**
     * These three hold values from the most recent setData call and stay null until it runs.
     */
    private String record_url;
    private String empi;
    private String siteid;
    //ui
    private View view;
    private OnPersonHandleListener onPersonHandleListener;

    /**
     * Starts true and flips on each click of the access title; the new value is what gets sent to
     * the listener.
     */
    private Boolean isAccessTitleGone = true;
    private Context context;
    private Activity activity;
    private BackHelper backHelper;

    /**
     * BaseActivity serves as both the Context and the Activity, so one object backs the resource
     * lookups and the web launches.
     */
    public PersonHeader (BaseActivity context,BackHelper backHelper) {
        this.context = context;
        this.activity = context;
        this.backHelper=backHelper;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // No parent is passed to inflate, so the view comes back unattached and the adapter
        // decides where it goes.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_person_header, null);
        return view;
    }

    @Override
    public void onBindView(View headerView) {
        // Only the first view is bound; if a different view arrives later, the fields still point
        // at the first one.
        if (view == null) {
            view=headerView;
            ButterKnife.bind(this, headerView);
        }
    }

    @OnClick({R.id.person_linear_signInfoTitle, R.id.person_linear_accesssTitle, R.id.person_linear_signInfo_content, R.id.person_linear_familyMember, R.id.person_iv_userHead, R.id.person_linear_user, R.id.person_linear_healthViewer, R.id.person_linear_healthPlan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_iv_userHead:
                // With no record URL set yet, or an empty one, tapping the avatar does nothing.
                if(!TextUtils.isEmpty(record_url)){
                    WebActivity.openWeb(activity,record_url);
                }
                break;
            case R.id.person_linear_accesssTitle:
                // Flipping to false shows the right arrow, and flipping to true shows the down
                // arrow. setOnPersonHandleListener must have been called before this click, since
                // the listener is called without a null check.
                if (isAccessTitleGone) {
                    isAccessTitleGone = false;
                    ivAccesssTitle.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_right));
                } else {
                    isAccessTitleGone = true;
                    ivAccesssTitle.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_jiantou_down));
                }
                onPersonHandleListener.onClickAccessTitle(isAccessTitleGone);
                break;
            case R.id.person_linear_healthViewer:
                // empi is passed through Uri.encode, so characters such as spaces become percent
                // escapes.
                WebActivity.openWeb(activity,ServiceFactory.getHost() + "/Views/EHR/EHR_Home.html?empi="+Uri.encode(empi));
                break;
            case R.id.person_linear_healthPlan:
                // Both query values are encoded separately; for example, empi "a b" becomes
                // "a%20b" in the URL.
                WebActivity.openWeb(activity,ServiceFactory.getHost() + "/ResidentApp/Health/TaskItems?empi="+Uri.encode(empi)+"&siteid="+Uri.encode(siteid));
                break;
            case R.id.person_linear_signInfoTitle:
                // Collapses or expands the signing content, and the arrow icon changes to match
                // the new state.
                if (linearSignInfoContent.getVisibility() == View.VISIBLE) {
                    linearSignInfoContent.setVisibility(View.GONE);
                    ivSignInfoMore.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_right));
                } else {
                    linearSignInfoContent.setVisibility(View.VISIBLE);
                    ivSignInfoMore.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_jiantou_down));
                }
                break;
            case R.id.person_linear_signInfo_content:
                // Passes the stored empi to SignInfoActivity under the key "empi".
                Intent intent=new Intent(context, SignInfoActivity.class);
                intent.putExtra("empi",empi);
                backHelper.forward(intent);
                break;
            case R.id.person_linear_user:
                Intent intent1=new Intent(context, PersonInfoActivity.class);
                intent1.putExtra("empi",empi);
                // Unlike the sign-info case, this uses the two-argument forward and passes 0.
                backHelper.forward(intent1,0);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public void setData(PersonMainBean data) {
        // These are stored before any view is updated, so later clicks use this data's
        // identifiers.
        empi = data.getEmpi();
        siteid = data.getSite();
        record_url=data.getRecord_url();
        //设置用户信息
        if (!TextUtils.isEmpty(data.getAvatar())) {
            ImageLoadTool.picassoLoad(context,personIvUserHead,data.getAvatar(),R.mipmap.ic_default_head);
        } else {
            personIvUserHead.setImageResource(R.mipmap.ic_default_head);
        }
        tvUserName.setText(data.getName());
        // The age line is hidden if either age or gender is empty, but its text and icon are still
        // set below.
        if (TextUtils.isEmpty(data.getAge()) || TextUtils.isEmpty(data.getGender())) {
            tvUserAge.setVisibility(View.GONE);
        } else {
            tvUserAge.setVisibility(View.VISIBLE);
        }
        tvUserAge.setText(data.getAge());
        // Gender "1" gets the boy icon, "2" gets the girl icon, and any other value, including
        // null, also gets the boy icon.
        if (TextUtils.equals("1", data.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_smail, 0, 10);
        } else if (TextUtils.equals("2", data.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_girl_smail, 0, 10);
        } else {
            //其他情况默认显示男性图标
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_smail, 0, 10);
        }
        tvUserPhone.setText(data.getPhone());
        tvUserAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "暂无地址信息" : data.getAddress());

        //指定彩色标签
        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each tag gets 10dp of right and bottom spacing and none on the left or top, converted
        // with DisplayUtil.dip2px.
        params.setMargins(DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0),
                DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10));
        // Clearing first keeps repeated setData calls from piling up tags from earlier data.
        fluidLayoutUserTag.removeAllViews();
        if (data.getLabel() != null && data.getLabel().size() > 0) {
            fluidLayoutUserTag.setVisibility(View.VISIBLE);
            // One LayoutParams object is shared by every tag view added in this loop.
            for (PersonMainBean.LabelBean str : data.getLabel()) {
                TextView tv = createTag(str);
                fluidLayoutUserTag.addView(tv, params);
            }
        } else {
            fluidLayoutUserTag.setVisibility(View.GONE);
        }
        // The "more" text appears only when there are more than four tags: 5 tags show it, 4 hide
        // it.
        tvTagMore.setVisibility(fluidLayoutUserTag.getChildCount() > 4 ? View.VISIBLE : View.GONE);

        //设置签约信息
        if (data.getService_pack() != null && data.getService_pack().size() > 0) {
            linearSignInfo.setVisibility(View.VISIBLE);
            // Shows the first pack's name, with " 等" added when there are more packs; for example,
            // packs A and B give "A 等".
            tvPackageName.setText(data.getService_pack().size()>1?
                    data.getService_pack().get(0).getService_pack_name()+" 等":
                    data.getService_pack().get(0).getService_pack_name());
            // The period reads "effective至expiry" only when both dates of the first pack are
            // non-empty; otherwise a fixed notice is shown.
            if (!TextUtils.isEmpty(data.getService_pack().get(0).getAgre_effe_time()) &&
                    !TextUtils.isEmpty(data.getService_pack().get(0).getQgre_expi_time())) {
                tvPackageTime.setText(data.getService_pack().get(0).getAgre_effe_time()+
                        "至" + data.getService_pack().get(0).getQgre_expi_time());
            } else {
                tvPackageTime.setText("暂无签约周期信息");
            }
        } else {
            linearSignInfo.setVisibility(View.GONE);
        }

    }

    /**
     * Builds one single-line accent-coloured tag for a label, returning null when the label is
     * null and keeping the label object as the view's tag.
     */
    private TextView createTag(PersonMainBean.LabelBean lable) {
        if (lable == null) {
            return null;
        }
        TextView tv = new TextView(context);
        tv.setText(lable.getLabel_name());
        tv.setTag(lable);
        tv.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
        tv.setTextSize(11);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // Width is capped at 120dp, and longer names are cut with an ellipsis at the end.
        tv.setMaxWidth(DisplayUtil.dip2px(context, 120));

        tv.setPadding(DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 3),
                DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 3));
        tv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        return tv;
    }

    public void setOnPersonHandleListener(OnPersonHandleListener onPersonHandleListener) {
        this.onPersonHandleListener = onPersonHandleListener;
    }
    /**
     * Receives the new access-title state after each toggle, with true meaning the section is
     * marked gone.
     */
    public interface OnPersonHandleListener{
        void onClickAccessTitle(Boolean isAccessTitleGone);
    }
}
