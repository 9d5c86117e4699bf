package com.brarefen.avatar;

/**
 * Bindable ids, numbered as DataBinderMapperImpl's InnerBrLookup lists them.
 */
public class BR {
  public static final int _all = 0;

  public static final int imgType = 1;

  public static final int onClickListener = 2;
}
