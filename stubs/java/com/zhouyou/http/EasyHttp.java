package com.zhouyou.http;

import com.zhouyou.http.request.GetRequest;

/**
 * Stand-in for RxEasyHttp (com.zhouyou.http): the entry point of a GET request.
 */
public class EasyHttp {

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
