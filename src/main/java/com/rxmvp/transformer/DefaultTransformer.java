package com.rxmvp.transformer;

import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the request on the io thread and hands its result to the main thread: a success code
 * emits data (null included), any other code fails with the server's message.
 */
public class DefaultTransformer<T> implements Observable.Transformer<HttpResult<T>, T> {

    @Override
    public Observable<T> call(Observable<HttpResult<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> {
                    if (result.getCode() != HttpResult.SUCCESS) {
                        if (result.getCode() == HttpResult.TOKEN_INVALID && ServiceFactory.getTokenHook() != null) {
                            ServiceFactory.getTokenHook().onTokenInvalid();
                        }
                        throw new ApiException(result.getCode(), result.getMsg());
                    }
                    return result.getData();
                });
    }
}
