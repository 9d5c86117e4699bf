/*
 * Image tile built from an inflated layout holding a RoundedImageView and a CheckBox, with two
 * display modes: the plain image, or a gray-tinted image with a visible checkbox for selection.
 * Images come from a Bitmap or are loaded from a URL with Glide. A check listener is attached
 * straight to the checkbox.
 */
package com.brarefen.avatar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brarefen.avatar.common.constant.enums.DisplayMode;
import com.wywall.havenpaper.R;

public class CheckableImageView extends RelativeLayout {
    private final View view;
    private final Context context;

    private RoundedImageView imageView;
    private CheckBox checkBox;

    private DisplayMode displayMode = DisplayMode.SOURCE_IMG;

    private CompoundButton.OnCheckedChangeListener listener;

    private final TypedArray typedArray;

    public CheckableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.checkable_image_view, this);
        // Reads the GridImageGallery styleable; the array is recycled at the end of the
        // constructor and must not be read after that.
        typedArray = context.obtainStyledAttributes(attrs, com.brarefen.avatar.R.styleable.GridImageGallery);
        initData();
        initView();
        bindEvent();
        typedArray.recycle();
    }

    private void bindEvent() {

    }

    /**
     * Must run before any setter, as each setter dereferences one of these two views.
     */
    private void initData() {
        imageView = findViewById(R.id.image_view);
        checkBox = findViewById(R.id.checkbox);
    }

    private void initView() {

    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;

        // SOURCE_IMG clears the filter and hides the checkbox; CHECK_IMG multiplies the image by
        // gray to darken it and shows the checkbox. Any other value is stored but leaves the views
        // as they were.
        switch (displayMode) {
            case SOURCE_IMG:
                imageView.clearColorFilter();
                checkBox.setVisibility(GONE);
                break;
            case CHECK_IMG:
                imageView.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                checkBox.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setImageByBitMap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImageByUrl(String url) {
        // The placeholder shows until Glide finishes loading the URL into the image view.
        Glide.with(context).load(url).placeholder(R.drawable.img_placeholder).into(imageView);
    }

    public void setListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // The checkbox calls this listener on each checked change, including changes made through
        // setChecked.
        checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
