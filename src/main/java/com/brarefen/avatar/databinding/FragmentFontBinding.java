package com.brarefen.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.wywall.havenpaper.R;

/**
 * Typed handle to fragment_font: the text input, then the tab row over its ViewPager2.
 */
public abstract class FragmentFontBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the view that receives the root supplies its layout params.
    return ViewDataBinding.<FragmentFontBinding>inflateInternal(inflater, R.layout.fragment_font,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
