/*
 * Exposes the three image views of the add-avatar layout as typed fields, and offers static
 * factories that either inflate R.layout.activity_add_avatar or bind a view that is already
 * inflated. The short overloads pass DataBindingUtil's default component to the overloads that
 * take a component. Those overloads call ViewDataBinding's internal inflate or bind with this
 * layout id. A concrete subclass finds the views and fills the fields through the protected
 * constructor.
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

import com.wywall.havenpaper.R;

public abstract class ActivityAddAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cartoonAvatar;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView importImg;

  /**
   * Called by the subclass once it has found the views. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ActivityAddAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cartoonAvatar, ImageView icClose, ImageView importImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartoonAvatar = cartoonAvatar;
    this.icClose = icClose;
    this.importImg = importImg;
  }

  @NonNull
  public static ActivityAddAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, following the usual
    // LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of an inflated activity_add_avatar layout, because the
   * lookup is keyed on that layout id.
   */
  public static ActivityAddAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAvatarBinding>inflateInternal(inflater, R.layout.activity_add_avatar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAvatarBinding>inflateInternal(inflater, R.layout.activity_add_avatar, null, false, component);
  }

  @Deprecated
  public static ActivityAddAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddAvatarBinding)bind(component, view, R.layout.activity_add_avatar);
  }
}
