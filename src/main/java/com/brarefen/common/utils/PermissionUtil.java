package com.brarefen.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runtime permission requests that can be made at any time, not only before onStart.
 */
public class PermissionUtil {

    private static final AtomicInteger nextKey = new AtomicInteger();

    /**
     * Reports true at once when every permission is already granted. Otherwise asks the user and
     * reports true only if every permission was granted.
     *
     * @param activity must be a ComponentActivity (any AppCompatActivity is one)
     * @param unusedFlag1 not used: kept for the callers' argument list, it changes nothing
     * @param unusedFlag2 not used: kept for the callers' argument list, it changes nothing
     */
    public static void requestPermissions(Activity activity, boolean unusedFlag1, boolean unusedFlag2,
                                          OnPermissionResult result, String... permissions) {
        if (allGranted(activity, permissions)) {
            result.onResult(true);
            return;
        }
        // A registry entry made after onCreate needs no lifecycle owner; it is removed once the
        // answer has come back.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "PermissionUtil#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> granted) -> {
                    launcher.get().unregister();
                    boolean allow = true;
                    for (String permission : permissions) {
                        if (!Boolean.TRUE.equals(granted.get(permission))) {
                            allow = false;
                        }
                    }
                    result.onResult(allow);
                }));
        launcher.get().launch(permissions);
    }

    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface OnPermissionResult {
        void onResult(boolean isAllow);
    }
}
