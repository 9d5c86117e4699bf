package com.brarefen.avatar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_sample, a plain layout with no views to expose.
 */
public abstract class FragmentSampleBinding extends ViewDataBinding {
  protected FragmentSampleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
