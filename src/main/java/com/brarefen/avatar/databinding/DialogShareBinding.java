package com.brarefen.avatar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_share. It exposes no views: the dialog looks them up with findViewById.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
