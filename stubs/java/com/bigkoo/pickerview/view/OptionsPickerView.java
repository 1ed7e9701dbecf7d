// Stand-in for Android-PickerView's OptionsPickerView: shows a custom layout's wheels (optionspicker with options1..options3) in a dialog and reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {
    private final OnOptionsSelectListener listener;
    private final Dialog dialog;
    private final View root;
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean isDialog) {
        this.listener = listener;
        root = LayoutInflater.from(context).inflate(layoutRes, null);
        View picker = root.findViewById(id(context, "optionspicker"));
        if (picker == null) {
            throw new IllegalStateException("the picker layout needs an optionspicker view");
        }
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = picker.findViewById(id(context, "options" + (i + 1)));
            if (wheels[i] == null) {
                throw new IllegalStateException("the picker layout needs a WheelView options" + (i + 1));
            }
        }
        if (customListener != null) {
            customListener.customLayout(root);
        }
        // This stub always shows the picker in a Dialog, pinned to the bottom when isDialog is
        // false. The library instead adds a non-dialog picker as an overlay on the activity's
        // decor view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null && !isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** One level of options: the first wheel lists them, the other two are hidden. */
    public void setPicker(List<T> options1Items) {
        wheels[0].setItems(options1Items);
        wheels[1].setVisibility(View.GONE);
        wheels[2].setVisibility(View.GONE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        listener.onOptionsSelect(index(0), index(1), index(2), root);
    }

    private int index(int wheel) {
        return wheels[wheel].getVisibility() == View.VISIBLE ? wheels[wheel].getCurrentItem() : 0;
    }
}
