/*
 * Shows an image given by URI and hosts the editing fragment beneath it. onCreate decodes the
 * image from the URI passed in ARG_SHARE_URI and puts it in the preview. It then adds a
 * PhotoEditFragment that is handed the preview views and the bitmap, and finally wires up the
 * title bar.
 */
package com.brarefen.avatar.ui.mime.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brarefen.avatar.databinding.ActivityPhotoEditBinding;
import com.brarefen.avatar.ui.mime.fragment.photo.PhotoEditFragment;
import com.wywall.havenpaper.R;

import java.io.IOException;
import java.io.InputStream;

public class PhotoEditActivity extends CustomAvatarActivity {

    public static final String ARG_SHARE_URI = "ARG_SHARE_URI";
    public static final String ARG_CROPPED = "cropped";

    private Uri imgUri;
    private Context context;
    private ActivityPhotoEditBinding binding;
    private PhotoEditFragment photoEditFragment;
    private Bitmap curBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // No fragments are restored: a restored editing fragment would lack the preview views it
        // is handed in newInstance, so every create builds a fresh one.
        super.onCreate(null);

        // 软键盘弹出时，不调整布局(底部编辑区域会被弹起)
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // initData must come first: it sets the content view and binding and decodes curBitmap,
        // which initView and bindEvent use.
        initData();
        initView();
        bindEvent();
    }

    private void initData() {
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_edit);
        imgUri = getIntent().getParcelableExtra(ARG_SHARE_URI);
        // The stream is closed by try-with-resources after decoding; a read failure aborts
        // creation with an unchecked exception.
        try (InputStream in = context.getContentResolver().openInputStream(imgUri)) {
            curBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void initView() {
        binding.imageView.setImageBitmap(curBitmap);
        if (photoEditFragment == null) {
            // The fragment works directly on the activity's own image, border and text views
            // rather than on a layout of its own, and is placed in the bottom_area container.
            photoEditFragment = PhotoEditFragment.newInstance(binding.imageView, binding.borderView, binding.textView, curBitmap);
            getSupportFragmentManager().beginTransaction().add(R.id.bottom_area, photoEditFragment).commit();
        } else {
            photoEditFragment.resetBitmap(curBitmap);
        }
    }

    private void bindEvent() {
        setTitleBarListener(binding.titleBar, binding.frameLayout);
    }
}
