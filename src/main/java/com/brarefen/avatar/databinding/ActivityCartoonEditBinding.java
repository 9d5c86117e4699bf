/*
 * Holds typed references to the eight views of the cartoon editing layout: title bar, capture
 * image, card, two frames, head image, two sticker views and bottom area. It offers static ways to
 * inflate R.layout.activity_cartoon_edit or to bind an existing view. The short overloads supply
 * DataBindingUtil's default component and delegate to the overloads that take a component, which
 * call ViewDataBinding's internal inflate or bind with this layout id. A concrete subclass locates
 * the views and passes them to the protected constructor in one fixed argument order.
 */
package com.brarefen.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.brarefen.avatar.widget.StickerView;
import com.wywall.havenpaper.R;

public abstract class ActivityCartoonEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomArea;

  @NonNull
  public final ImageView capture;

  @NonNull
  public final CardView cardView;

  /**
   * clothView and materialView share the StickerView type, so swapping them in the constructor
   * call would still compile.
   */
  @NonNull
  public final StickerView clothView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final StickerView materialView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameters follow the field names in alphabetical order. A subclass must pass each view in
   * the matching position, because the types alone cannot tell apart the two FrameLayouts, the two
   * ImageViews or the two StickerViews.
   */
  protected ActivityCartoonEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomArea, ImageView capture, CardView cardView,
      StickerView clothView, FrameLayout frameLayout, ImageView headView, StickerView materialView,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomArea = bottomArea;
    this.capture = capture;
    this.cardView = cardView;
    this.clothView = clothView;
    this.frameLayout = frameLayout;
    this.headView = headView;
    this.materialView = materialView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCartoonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. It is passed through unchanged to the overload that takes
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCartoonEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCartoonEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCartoonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCartoonEditBinding>inflateInternal(inflater, R.layout.activity_cartoon_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCartoonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCartoonEditBinding>inflateInternal(inflater, R.layout.activity_cartoon_edit, null, false, component);
  }

  @Deprecated
  public static ActivityCartoonEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to bind the view against the activity_cartoon_edit layout id, then
    // casts the result to this type.
    return (ActivityCartoonEditBinding)bind(component, view, R.layout.activity_cartoon_edit);
  }
}
