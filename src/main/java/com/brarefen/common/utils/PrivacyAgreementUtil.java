package com.brarefen.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user has accepted the privacy agreement, kept in the app's default
 * SharedPreferences file.
 */
public class PrivacyAgreementUtil {

    private static final String KEY_AGREED = "privacy_agreed";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean isAgreed(Context context) {
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean(KEY_AGREED, agreed).apply();
    }
}
