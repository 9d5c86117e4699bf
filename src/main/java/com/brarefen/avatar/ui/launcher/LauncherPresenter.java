/*
 * Presenter of the launcher screen; start runs its start-up flow.
 */
package com.brarefen.avatar.ui.launcher;

import com.brarefen.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void start();
}
