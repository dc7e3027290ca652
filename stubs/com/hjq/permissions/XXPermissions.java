/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served by the registries here): asks
 * Android at run time for the permissions not yet granted and reports its answer: onGranted when
 * all are granted, otherwise onDenied with those refused (never: Android will not ask again).
 */
package com.hjq.permissions;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class XXPermissions {
    private final ComponentActivity activity;
    private List<String> permissions = new ArrayList<>();

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(ComponentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = Arrays.asList(permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Special permissions, such as overlay access, go to the runtime request here too;
            // XXPermissions opens their settings pages instead.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissions" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String permission : missing) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            denied.add(permission);
                            never |= !activity.shouldShowRequestPermissionRationale(permission);
                        }
                    }
                    // A partial grant gives only onDenied here; XXPermissions also calls onGranted
                    // with the granted ones and all false.
                    if (denied.isEmpty()) {
                        callback.onGranted(permissions, true);
                    } else {
                        callback.onDenied(denied, never);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
