package com.brarefen.avatar.ui.launcher;

/**
 * The launcher screen as its presenter sees it.
 */
public interface LauncherView {
    void toMain();
}
