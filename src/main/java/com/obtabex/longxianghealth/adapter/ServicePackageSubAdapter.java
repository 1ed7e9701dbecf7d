/*
 * Renders the items of a signed service package through ArrayAdapter, one row per
 * SignInfoBean.PackagesBean.ItemsBean with the item name and a usage line. A limit of 0 shows
 * "不限次数"; any other limit shows the uses so far over the limit, so 2 used of 5 gives "已用2/5次".
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.SignInfoBean;

/**
 * Items of a signed package: the name and the uses so far against the limit (0 = unlimited).
 */
public class ServicePackageSubAdapter extends ArrayAdapter<SignInfoBean.PackagesBean.ItemsBean> {

    public ServicePackageSubAdapter(Context context) {
        super(context, R.layout.item_service_package_sub);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled row is reused when one is given; both TextViews are rewritten on every
        // call, so no text from the previous item remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_service_package_sub, parent, false);
        // getItem reads from the list that the ArrayAdapter base class holds.
        SignInfoBean.PackagesBean.ItemsBean item = getItem(position);
        ((TextView) view.findViewById(R.id.itemServicePackageSub_tv_name)).setText(item.getItem_name());
        ((TextView) view.findViewById(R.id.itemServicePackageSub_tv_count)).setText(
                item.getItem_limit_use() == 0 ? "不限次数" : "已用" + item.getItem_use_count() + "/" + item.getItem_limit_use() + "次");
        return view;
    }
}
