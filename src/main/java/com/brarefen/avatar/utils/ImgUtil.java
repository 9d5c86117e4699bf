/*
 * Fetches image search results, saves bitmaps into the shared image collection from memory or from
 * a URL, and writes bitmaps or downloaded pictures to files. The search path passes pn straight
 * through as the result offset. Both save paths end in saveImage, which reports the outcome with a
 * toast. The convert methods block the calling thread and rethrow I/O failures as
 * RuntimeException.
 */
package com.brarefen.avatar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.URLUtil;

import com.brarefen.avatar.entitys.BaiduImg;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import es.dmoral.toasty.Toasty;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class ImgUtil {
    private static final String BASE_URL = "https://image.baidu.com/search/acjson?tn=resultjson_com&word=%s&pn=%d&rn=%d";

    public static void getImageList(String target, int pn, int rn, SimpleCallBack<List<BaiduImg>> simpleCallBack) {
        // pn goes out unchanged as the result offset, so paging by 20 means passing 0, 20, 40 and
        // so on.
        String fillUrl = String.format(BASE_URL, Uri.encode(target), pn, rn);
        EasyHttp.get(fillUrl).execute(new SimpleCallBack<List<BaiduImg>>() {
            @Override
            public void onError(ApiException error) {
                simpleCallBack.onError(error);
            }

            @Override
            public void onSuccess(List<BaiduImg> response) {
                // Entries whose hoverURL is not a valid URL are dropped, so a page can hold fewer
                // than rn items.
                List<BaiduImg> baiduImgs = response.stream().filter(baiduImg -> URLUtil.isValidUrl(baiduImg.hoverURL)).collect(Collectors.toList());
                simpleCallBack.onSuccess(baiduImgs);
            }
        });
    }

    /**
     * Fixes the page size at 20 and forwards the raw callback unchecked.
     */
    public static void getImageList(String target, int pn, SimpleCallBack simpleCallBack) {
        getImageList(target, pn, 20, simpleCallBack);
    }

    public static void saveLocalImg(Context context, Bitmap bitmap) {
        saveImage(context, bitmap);
    }

    public static void saveNetworkImg(Context context, String path) {
        // The download and decode run on the io scheduler; saving and the toast run on the main
        // thread. A failed download, or data that is no picture, shows the failure toast.
        Observable.just(path)
                .map(p -> {
                    // decodeStream returns null for data it cannot read. map does not accept a
                    // null result, so that case ends in the error handler.
                    try (InputStream in = new URL(p).openStream()) {
                        return BitmapFactory.decodeStream(in);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> saveImage(context, bitmap),
                        throwable -> Toasty.normal(context, "图片保存失败").show());
    }

    public static void saveImage(Context context, Bitmap bitmap) {
        // Inserts into the shared image collection with an empty title and description; a null
        // answer means nothing was saved.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", "");
        Toasty.normal(context, uri == null ? "图片保存失败" : "图片保存成功").show();
    }

    public static File convertBitmap(Bitmap bitmap) {
        try {
            // Targets the Pictures folder at the root of external storage. If the folder cannot be
            // made, opening the stream below fails with an IOException that becomes a
            // RuntimeException.
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
            if (!file.exists()) {
                file.mkdir();
            }
            // A random UUID name keeps repeated calls from overwriting earlier files.
            String fileName = UUID.randomUUID().toString() + ".jpg";
            File targetFile = new File(file, fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
            // JPEG drops any alpha channel, and quality 100 keeps the most detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return targetFile;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Downloads and decodes on the calling thread, so this cannot run on Android's main thread. A
     * null decode is turned into an IOException, so like a network error it surfaces as a
     * RuntimeException. The file goes to the public Pictures directory under a timestamp name from
     * FileUtil.geneTempFile.
     */
    public static File convertNetworkImg(String path) {
        try (InputStream in = new URL(path).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("no picture at " + path);
            }
            File targetFile = FileUtil.geneTempFile();
            FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
            // PNG keeps transparency, and the quality value has no effect on this lossless format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return targetFile;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
