/*
 * Shows one resident's profile page and lets the user chat with them, start signing, open health
 * links, and edit, add or remove family members. Loading runs as a chain of presenter calls.
 * getPerson leads to setData, which calls myFamilyMember; that leads to setFamilyMember, which
 * calls getPersonAccess; that leads to setPersonAccess, which fills the header from the saved
 * personMainBean. memberList is kept index-aligned with familyMemberAdapter so relationship edits
 * and deletions hit the same member in both. The isFirst flag decides whether loading and network
 * errors use the full-page LoadingLayout or the base activity's own handling.
 */
package com.obtabex.longxianghealth.ui.person;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.ServiceFactory;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.adapter.AccessAdapter;
import com.obtabex.longxianghealth.adapter.FamilyMemberAdapter;
import com.obtabex.longxianghealth.bean.FamilyBean;
import com.obtabex.longxianghealth.bean.MemberRelationshipBean;
import com.obtabex.longxianghealth.bean.PersonAccessBean;
import com.obtabex.longxianghealth.bean.PersonMainBean;
import com.obtabex.longxianghealth.bean.ResidentAccessBean;
import com.obtabex.longxianghealth.bean.request.DoctorSignInfoBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.nim.session.SessionHelper;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;
import com.obtabex.longxianghealth.ui.WebActivity;
import com.obtabex.longxianghealth.ui.person.auth.AuthenticationByInputActivity;
import com.obtabex.longxianghealth.ui.person.sign.SignSureActivity;
import com.obtabex.longxianghealth.utils.TypeCodeUtils;
import com.obtabex.longxianghealth.widget.HSelector;
import com.obtabex.longxianghealth.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the PersonMainView. The presenter callbacks setData, setFamilyMember and setPersonAccess
 * each request the next piece of data, so the page is filled only after all three have returned in
 * that order.
 */
