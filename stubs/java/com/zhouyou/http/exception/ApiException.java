package com.zhouyou.http.exception;

/**
 * Stand-in for RxEasyHttp (com.zhouyou.http): a failed request, wrapping its cause.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public ApiException(Throwable throwable) {
        this(throwable, -1);
    }

    public int getCode() {
        return code;
    }
}
