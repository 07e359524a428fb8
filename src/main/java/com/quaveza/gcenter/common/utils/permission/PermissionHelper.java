package com.quaveza.gcenter.common.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvarel.framework.core.callback.ICallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects permissions (add), asks for the ones not yet granted (request) and hands the result of
 * the activity's onRequestPermissionsResult (handleResult) to the callback.
 */
public class PermissionHelper {
    private static final int REQUEST_CODE = 0x6c01;

    private static final Map<String, PermissionBeen> permissions = new LinkedHashMap<>();
    private static ICallback<Boolean> pendingCallback;

    public static void add(PermissionBeen permission) {
        if (permission != null && permission.getName() != null) {
            permissions.put(permission.getName(), permission);
        }
    }

    /**
     * Asks for the added permissions not yet granted; with none to ask, callback gets true at
     * once. The added list is emptied.
     */
    public static void request(Activity activity, ICallback<Boolean> callback) {
        List<String> needed = new ArrayList<>();
        for (String name : permissions.keySet()) {
            if (!checkPermission(activity, name)) {
                needed.add(name);
            }
        }
        permissions.clear();
        if (needed.isEmpty()) {
            callback.action(true);
            return;
        }
        pendingCallback = callback;
        ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), REQUEST_CODE);
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * callback gets whether every asked permission was granted.
     */
    public static void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return;
        }
        boolean allGranted = true;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        ICallback<Boolean> callback = pendingCallback;
        pendingCallback = null;
        callback.action(allGranted);
    }
}
