/*
 * Backs a grid of chosen image files with a trailing "add" cell, shown only while the list holds
 * fewer than max files. add and remove change the list and then call notifyDataSetChanged so the
 * grid rebuilds. getView compares each position with files.size() to decide whether it shows a
 * file or the add cell. Taps are only forwarded to OnHandleListener with the bound position, so
 * the listener must call add or remove itself for the grid to change.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.longxianghealth.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen images, each with a delete button, followed by an "add" cell while fewer than
 * max images are chosen. Taps are only reported; the listener changes the data.
 */
public class ImageChooseAdapter extends BaseAdapter {

    private final Context context;
    private final int max;
    /**
     * The adapter owns this list; getAllData returns this same list, so a caller that changes it
     * must call notifyDataSetChanged itself.
     */
    private final List<File> files = new ArrayList<>();
    private OnHandleListener onHandleListener;

    public ImageChooseAdapter(Context context, int max) {
        this.context = context;
        this.max = max;
    }

    public void add(File file) {
        // add does not check max, so more than max files can be stored, and getSurplus can then
        // fall below zero.
        files.add(file);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // List.remove(int) throws IndexOutOfBoundsException unless position is below files.size();
        // the add cell sits at exactly files.size(), so that position must not be passed here.
        files.remove(position);
        notifyDataSetChanged();
    }

    public List<File> getAllData() {
        return files;
    }

    /**
     * How many more images may be chosen.
     */
    public int getSurplus() {
        // Example: max 9 with 3 files gives 6, and with 9 files gives 0.
        return max - files.size();
    }

    @Override
    public int getCount() {
        // Adds one cell for "add" while below max: max 9 with 3 files gives 4 cells, and with 9
        // files gives 9.
        return files.size() < max ? files.size() + 1 : files.size();
    }

    @Override
    public File getItem(int position) {
        // Returns null for the add cell, whose position equals files.size().
        return position < files.size() ? files.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view still holds the state of its previous position, so all three children
        // and both listeners are set again on every call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_image_choose, parent, false);
        ImageView ivImg = view.findViewById(R.id.itemImageChoose_iv_img);
        View ivDelete = view.findViewById(R.id.itemImageChoose_iv_delete);
        TextView tvAdd = view.findViewById(R.id.itemImageChoose_tv_add);
        boolean isAdd = position >= files.size();
        // INVISIBLE keeps the image's layout space in the add cell, while GONE on the other two
        // children removes theirs.
        ivImg.setVisibility(isAdd ? View.INVISIBLE : View.VISIBLE);
        ivDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        tvAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        if (!isAdd) {
            ImageLoadTool.picassoLoadFile(context, ivImg, files.get(position), R.drawable.ic_default_icon);
        }
        // position and isAdd are captured at bind time, so a tap reports the position this view
        // was last bound to.
        view.setOnClickListener(v -> {
            if (onHandleListener == null) return;
            if (isAdd) onHandleListener.onAdd();
            else onHandleListener.onClick(position);
        });
        ivDelete.setOnClickListener(v -> {
            if (onHandleListener != null) onHandleListener.onRemove(position);
        });
        return view;
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener {
        void onClick(int position);

        void onAdd();

        void onRemove(int position);
    }
}
