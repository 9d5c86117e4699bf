package com.brarefen.avatar.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j;
import com.bumptech.glide.p.k.d;
import com.lzy.imagepicker.c.a_2;
import com.wywall.havenpaper.R;

import java.io.File;

public class GlideImgLoader implements a_2 {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        ((j) b_2.t(activity.getBaseContext())
                .p(Uri.fromFile(new File(path)))
                .S(R.drawable.img_placeholder)) //占位图的设置
                .s0(new d(imageView));
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
    }

    public void clearMemoryCache() {
    }
}
