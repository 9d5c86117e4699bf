/*
 * Describes the custom-by-photo layout through three typed fields: an avatar image, a footer frame
 * and a title bar. Static factories either inflate R.layout.activity_custom_by_photo or bind an
 * existing view to it. The convenience overloads supply DataBindingUtil's default component and
 * forward to the overloads that take a component. Those call ViewDataBinding's internal inflate or
 * bind with the layout id, and a subclass fills the fields through the protected constructor.
 */
package com.brarefen.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.wywall.havenpaper.R;

public abstract class ActivityCustomByPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The order is avatarImg, footer, titleBar. Each has a distinct type, so a misordered call would
   * not compile.
   */
  protected ActivityCustomByPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImg, FrameLayout footer, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.footer = footer;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCustomByPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are handed on unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomByPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCustomByPhotoBinding bind(@NonNull View view) {
    // The view should be the root of an inflated custom-by-photo layout, because the bind is keyed
    // on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomByPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose fields are already set to the inflated layout's views.
    return ViewDataBinding.<ActivityCustomByPhotoBinding>inflateInternal(inflater, R.layout.activity_custom_by_photo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomByPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomByPhotoBinding>inflateInternal(inflater, R.layout.activity_custom_by_photo, null, false, component);
  }

  @Deprecated
  public static ActivityCustomByPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against the custom-by-photo layout id and casts the result to this type.
    return (ActivityCustomByPhotoBinding)bind(component, view, R.layout.activity_custom_by_photo);
  }
}
