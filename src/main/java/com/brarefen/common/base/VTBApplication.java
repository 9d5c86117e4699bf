package com.brarefen.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.brarefen.common.utils.PrivacyAgreementUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Application of the common module. It keeps the single instance, tracks the open activities
 * so exitApp can close them all, and holds back the setup that needs the user's consent.
 */
public class VTBApplication extends Application {

    private static VTBApplication instance;

    /**
     * Activities created and not yet destroyed, in creation order.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // Consent given on an earlier launch: run the held-back setup now. On the launch where the
        // user agrees, LauncherActivity calls initAfterAgreement itself.
        if (PrivacyAgreementUtil.isAgreed(this)) {
            initAfterAgreement();
        }
    }

    /**
     * Runs what must wait for the user's consent. This module has nothing of its own to wait;
     * subclasses override it to add theirs.
     */
    public void initAfterAgreement() {
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp() {
        // Copied first: finishing removes entries from the list through onActivityDestroyed.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
