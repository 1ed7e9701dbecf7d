/*
 * Gives activity and fragment code one navigation API. The helper holds exactly one of an activity
 * or a fragment and resolves the host activity from it for plain starts and for finishing. When it
 * holds a fragment, startActivityForResult goes through the fragment, so onActivityResult reaches
 * the fragment.
 */
package com.loper7.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Opens screens from an activity or a fragment; a result comes back to whichever started it.
 */
public class BackHelper {
    private final Activity activity;
    private final Fragment fragment;

    public BackHelper(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public BackHelper(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity getActivity() {
        // A fragment's host is looked up on each call; it is null while the fragment is detached,
        // so calls made then throw NullPointerException.
        return fragment != null ? fragment.getActivity() : activity;
    }

    public void forward(Class<?> cls) {
        forward(new Intent(getActivity(), cls));
    }

    public void forward(Class<?> cls, int requestCode) {
        forward(new Intent(getActivity(), cls), requestCode);
    }

    public void forward(Intent intent) {
        getActivity().startActivity(intent);
    }

    public void forward(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void forwardAndFinish(Intent intent) {
        forward(intent);
        backward();
    }

    /**
     * Closes the screen; a result set before stays.
     */
    public void backward() {
        getActivity().finish();
    }
}
