// Stand-in for XXPermissions (com.hjq.permissions): hands on to Android's runtime permission request
// (all-files access through its settings page) and answers with what the system granted.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private ActivityResultLauncher<?> launcher;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (!granted(context, p)) return false;
        }
        return true;
    }

    private static boolean allFiles(String p) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= 30;
    }

    private static boolean allFiles(List<String> permissions) {
        for (String p : permissions) {
            if (allFiles(p)) return true;
        }
        return false;
    }

    private static boolean granted(Context context, String p) {
        if (allFiles(p)) { // as Environment.isExternalStorageManager(), which fails on the host
            int mode = context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    context.getApplicationInfo().uid, context.getPackageName());
            if (mode != AppOpsManager.MODE_DEFAULT) return mode == AppOpsManager.MODE_ALLOWED;
        } else if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p)) {
            return isGranted(context, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
    }

    /** With all-files access (Android 11+) asked, its settings page opens; else the system dialog asks. */
    public void request(OnPermissionCallback callback) {
        // The context is cast straight to ComponentActivity in this stub, unlike XXPermissions,
        // which finds the Activity behind a wrapped context.
        ComponentActivity activity = (ComponentActivity) context;
        String key = "XXPermissions#" + System.nanoTime();
        if (allFiles(permissions)) {
            launcher = activity.getActivityResultRegistry().register(key, new ActivityResultContracts.StartActivityForResult(),
                    r -> answer(activity, null, callback));
            ((ActivityResultLauncher<Intent>) launcher).launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        List<String> asked = new ArrayList<>();
        for (String p : permissions) {
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p)) {
                asked.addAll(Arrays.asList(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE));
            } else {
                asked.add(p);
            }
        }
        launcher = activity.getActivityResultRegistry().register(key, new ActivityResultContracts.RequestMultiplePermissions(),
                r -> answer(activity, r, callback));
        ((ActivityResultLauncher<String[]>) launcher).launch(asked.toArray(new String[0]));
    }

    private void answer(Activity activity, Map<String, Boolean> result, OnPermissionCallback callback) {
        launcher.unregister();
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            boolean ok = result != null && result.containsKey(p) ? result.get(p) : granted(activity, p);
            (ok ? granted : denied).add(p);
            never |= !ok && !allFiles(p) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, never);
    }

    /** Opens the app's page in the system settings (its all-files access page where that was asked). */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivity(new Intent(allFiles(permissions) ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }
}
