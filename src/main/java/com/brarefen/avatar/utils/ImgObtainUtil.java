/*
 * Fetches one page of image search results over HTTP and passes on to the caller only entries
 * whose hoverURL is a valid URL. A second overload fixes the page size at 50.
 */
package com.brarefen.avatar.utils;

import android.net.Uri;
import android.os.Build;
import android.webkit.URLUtil;

import com.brarefen.avatar.entitys.BaiduImg;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ImgObtainUtil {
    private static final String BASE_URL = "https://image.baidu.com/search/acjson?tn=resultjson_com&word=%s&pn=%d&rn=%d";

    public static void getImageList(String target, int pn, int rn, SimpleCallBack<List<BaiduImg>> simpleCallBack) {
        // pn is a page number here, and the offset sent is pn * rn. Example: page 2 at 50 per page
        // asks for results starting at 100.
        String fillUrl = String.format(BASE_URL, Uri.encode(target), pn * rn, rn);
        EasyHttp.get(fillUrl).execute(new SimpleCallBack<List<BaiduImg>>() {
            @Override
            public void onError(ApiException error) {
                simpleCallBack.onError(error);
            }

            @Override
            public void onSuccess(List<BaiduImg> response) {
                List<BaiduImg> baiduImgs;
                // The stream filter needs API 24, so on older devices the caller gets an empty
                // list instead of unfiltered results.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    baiduImgs = response.stream().filter(baiduImg -> URLUtil.isValidUrl(baiduImg.hoverURL)).collect(Collectors.toList());
                } else {
                    baiduImgs = new ArrayList<>();
                }
                simpleCallBack.onSuccess(baiduImgs);
            }
        });
    }

    /**
     * Passes the raw callback to the typed overload unchecked, with 50 results per page.
     */
    public static void getImageList(String target, int pn, SimpleCallBack simpleCallBack) {
        getImageList(target, pn, 50, simpleCallBack);
    }
}
