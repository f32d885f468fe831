package com.brisaren.chaoka.net;

import android.util.Log;

import com.brisaren.chaoka.utils.ToastUtils;

import rx.Subscriber;

/**
 * Shared subscriber of every server call. Each parsed response reaches onNext whatever its code:
 * the callers branch on the codes themselves. onError gives the shared feedback for failed calls.
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseSubscriber", "request failed", e);
        ToastUtils.show("网络异常，请稍后重试!");
    }

    @Override
    public void onNext(T t) {
    }
}
