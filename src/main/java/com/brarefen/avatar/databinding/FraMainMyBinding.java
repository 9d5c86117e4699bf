package com.brarefen.avatar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle to fra_main_my: the 个性化推荐 switch, plus the onClickListener variable that the
 * layout's rows are wired to.
 */
public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat stGxh;

  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat stGxh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stGxh = stGxh;
  }

  /**
   * Sets the listener for every row of the page. It is applied on the next rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
