/*
 * Screen callbacks that RxSubscriber calls around a request: loading, no network and message.
 */
package com.rxmvp.basemvp;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void noNetWork();

    void showMessage(String msg);
}
