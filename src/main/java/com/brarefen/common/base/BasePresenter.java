package com.brarefen.common.base;

/**
 * Marker type for the presenters a BaseActivity or BaseFragment holds.
 */
public interface BasePresenter {
}
