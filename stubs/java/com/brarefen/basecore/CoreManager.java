package com.brarefen.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service (com.brarefen.basecore): shows no ad. Every step reports done at
 * once, so the app goes straight on.
 */
public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    private CoreManager() {
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void prepare(Activity activity, String channel, OnReadyListener listener) {
        listener.onReady();
    }

    public void showSplash(Activity activity, ViewGroup container, OnFinishListener listener) {
        listener.onFinish();
    }

    public boolean isSplashShowing() {
        return false;
    }

    public void attach(Activity activity) {
    }

    public void showInterstitial(Activity activity) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showBeforeAction(Activity activity, OnFinishListener listener) {
        listener.onFinish();
    }

    public void checkBeforeAction(Activity activity, ActionCallback callback) {
        callback.onContinue();
    }

    public interface OnReadyListener {
        void onReady();
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public interface ActionCallback {
        void onContinue();
    }
}