public class PersonActivity extends BaseMvpActivity<PersonContract.PersonMainView, PersonPresenterContract.PersonMainPresenter>
        implements PersonContract.PersonMainView {


    //是否是小意向患者查看详情
    private boolean isIntention;

    //患者申请的empi
    private String empi;
    //患者的基本信息
    private PersonMainBean personMainBean;
    /**
     * Its menu opens the referral screen for the loaded resident; setPersonAccess is the only
     * place here that makes the menu visible.
     */
    @BindView(R.id.person_titleBar)
    TitleBar titleBar;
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
    @BindView(R.id.person_tv_userAddress)
    TextView tvUserAddress;
    @BindView(R.id.person_tv_tagMore)
    TextView tvTagMore;
    @BindView(R.id.person_iv_userMore)
    ImageView ivUserMore;
    @BindView(R.id.person_linear_user)
    LinearLayout personLinearUser;
    @BindView(R.id.person_tv_signInfoMore)
    TextView tvSignInfoMore;
    @BindView(R.id.person_iv_signInfoMore)
    ImageView ivSignInfoMore;
    @BindView(R.id.person_linear_signInfoTitle)
    LinearLayout linearSignInfoTitle;
    @BindView(R.id.person_tv_packageName)
    TextView tvPackageName;
    @BindView(R.id.person_tv_packageTime)
    TextView tvPackageTime;
    /**
     * Collapsible body of the sign-info section, toggled by tapping linearSignInfoTitle.
     */
    @BindView(R.id.person_linear_signInfo_content)
    LinearLayout linearSignInfoContent;

    /**
     * Whole sign-info section; fillCurrentUIPersonInfo hides it when the resident has no service
     * package.
     */
    @BindView(R.id.person_linear_signInfo)
    LinearLayout linearSignInfo;
    @BindView(R.id.person_recycler_familyMember)
    EasyRecyclerView recyclerFamilyMember;
    @BindView(R.id.person_tv_accesssTitle)
    TextView tvAccesssTitle;
    @BindView(R.id.person_iv_accesssTitle)
    ImageView ivAccesssTitle;
    @BindView(R.id.person_linear_accesssTitle)
    LinearLayout linearAccesssTitle;

    @BindView(R.id.person_recycler_access)
    EasyRecyclerView recyclerAccess;
    @BindView(R.id.person_linear_healthViewer)
    LinearLayout linearHealthViewer;
    @BindView(R.id.person_linear_healthPlan)
    LinearLayout linearHealthPlan;
    /**
     * Bottom button bar holding chat and sign; setPersonAccess is the only place here that shows
     * it, so it appears once the chain completes.
     */
    @BindView(R.id.person_linear_btn)
    LinearLayout linearBtn;
    /**
     * Switches the page between loading, empty, no-network and success states; its reload listener
     * repeats getPerson with the current empi.
     */
    @BindView(R.id.person_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.person_chat)
    TextView personChat;
    /**
     * Sign button; initView keeps it only when the page was opened for an intention patient and
     * the current user's function allows signing.
     */
    @BindView(R.id.person_member)
    TextView personMember;
    @BindView(R.id.person_linear_familyMember)
    LinearLayout linearFamilyMember;
    @BindView(R.id.person_iv_familyMember)
    ImageView ivFamilyMember;
    @BindView(R.id.person_linear_familyMemberContent)
    LinearLayout linearFamilyMemberContent;
    @BindView(R.id.person_btn_modifyMemberRelation)
    TextView btnModifyMemberRelation;
    @BindView(R.id.person_iv_addMember)
    ImageView ivAddMember;

    /**
     * Becomes true as soon as a relationship dialog is opened, and the save button ignores taps
     * until then. Only initData sets it back to false, so it stays true after a reload or a
     * successful save.
     */
    private boolean isHaveModified;

    /**
     * Labels offered in the relationship picker; FillRelationshipOptions rebuilds it before each
     * dialog so the gender-specific entries match the chosen member.
     */
    private ArrayList<String> options;

    FamilyMemberAdapter familyMemberAdapter;

    AccessAdapter accessAdapter;

    /**
     * Relationship payload sent on save, with one entry per family member in the same order as the
     * familyMemberAdapter items. The edits in onModifyRelationship and the removal in
     * deleteFamilyMemberSuccess both rely on that index alignment.
     */
    private List<MemberRelationshipBean> memberList;

    /**
     * Site id of the last resident filled in, appended to the health-plan URL.
     */
    private String siteid;

    /**
     * Record link of the last resident filled in; tapping the avatar opens it only when it is
     * non-empty.
     */
    private String record_url;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_person;
    }

    @Override
    protected void setStatusBar(int color) {
        // Ignores the color argument and always tints the status bar with colorAccent, passing an
        // alpha of 0.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorAccent), 0);
    }

    @Override
    protected void initData() {
        // Resets the flags and collections before the adapters and listeners use them. empi comes
        // from the launching intent and stays null if that extra is absent.
        isHaveModified = false;
        memberList = new ArrayList<>();
        options = new ArrayList<>();
        isIntention = getIntent().getBooleanExtra("isIntention", false);
        empi = getIntent().getStringExtra("empi");
    }

    @Override
    protected void initView() {
        // The sign button survives only when both the intention extra is true and the user can
        // sign; it is then relabelled. In every other case it is hidden.
        if (isIntention) {
            if (UserManager.getInstance().getFunction().isCanSign()) {
                personMember.setText("立即签约");
            } else {
                personMember.setVisibility(View.GONE);
            }
        } else {
            personMember.setVisibility(View.GONE);
        }
        // Each recycler gets its own layout manager, because a RecyclerView layout manager can be
        // attached to only one RecyclerView at a time.
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
        MyLinearLayoutManager linearLayoutManagerFamilyMember = new MyLinearLayoutManager(context);
        recyclerFamilyMember.setLayoutManager(linearLayoutManagerFamilyMember);
        recyclerFamilyMember.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.6f)));
        // The adapters are created here and initListener attaches its listeners to them, so
        // listener setup depends on this method having run first.
        recyclerFamilyMember.setAdapter(familyMemberAdapter = new FamilyMemberAdapter(context));

        recyclerAccess.setLayoutManager(linearLayoutManager);
        recyclerAccess.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.6f)));
        recyclerAccess.setAdapter(accessAdapter = new AccessAdapter(context));
        // Starts the load chain for the resident who was passed in; the result arrives in setData.
        presenter.getPerson(empi);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // After a member switch, empi holds that member's id once setData succeeds, so a
                // reload retries whoever is currently shown.
                presenter.getPerson(empi);
            }
        });
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Referral needs the loaded resident, so taps before setData has stored one do
                // nothing.
                if (personMainBean != null) {
                    Intent intent = new Intent(activity, ReferralActivity.class);
                    intent.putExtra("person", personMainBean);
                    backHelper.forward(intent);
                }
            }
        });
        accessAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows whose link url is empty ignore taps.
                if (!TextUtils.isEmpty(accessAdapter.getItem(position).getLinkurl())) {
                    WebActivity.openWeb(activity, accessAdapter.getItem(position).getLinkurl());
                }
            }
        });
        familyMemberAdapter.setOnHandlerListener(new FamilyMemberAdapter.OnHandlerListener() {
            @Override
            public void onModifyRelationship(final int position) {
                // Marks the list as modified before the dialog opens, so even a dialog closed
                // without a pick enables the save button.
                isHaveModified = true;
                // The option list depends on the member's sex code: "1" adds son and son-in-law,
                // "2" adds daughter and daughter-in-law, and any other value adds neither.
                FillRelationshipOptions(familyMemberAdapter.getItem(position).getMember_sex());
                HSelector.chooseSingleText(context, "请选择与户主的关系", options, new HSelector.TransparentDialogListener.onChooseSingleText() {
                    @Override
                    public void onChooseSingeText(String text) {
                        // Updates the visible label in the adapter and the coded value in
                        // memberList at the same index. The save check in onViewClicked treats the
                        // code "0" as self or householder.
                        familyMemberAdapter.getItem(position).setMember_relation(text);
                        familyMemberAdapter.notifyDataSetChanged();
                        memberList.get(position).setSocialRelations(TypeCodeUtils.getRelationshipCode(text));
                    }
                });
            }

            @Override
            public void onChangeMember(int position) {
                // Setting isFirst makes switching to another member use the full-page loading and
                // no-network states; setPersonAccess clears it when the chain finishes.
                isFirst = true;
                presenter.getPerson(familyMemberAdapter.getItem(position).getMember_empi());
            }

            @Override
            public void onDeleteMember(final int position) {
                HSelector.choose(context, "确认删除家庭成员", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        // The position is passed through so that deleteFamilyMemberSuccess removes
                        // the same index from both the adapter and memberList.
                        presenter.independentNewFamily(familyMemberAdapter.getItem(position).getMember_empi(), position);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //子页面返回1024时重新加载居民信息
        if (1024 == resultCode) {
            // Setting isFirst makes the reload use the full-page loading state, just as a member
            // switch does.
            isFirst = true;
            presenter.getPerson(empi);
        }
    }

    @Override
    public PersonPresenterContract.PersonMainPresenter initPresenter() {
        return new PersonPresenterContract.PersonMainPresenter();
    }


    @Override
    public void setData(PersonMainBean data) {
        // A null resident shows the empty state and ends the chain. Otherwise the returned empi
        // replaces the current one, and later requests, links and child screens use it.
        if (data == null) {
            loadingLayout.setStatus(LoadingLayout.Empty);
        } else {
            empi = data.getEmpi();
            personMainBean = data;
            presenter.myFamilyMember(empi);
        }
    }

    @Override
    public void setPersonAccess(ResidentAccessBean data) {
        // Last step of the chain. Clearing isFirst sends later loads to the base loading handling.
        // It then reveals the menu and the button bar and fills the header from the personMainBean
        // that setData stored.
        isFirst = false;
        titleBar.setMenuVisible(View.VISIBLE);
        linearBtn.setVisibility(View.VISIBLE);
        accessAdapter.clear();
        if (data == null || data.getItems() == null) {
            linearAccesssTitle.setVisibility(View.GONE);
            // The cast makes the null argument select the array overload of addAll.
            accessAdapter.addAll((PersonAccessBean.ItemsBean[]) null);
        } else {
            linearAccesssTitle.setVisibility(View.VISIBLE);
            accessAdapter.addAll(data.getItems());
        }
        fillCurrentUIPersonInfo(personMainBean);
    }

    @Override
    public void setFamilyMember(FamilyBean data) {
        familyMemberAdapter.clear();
        // memberList is rebuilt in the same order as the adapter items. Each entry is seeded with
        // the server's relationship id, so members left unchanged are resent with their existing
        // code.
        memberList = new ArrayList<>();
        if (data != null && data.getMember_family() != null) {
            for (FamilyBean.MemberFamilyBean memberFamilyBean : data.getMember_family()) {
                MemberRelationshipBean memberRelationshipBean = new MemberRelationshipBean(memberFamilyBean.getMember_empi(), memberFamilyBean.getMember_relation_id());
                memberList.add(memberRelationshipBean);
            }
            familyMemberAdapter.addAll(data.getMember_family());
        }
        // Access records are requested only after the family list arrives, which continues the
        // chain.
        presenter.getPersonAccess(empi);
    }

    @Override
    public void modifyRelationshipSuccess() {
        showMessage("修改成功");
    }

    @Override
    public void deleteFamilyMemberSuccess(int position) {
        // Removes the same position from the adapter and from memberList so the two stay aligned.
        familyMemberAdapter.remove(position);
        memberList.remove(position);
        showMessage("删除成功");
    }

    @OnClick({R.id.person_chat, R.id.person_member, R.id.person_linear_user, R.id.person_iv_userHead, R.id.person_linear_signInfo_content, R.id.person_linear_healthViewer, R.id.person_linear_healthPlan, R.id.person_linear_signInfoTitle, R.id.person_linear_accesssTitle, R.id.person_linear_familyMember, R.id.person_btn_modifyMemberRelation, R.id.person_iv_addMember})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_chat:
                // An empty IM account means no chat session can be opened, so a message is shown
                // instead.
                if (TextUtils.isEmpty(personMainBean.getIm_account())) {
                    showMessage("该居民暂未登录过健康铜梁");
                } else {
                    SessionHelper.startP2PSession(activity, personMainBean.getIm_account());
                }
                break;
            // Signing goes ahead only when pseudonym_certif equals "1" and the seven checked
            // fields are all non-empty. If any field is empty, or the flag is not "1", a dialog
            // leads to AuthenticationByInputActivity with the resident's id card and card type.
            case R.id.person_member:
                //立即加入签约服务
                if (TextUtils.equals("1", personMainBean.getPseudonym_certif())) {
                    if (TextUtils.isEmpty(personMainBean.getFamous_family())
                            || TextUtils.isEmpty(personMainBean.getId_card())
                            || TextUtils.isEmpty(personMainBean.getDate_of_birth())
                            || TextUtils.isEmpty(personMainBean.getDetai_address())
                            || TextUtils.isEmpty(personMainBean.getAddress())
                            || TextUtils.isEmpty(personMainBean.getName())
                            || TextUtils.isEmpty(personMainBean.getNeigh())) {
                        HSelector.choose(context, "此居民信息不完整，需要您完善！", new HSelector.TransparentDialogListener.onClick() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(activity, AuthenticationByInputActivity.class);
                                intent.putExtra("idcard", personMainBean.getId_card());
                                intent.putExtra("id_card_type", personMainBean.getId_card_type());
                                backHelper.forward(intent);
                            }
                        });
                    } else {
                        //进入签约首页
                        Intent intent = new Intent(activity, SignSureActivity.class);
                        // Copies the resident's fields into the sign request. The id card type is
                        // fixed to "C1" here, while the completion screens pass the resident's own
                        // card type.
                        DoctorSignInfoBean signInfoBean = new DoctorSignInfoBean();
                        signInfoBean.setName(personMainBean.getName());
                        signInfoBean.setGender(personMainBean.getGender());
                        signInfoBean.setFamous_family(personMainBean.getFamous_family());
                        signInfoBean.setDate_of_birth(personMainBean.getDate_of_birth());
                        signInfoBean.setId_card(personMainBean.getId_card());
                        signInfoBean.setId_card_type("C1");
                        signInfoBean.setProvince(personMainBean.getProvince());
                        signInfoBean.setCity(personMainBean.getCity());
                        signInfoBean.setDistrict(personMainBean.getDistrict());
                        signInfoBean.setTownship(personMainBean.getTownship());
                        signInfoBean.setNeigh(personMainBean.getNeigh());
                        signInfoBean.setDetai_address(personMainBean.getDetai_address());
                        signInfoBean.setAddress(personMainBean.getAddress());
                        signInfoBean.setUser_phone(personMainBean.getPhone());
                        signInfoBean.setSocial_relationship(personMainBean.getSocial_relationship());
                        intent.putExtra("signInfo", signInfoBean);
                        backHelper.forward(intent);
                    }
                } else {
                    HSelector.choose(context, "此居民信息不完整，需要完善", new HSelector.TransparentDialogListener.onClick() {
                        @Override
                        public void onClick() {
                            //进入个人信息完善界面
                            Intent intent = new Intent(activity, AuthenticationByInputActivity.class);
                            intent.putExtra("idcard", personMainBean.getId_card());
                            intent.putExtra("id_card_type", personMainBean.getId_card_type());
                            backHelper.forward(intent);
                        }
                    });
                }
                break;
            case R.id.person_linear_user:
                Intent intent = new Intent(context, PersonInfoActivity.class);
                intent.putExtra("empi", empi);
                // This screen and the add-member screen are opened with a request code of 0.
                // onActivityResult only checks the result code, reloading when it is 1024.
                backHelper.forward(intent, 0);
                break;
            case R.id.person_iv_userHead:
                if (!TextUtils.isEmpty(record_url)) {
                    WebActivity.openWeb(activity, record_url);
                }
                break;
            case R.id.person_linear_signInfo_content:
                Intent signInfoContent = new Intent(context, SignInfoActivity.class);
                signInfoContent.putExtra("empi", empi);
                backHelper.forward(signInfoContent);
                break;
            case R.id.person_linear_healthViewer:
                // empi is URL-encoded so that any special characters stay inside the query value.
                WebActivity.openWeb(activity, ServiceFactory.getHost() + "/Views/EHR/EHR_Home.html?empi=" + Uri.encode(empi));
                break;
            case R.id.person_linear_healthPlan:
                // siteid comes from the last fillCurrentUIPersonInfo call, so it reflects the
                // resident whose data finished loading.
                WebActivity.openWeb(activity, ServiceFactory.getHost() + "/ResidentApp/Health/TaskItems?empi=" + Uri.encode(empi) + "&siteid=" + Uri.encode(siteid));
                break;
            case R.id.person_linear_signInfoTitle:
                // Each section header toggles its body and swaps the arrow icon: ic_right when
                // collapsed and ic_jiantou_down when expanded. The next two cases follow the same
                // pattern.
                if (linearSignInfoContent.getVisibility() == View.VISIBLE) {
                    linearSignInfoContent.setVisibility(View.GONE);
                    ivSignInfoMore.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_right));
                } else {
                    linearSignInfoContent.setVisibility(View.VISIBLE);
                    ivSignInfoMore.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_jiantou_down));
                }
                break;
            case R.id.person_linear_accesssTitle:
                if (recyclerAccess.getVisibility() == View.VISIBLE) {
                    recyclerAccess.setVisibility(View.GONE);
                    ivAccesssTitle.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_right));
                } else {
                    recyclerAccess.setVisibility(View.VISIBLE);
                    ivAccesssTitle.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_jiantou_down));
                }
                break;
            case R.id.person_linear_familyMember:
                if (linearFamilyMemberContent.getVisibility() == View.VISIBLE) {
                    linearFamilyMemberContent.setVisibility(View.GONE);
                    ivFamilyMember.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_right));
                } else {
                    linearFamilyMemberContent.setVisibility(View.VISIBLE);
                    ivFamilyMember.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_jiantou_down));
                }
                break;
            case R.id.person_btn_modifyMemberRelation:
                // Before saving, exactly one member must hold the code "0". For example, codes
                // ["0","0","3"] give a count of 2 and are rejected, ["2","3"] give 0 and are
                // rejected, and a single "0" sends the whole memberList as JSON with the family
                // id.
                if (isHaveModified) {
                    int count = 0;
                    for (MemberRelationshipBean bean : memberList) {
                        if (TextUtils.equals("0", bean.getSocialRelations())) {
                            count++;
                        }
                    }
                    if (count > 1) {
                        showMessage("本人或户主只能有一个");
                    } else if (count < 1) {
                        showMessage("请指定本人或户主");
                    } else {
                        presenter.modifyRelationship(GsonUtils.toJson(memberList), personMainBean.getFamily_id());
                    }
                }
                break;
            case R.id.person_iv_addMember:
                // Adding a member needs both a current empi and a family id; without either the
                // tap is ignored.
                if (!TextUtils.isEmpty(empi) && !TextUtils.isEmpty(personMainBean.getFamily_id())) {
                    Intent intent1 = new Intent(activity, AddFamilyMemberActivity.class);
                    intent1.putExtra("empi", empi);
                    intent1.putExtra("family_id", personMainBean.getFamily_id());
                    backHelper.forward(intent1, 0);
                }
                break;
        }
    }

    /**
     * 生成Tag
     */
    private TextView createTag(PersonMainBean.LabelBean lable) {
        // Builds a pill-styled, single-line tag that is ellipsized beyond 120dp and stores the
        // label object as the view's tag. A null label returns null instead of a view.
        TextView tv;
        if (lable == null) {
            tv = null;
        } else {
            tv = new TextView(context);
            tv.setText(lable.getLabel_name());
            tv.setTag(lable);
            tv.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
            tv.setTextSize(11);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setMaxWidth(DisplayUtil.dip2px(context, 120));
            tv.setPadding(DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 3), DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 3));
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }
        return tv;
    }

    /**
     * 填充当前页面的居民信息
     */
    private void fillCurrentUIPersonInfo(PersonMainBean data) {

        // Cached here for the health-plan link and the avatar tap, so both follow the resident
        // shown last.
        siteid = data.getSite();
        record_url = data.getRecord_url();

        /**
         * 用户信息
         */
        if (!TextUtils.isEmpty(data.getAvatar()))
            ImageLoadTool.picassoLoad(context,personIvUserHead, data.getAvatar(), R.mipmap.ic_default_head);
        else
            personIvUserHead.setImageResource(R.mipmap.ic_default_head);

        tvUserName.setText(data.getName());

        // Age is hidden when either age or gender is empty, but its text and icon are still set
        // below. Gender "1" shows the boy icon, "2" the girl icon, and any other value falls back
        // to the boy icon.
        if (TextUtils.isEmpty(data.getAge()) || TextUtils.isEmpty(data.getGender())) {
            tvUserAge.setVisibility(View.GONE);
        } else {
            tvUserAge.setVisibility(View.VISIBLE);
        }
        tvUserAge.setText(data.getAge());
        if (TextUtils.equals("1", data.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_smail, 0, 10);
        } else if (TextUtils.equals("2", data.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_girl_smail, 0, 10);
        } else {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_smail, 0, 10);
        }
        tvUserPhone.setText(data.getPhone());
        tvUserAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "暂无地址信息" : data.getAddress());

        // Every tag shares these params, which leave a 10dp gap to the right of and below each
        // tag. Existing tags are removed first because this method runs again on every reload and
        // would otherwise add duplicates.
        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10));
        //添加Tag
        fluidLayoutUserTag.removeAllViews();
        if (data.getLabel() != null && data.getLabel().size() > 0) {
            fluidLayoutUserTag.setVisibility(View.VISIBLE);
            for (PersonMainBean.LabelBean item : data.getLabel()) {
                TextView tvLable = createTag(item);
                fluidLayoutUserTag.addView(tvLable, params);
            }
        } else {
            fluidLayoutUserTag.setVisibility(View.GONE);
        }
        // The "more" hint shows only when more than four tags were added: five labels show it,
        // four do not.
        tvTagMore.setVisibility(fluidLayoutUserTag.getChildCount() > 4 ? View.VISIBLE : View.GONE);

        /**标识信息
         * 服务包
         */
        if (data.getService_pack() != null && data.getService_pack().size() > 0) {
            linearSignInfo.setVisibility(View.VISIBLE);
            // Only the first package is named; with two or more, " 等" is added after it, so three
            // packages show the first name followed by 等. The signing period also comes from the
            // first package, and an empty start or end date shows the placeholder text.
            tvPackageName.setText(data.getService_pack().size() > 1 ? data.getService_pack().get(0).getService_pack_name() + " 等" : data.getService_pack().get(0).getService_pack_name());

            if (TextUtils.isEmpty(data.getService_pack().get(0).getAgre_effe_time()) || TextUtils.isEmpty(data.getService_pack().get(0).getQgre_expi_time())) {
                tvPackageTime.setText("暂无签约周期信息");
            } else {
                tvPackageTime.setText(data.getService_pack().get(0).getAgre_effe_time() + "至" + data.getService_pack().get(0).getQgre_expi_time());
            }
        } else {
            linearSignInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 填充关系信息
     */
    private void FillRelationshipOptions(String gender) {
        // Labels are passed unchanged to TypeCodeUtils.getRelationshipCode when picked, so any
        // text changed here must still be recognised there. A member with sex "1" or "2" gets nine
        // options, and any other value gets seven.
        options.clear();
        options.add("本人或户主");
        if (TextUtils.equals("1", gender)) {
            options.add("子");
            options.add("女婿");
        }
        if (TextUtils.equals("2", gender)) {
            options.add("女");
            options.add("儿媳");
        }
        options.add("配偶");
        options.add("孙子、孙女或外孙子、外孙女");
        options.add("父母");
        options.add("祖父母或外祖父母");
        options.add("兄、弟、姊、妹");
        options.add("其他");
    }

    @Override
    public void showLoading() {
        // When isFirst is set, as after a member switch or a 1024 reload, the whole page shows its
        // loading state; otherwise the base activity's loading is used.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Always resets the page to its success state and also runs the base hide, which covers
        // whichever loading indicator showLoading used.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    public void noNetWork() {
        // The base handling always runs, and the page itself switches to its no-network state only
        // while isFirst is set.
        super.noNetWork();
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }
}
