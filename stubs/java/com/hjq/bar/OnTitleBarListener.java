package com.hjq.bar;

/**
 * Stand-in for TitleBar (com.hjq.bar): the click callbacks of the bar's left and right views.
 */
public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {}

    default void onRightClick(TitleBar titleBar) {}
}
