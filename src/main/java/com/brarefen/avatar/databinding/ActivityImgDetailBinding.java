package com.brarefen.avatar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

/**
 * Typed handle to activity_img_detail: the image, the footer slot for the footer card and the
 * container slot for the banner.
 */
public abstract class ActivityImgDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final TitleBar titleBar;

  protected ActivityImgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImg, FrameLayout container, FrameLayout footer, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.container = container;
    this.footer = footer;
    this.titleBar = titleBar;
  }
}
