package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/**
 * Stand-in for RxEasyHttp (com.zhouyou.http): the result callback of a request. T, read from the
 * subclass's type argument, is the type the reply's "data" is parsed into.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
