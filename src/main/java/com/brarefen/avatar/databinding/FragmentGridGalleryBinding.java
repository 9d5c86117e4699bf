package com.brarefen.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wywall.havenpaper.R;

/**
 * Typed handle to fragment_grid_gallery: one RecyclerView.
 */
public abstract class FragmentGridGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected FragmentGridGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentGridGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the view that receives the root supplies its layout params.
    return ViewDataBinding.<FragmentGridGalleryBinding>inflateInternal(inflater, R.layout.fragment_grid_gallery,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
