package com.brarefen.avatar.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Typed handle to activity_guide: the guide banner and the enter button shown on its last page.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final Button enter;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner banner, Button enter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.enter = enter;
  }
}
