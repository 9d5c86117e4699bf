/*
 * Adapts the image picker's loader interface to Glide. displayImage loads a local file path into
 * the given view with a placeholder, while the preview and cache-clearing methods do nothing.
 */
package com.brarefen.avatar.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.lzy.imagepicker.loader.ImageLoader;
import com.wywall.havenpaper.R;

import java.io.File;

public class GlideImgLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // width and height are not passed on, so Glide sizes the request from the target view.
        Glide.with(activity.getBaseContext())
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.drawable.img_placeholder) //占位图的设置
                .into(new DrawableImageViewTarget(imageView));
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
    }

    public void clearMemoryCache() {
    }
}
