package com.brarefen.avatar.ui.launcher;

/**
 * Start-up has no work of its own before the main flow, so start goes straight on to it.
 */
public class LauncherPresenterImpl implements LauncherPresenter {

    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.toMain();
    }
}
