/*
 * Wraps the classify detail layout, exposing its grid image gallery and title bar as typed fields.
 * Static factories inflate R.layout.activity_classify_detail or bind an already inflated root. The
 * short overloads pass DataBindingUtil's default component to the overloads that take a component,
 * which call ViewDataBinding's internal inflate or bind with that layout id. A concrete subclass
 * locates both views and supplies them to the protected constructor.
 */
package com.brarefen.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.brarefen.avatar.widget.GridImageGallery;
import com.wywall.havenpaper.R;

public abstract class ActivityClassifyDetailBinding extends ViewDataBinding {
  @NonNull
  public final GridImageGallery imageGallery;

  @NonNull
  public final TitleBar titleBar;

  /**
   * imageGallery comes first and titleBar second. Because the types differ, a swapped pair would
   * fail to compile.
   */
  protected ActivityClassifyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridImageGallery imageGallery, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGallery = imageGallery;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only shapes the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityClassifyDetailBinding bind(@NonNull View view) {
    // Binds a view inflated from activity_classify_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifyDetailBinding>inflateInternal(inflater, R.layout.activity_classify_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifyDetailBinding>inflateInternal(inflater, R.layout.activity_classify_detail, null, false, component);
  }

  @Deprecated
  public static ActivityClassifyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against the classify detail layout id and casts the binding that comes
    // back.
    return (ActivityClassifyDetailBinding)bind(component, view, R.layout.activity_classify_detail);
  }
}
