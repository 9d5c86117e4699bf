/*
 * Holds the photo editor's views as public final fields that activity code uses directly. A
 * subclass fills them once in the constructor, after mapping the layout, and they do not change
 * after that.
 */
package com.brarefen.avatar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brarefen.avatar.widget.TextStickerView;
import com.hjq.bar.TitleBar;

/**
 * Typed handle to activity_photo_edit. frameLayout holds the image with the border and the text
 * sticker stacked on top; bottomArea hosts the editing fragment.
 */
public abstract class ActivityPhotoEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView borderView;

  @NonNull
  public final FrameLayout bottomArea;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextStickerView textView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass shown
   * passes 0. Each view must already be of the declared type, because the subclass casts it before
   * this call.
   */
  protected ActivityPhotoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView borderView, FrameLayout bottomArea, FrameLayout frameLayout, ImageView imageView,
      TextStickerView textView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderView = borderView;
    this.bottomArea = bottomArea;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.titleBar = titleBar;
  }
}
