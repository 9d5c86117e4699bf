package com.brarefen.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wywall.havenpaper.R;

/**
 * Typed handle to fragment_classify: one RecyclerView.
 */
public abstract class FragmentClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected FragmentClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the view that receives the root supplies its layout params.
    return ViewDataBinding.<FragmentClassifyBinding>inflateInternal(inflater, R.layout.fragment_classify,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
