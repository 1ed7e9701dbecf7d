package com.rxmvp.basemvp;

/**
 * Holds the view between attach (before the screen's first hook) and detach (on destroy); after
 * detach mView is null.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }
}
