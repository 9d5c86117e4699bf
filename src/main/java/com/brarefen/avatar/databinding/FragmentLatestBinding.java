package com.brarefen.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.avatar.widget.GridImageGallery;
import com.wywall.havenpaper.R;

/**
 * Typed handle to fragment_latest: one GridImageGallery.
 */
public abstract class FragmentLatestBinding extends ViewDataBinding {
  @NonNull
  public final GridImageGallery imageGallery;

  protected FragmentLatestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridImageGallery imageGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGallery = imageGallery;
  }

  @NonNull
  public static FragmentLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the view that receives the root supplies its layout params.
    return ViewDataBinding.<FragmentLatestBinding>inflateInternal(inflater, R.layout.fragment_latest,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
