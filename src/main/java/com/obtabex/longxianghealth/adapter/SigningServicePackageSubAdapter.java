/*
 * Renders the items of a package offered for signing. It reuses the item_service_package_sub row
 * layout but shows only the included count. A limit of 0 shows "不限次数", and any other limit n shows
 * "n次", so 5 gives "5次". Recycled rows are accepted, and both texts are rewritten on each call.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.OrgAllPackageBean;

/**
 * Items of a package offered for signing: the name and the number of uses it includes (0 =
 * unlimited).
 */
public class SigningServicePackageSubAdapter extends ArrayAdapter<OrgAllPackageBean.PackagesBean.ItemsBean> {

    public SigningServicePackageSubAdapter(Context context) {
        super(context, R.layout.item_service_package_sub);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_service_package_sub, parent, false);
        // The item comes from the list that the ArrayAdapter base class holds. Unlike the
        // signed-package rows, no usage count is shown.
        OrgAllPackageBean.PackagesBean.ItemsBean item = getItem(position);
        ((TextView) view.findViewById(R.id.itemServicePackageSub_tv_name)).setText(item.getItem_name());
        ((TextView) view.findViewById(R.id.itemServicePackageSub_tv_count)).setText(
                item.getItem_limit_use() == 0 ? "不限次数" : item.getItem_limit_use() + "次");
        return view;
    }
}
