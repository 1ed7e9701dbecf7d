package com.rxmvp.subscribers;

import android.util.Log;

import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.exception.ApiException;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Shows the view's loading state for the request and its error message on failure. The view is
 * null when the presenter was already detached.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final BaseView view;

    public RxSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * hideLoading runs before noNetWork, so a screen's no-network state is not replaced by its
     * loaded state; both run here, not in the overridable onError(ApiException).
     */
    @Override
    public final void onError(Throwable e) {
        ApiException ex;
        if (e instanceof ApiException) {
            ex = (ApiException) e;
        } else if (e instanceof IOException) {
            ex = new ApiException(ApiException.NETWORK, "网络连接失败，请检查网络");
        } else if (e instanceof HttpException) {
            ex = new ApiException(((HttpException) e).code(), "服务器异常，请稍后重试");
        } else {
            Log.e("RxSubscriber", "request failed", e);
            ex = new ApiException(ApiException.UNKNOWN, "数据异常，请稍后重试");
        }
        if (view != null) {
            view.hideLoading();
            if (ex.getCode() == ApiException.NETWORK) {
                view.noNetWork();
            }
        }
        onError(ex);
    }

    protected void onError(ApiException ex) {
        if (view != null) {
            view.showMessage(ex.getMessage());
        }
    }
}
