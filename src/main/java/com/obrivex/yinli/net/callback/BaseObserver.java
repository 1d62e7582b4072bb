package com.obrivex.yinli.net.callback;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obrivex.yinli.network.ApiException;
import com.obrivex.yinli.network.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: onStart when it starts, onData with the data of its envelope (null for
 * the requests that answer none), handleError with the failure as an ApiException. By default a
 * failure shows its message.
 */
public abstract class BaseObserver<T> implements Observer<ApiResponse<T>> {

    public abstract void onStart(Disposable d);

    public abstract void onData(T data);

    public void handleError(ApiException apiException) {
        LogUtils.e(apiException.getCode(), apiException.getMsg());
        ToastUtils.showShort(apiException.getMsg());
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(ApiResponse<T> response) {
        onData(response.getData());
    }

    @Override
    public void onError(Throwable e) {
        handleError(e instanceof ApiException ? (ApiException) e : new ApiException(ApiException.UNKNOWN, String.valueOf(e.getMessage())));
    }

    @Override
    public void onComplete() {
    }
}
