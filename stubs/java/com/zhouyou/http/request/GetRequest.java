package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Stand-in for RxEasyHttp (com.zhouyou.http): a GET request. execute fetches the URL on a
 * background thread, parses the JSON reply's "data" array with Gson into the callback's type
 * argument (a reply without "data" gives an empty list) and calls the callback on the main thread.
 */
public class GetRequest {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public <T> void execute(SimpleCallBack<T> callBack) {
        Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = parse(fetch(), type);
                main.post(() -> callBack.onSuccess(result));
            } catch (Exception e) {
                ApiException error = new ApiException(e);
                main.post(() -> callBack.onError(error));
            }
        }, "EasyHttp-get").start();
    }

    private String fetch() throws Exception {
        // non-ASCII query words (e.g. 欧美) are sent UTF-8 percent-encoded, as OkHttp does
        HttpURLConnection connection = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, Type type) {
        JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
        if (data == null || data.isJsonNull()) {
            return (T) new ArrayList<>();
        }
        return new Gson().fromJson(data, type);
    }
}
