/*
 * Gives typed access to the avatar image, the download icon and the title bar of the chat
 * background detail layout. It creates the binding either by inflating
 * R.layout.activity_chat_background_detail or by binding an existing root view. The convenience
 * overloads fill in DataBindingUtil's default component and forward to the overloads that take a
 * component. Those call ViewDataBinding's internal inflate or bind with the layout id, and a
 * concrete subclass assigns the fields through the protected constructor.
 */
package com.brarefen.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.wywall.havenpaper.R;

public abstract class ActivityChatBackgroundDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView icDownload;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The order is avatarImg, icDownload, titleBar. The two ImageViews have the same type, so the
   * caller must keep them in this order.
   */
  protected ActivityChatBackgroundDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImg, ImageView icDownload, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.icDownload = icDownload;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityChatBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. With attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatBackgroundDetailBinding bind(@NonNull View view) {
    // Expects the root of an inflated chat background detail layout, since the bind is keyed on
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBackgroundDetailBinding>inflateInternal(inflater, R.layout.activity_chat_background_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBackgroundDetailBinding>inflateInternal(inflater, R.layout.activity_chat_background_detail, null, false, component);
  }

  @Deprecated
  public static ActivityChatBackgroundDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the layout-id lookup is cast to this binding type.
    return (ActivityChatBackgroundDetailBinding)bind(component, view, R.layout.activity_chat_background_detail);
  }
}
