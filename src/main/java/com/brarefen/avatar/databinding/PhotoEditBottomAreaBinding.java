package com.brarefen.avatar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for photo_edit_bottom_area, a plain layout with no views to expose.
 */
public abstract class PhotoEditBottomAreaBinding extends ViewDataBinding {
  protected PhotoEditBottomAreaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
