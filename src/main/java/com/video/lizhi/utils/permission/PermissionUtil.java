/*
 * Finds which of the requested permissions are not yet granted and asks the system for just those.
 * If nothing is missing, the listener hears onGranted at once; otherwise it hears the answer when
 * the result comes back through the activity's result registry. Each request registers its own
 * launcher under a fresh key and unregisters it when the answer arrives.
 */
package com.video.lizhi.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions and reports the answer to an {@link OnPermissionListener}.
 * Permissions already granted answer at once; otherwise the system asks the user and the
 * answer arrives through the activity's result registry.
 */
public class PermissionUtil {
    /**
     * Counter that gives each registry key its own number, so two requests in flight never share a
     * launcher.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    public static void requestPermission(Activity activity, String[] permissions, final OnPermissionListener listener) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        // An activity without a result registry falls back to the framework request with request
        // code 0, and the answer goes to that activity's own callback.
        if (!(activity instanceof ComponentActivity)) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 0);
            return;
        }
        // One-slot array so the callback can reach the launcher it is being passed to, before
        // register has returned.
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "PermissionUtil#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // Unregistering frees the key, since each launcher serves exactly one
                        // request.
                        holder[0].unregister();
                        // Only the permissions that were missing are checked, and one absent from
                        // the result map counts as refused.
                        for (String permission : missing) {
                            if (!Boolean.TRUE.equals(result.get(permission))) {
                                listener.onDenied();
                                return;
                            }
                        }
                        listener.onGranted();
                    }
                });
        holder[0].launch(missing.toArray(new String[0]));
    }
}
