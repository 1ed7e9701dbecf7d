/*
 * Links PersonInfoActivity's annotated fields to views under a given root view, and later undoes
 * that link. The constructor looks up each id in source, checks its class, assigns it to the
 * matching field, and gives both manager buttons a DebouncingOnClickListener that calls
 * onViewClicked. unbind nulls those fields, detaches the two listeners and clears target. A
 * binding can be cleared only once: a second unbind finds target null and throws
 * IllegalStateException.
 */
package com.obtabex.longxianghealth.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
    /**
     * Activity being bound; once it is set to null it marks this binding as already cleared.
     */
    protected T target;

    /**
     * Button views kept only so unbind can detach their click listeners after the activity's
     * fields are nulled.
     */
    private View view2131297073;
    private View view2131297072;

    @UiThread
    public PersonInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.ivUserHe = Utils.findRequiredViewAsType(source, R.id.personInfoInfo_iv_userHe, "field 'ivUserHe'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.personInfo_tv_userName, "field 'tvUserName'", TextView.class);
        target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.personInfo_tv_userAge, "field 'tvUserAge'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.personInfo_tv_userPhone, "field 'tvUserPhone'", TextView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.personInfo_tv_userAddress, "field 'tvUserAddress'", TextView.class);
        // The lookup and the cast are separate steps here because the same view also needs a click
        // listener and must be kept for unbind.
        View view = Utils.findRequiredView(source, R.id.personInfo_btn_tagManager, "field 'btnTagManager' and method 'onViewClicked'");
        target.btnTagManager = Utils.castView(view, R.id.personInfo_btn_tagManager, "field 'btnTagManager'", TextView.class);
        view2131297073 = view;
        // The debouncing listener filters rapid repeated taps, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fluidLayoutUserTag = Utils.findRequiredViewAsType(source, R.id.personInfo_fluidLayout_userTag, "field 'fluidLayoutUserTag'", FluidLayout.class);
        target.tvUserCardNumber = Utils.findRequiredViewAsType(source, R.id.personInfo_tv_userCardNumber, "field 'tvUserCardNumber'", SuperTextView.class);
        target.tvUserJuWeiHui = Utils.findRequiredViewAsType(source, R.id.personInfo_tv_userJuWeiHui, "field 'tvUserJuWeiHui'", SuperTextView.class);
        target.tvUserArchivesNumber = Utils.findRequiredViewAsType(source, R.id.personInfo_tv_userArchivesNumber, "field 'tvUserArchivesNumber'", SuperTextView.class);
        target.tvUserCardAddress = Utils.findRequiredViewAsType(source, R.id.personInfo_tv_userCardAddress, "field 'tvUserCardAddress'", SuperTextView.class);
        target.tvUserLiveAddress = Utils.findRequiredViewAsType(source, R.id.personInfo_tv_userLiveAddress, "field 'tvUserLiveAddress'", SuperTextView.class);
        target.tvUserContactPerson = Utils.findRequiredViewAsType(source, R.id.personInfo_tv_userContactPerson, "field 'tvUserContactPerson'", SuperTextView.class);
        target.tvUserContactPhone = Utils.findRequiredViewAsType(source, R.id.personInfo_tv_userContactPhone, "field 'tvUserContactPhone'", SuperTextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.personInfoInfo_iv_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        // The local view variable is reused for the second button after the first has been stored.
        view = Utils.findRequiredView(source, R.id.personInfo_btn_indicatorsManager, "field 'btnIndicatorsManager' and method 'onViewClicked'");
        target.btnIndicatorsManager = Utils.castView(view, R.id.personInfo_btn_indicatorsManager, "field 'btnIndicatorsManager'", TextView.class);
        view2131297072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fluidLayoutIndicators = Utils.findRequiredViewAsType(source, R.id.personInfo_fluidLayout_indicators, "field 'fluidLayoutIndicators'", FluidLayout.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        // target is read into a local first, so the cleared check and every reset use the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.titleBar = null;
        target.ivUserHe = null;
        target.tvUserName = null;
        target.tvUserAge = null;
        target.tvUserPhone = null;
        target.tvUserAddress = null;
        target.btnTagManager = null;
        target.fluidLayoutUserTag = null;
        target.tvUserCardNumber = null;
        target.tvUserJuWeiHui = null;
        target.tvUserArchivesNumber = null;
        target.tvUserCardAddress = null;
        target.tvUserLiveAddress = null;
        target.tvUserContactPerson = null;
        target.tvUserContactPhone = null;
        target.loadingLayout = null;
        target.btnIndicatorsManager = null;
        target.fluidLayoutIndicators = null;

        // The stored button references are used here because the activity's button fields were
        // nulled above.
        view2131297073.setOnClickListener(null);
        view2131297073 = null;
        view2131297072.setOnClickListener(null);
        view2131297072 = null;

        this.target = null;
    }
}
