/*
 * Serves as a header row for a RecyclerArrayAdapter. onCreateView inflates the layout, onBindView
 * binds the annotated fields once, and setData fills two counters from a PersonHomeBean. Tapping
 * either row opens PersonListActivity through backHelper, with a "type" extra of 1 for the belongs
 * row and 0 for the intention row.
 */
package com.obtabex.longxianghealth.ui.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.BackHelper;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.PersonHomeBean;

public class PersonHomeHeader implements RecyclerArrayAdapter.ItemView {

    @BindView(R.id.person_tv_intentionTitle)
    TextView tvIntentionTitle;
    @BindView(R.id.person_tv_intentionNumber)
    TextView tvIntentionNumber;
    @BindView(R.id.person_linear_intention)
    LinearLayout linearIntention;
    @BindView(R.id.person_tv_belongsTitle)
    TextView tvBelongsTitle;
    @BindView(R.id.person_tv_belongsNumber)
    TextView tvBelongsNumber;
    @BindView(R.id.person_linear_belongs)
    LinearLayout linearBelongs;
    /**
     * Set on the first onBindView and used only as a flag that binding has happened.
     */
    private View view;
    private Context context;
    private Activity activity;
    private BackHelper backHelper;

    public PersonHomeHeader(Activity activity, BackHelper backHelper) {
        context = activity;
        this.activity = activity;
        this.backHelper = backHelper;
    }


    @Override
    public View onCreateView(ViewGroup parent) {

        // Inflated with no parent, so the root's layout params are not resolved against parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_person_head, null);

        return view;
    }

    @Override
    public void onBindView(View headerView) {

        // Binding runs only for the first header view passed in; later calls keep the fields bound
        // to that first view.
        if (view == null) {
            view = headerView;
            ButterKnife.bind(this, headerView);
        }
    }

    @OnClick({R.id.person_linear_belongs, R.id.person_linear_intention})
    public void onViewClicked(View view) {
        // Built before the switch; a click with any other id builds it but never forwards it.
        Intent intent = new Intent(context, PersonListActivity.class);
        switch (view.getId()) {
            case R.id.person_linear_belongs:
                intent.putExtra("type", 1);
                backHelper.forward(intent);
                break;
            case R.id.person_linear_intention:
                intent.putExtra("type", 0);
                backHelper.forward(intent);
                break;
        }
    }

    /**
     * The fields exist only after onBindView has bound them, so calling this earlier throws a
     * NullPointerException. Each count gets a suffix, so a sing_number of 12 shows as "12人".
     */
    public void setData(PersonHomeBean data) {
        tvBelongsNumber.setText(data.getSing_number()  + "人");
        tvIntentionNumber.setText(data.getUnsigned()  + "人");
    }
}
