/*
 * Process-wide singleton that sits in front of runtime permission requests and holds a consent
 * switch for reading identifying device data. Each requestPermissions overload first asks the
 * singleton for its restriction or permission switches. It then either forwards to the platform
 * request or reports every requested permission as denied straight to the caller's result
 * callback, with no system dialog shown. allowGetUserPrivacyInfo is the one place that stores the
 * consent flag. When that flag is true, it makes RiskAverserAgent read and cache identifiers right
 * away.
 */
package com.norvarel.qukan.risk;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

@Keep
public class RiskAverseKit extends AbstractRiskAverseKit {
    /**
     * Last consent value passed to allowGetUserPrivacyInfo; only that method writes it.
     */
    private boolean allowUserPrivacy = false;
    private static final String SWITCH_KEY_PRIVACY_SECURITY_RESTRICT = "switch_privacy_security_restrict";
    private static final boolean DEFAULT_PRIVACY_SECURITY_RESTRICT_ENABLE = true;

    /**
     * Created lazily by getInstance, which is synchronized so two threads can't each build an
     * instance.
     */
    private static RiskAverseKit mInstance;

    private RiskAverseKit(IRiskAverseProvider riskAverseProvider) {
        super(riskAverseProvider);
    }

    /**
     * Builds the kit with a new RiskAverseProvider on the first call and returns that same object
     * on every later call.
     */
    public static synchronized RiskAverseKit getInstance() {
        if (mInstance == null) {
            mInstance = new RiskAverseKit(new RiskAverseProvider());
        }
        return mInstance;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void requestPermissions(@NonNull final Activity activity, @NonNull final
    String[] permissions, final int requestCode) {
        // When the restriction is off, the normal system request runs and its result comes back
        // through the usual callback. Since isPrivacySecurityRestrictEnable returns false, this is
        // the path the three-argument overloads take.
        if (!getInstance().isPrivacySecurityRestrictEnable()) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return;
        }
        if (activity != null && permissions != null && permissions.length > 0) {
            // Builds a result array as long as permissions, filled with PERMISSION_DENIED, so the
            // caller handles it as an ordinary denial. For example, two permissions with code 7
            // give onRequestPermissionsResult(7, permissions, [DENIED, DENIED]). A null or empty
            // permissions array skips the callback entirely.
            int[] results = new int[permissions.length];
            for (int index = 0; index < results.length; index++) {
                results[index] = PackageManager.PERMISSION_DENIED;
            }
            activity.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }

    /**
     * Stores the consent flag. Only a true value calls forceGetPrivacyInfos, so passing false
     * leaves anything already cached in place.
     */
    public void allowGetUserPrivacyInfo(boolean isAllow) {
        this.allowUserPrivacy = isAllow;
        if (allowUserPrivacy)
            RiskAverserAgent.forceGetPrivacyInfos(isAllow);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void requestPermissions(@NonNull final Fragment fragment, @NonNull final String[] permissions, final int requestCode) {
        // Same rule as the Activity overload, but the real request goes through the platform
        // Fragment.
        if (!getInstance().isPrivacySecurityRestrictEnable()) {
            fragment.requestPermissions(permissions, requestCode);
            return;
        }
        if (fragment != null && permissions != null && permissions.length > 0) {
            int[] results = new int[permissions.length];
            for (int index = 0; index < results.length; index++) {
                results[index] = PackageManager.PERMISSION_DENIED;
            }
            fragment.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void requestPermissions(@NonNull final androidx.fragment.app.Fragment fragment, @NonNull final String[] permissions, final int requestCode) {
        // Same rule again, this time for the AndroidX Fragment.
        if (!getInstance().isPrivacySecurityRestrictEnable()) {
            fragment.requestPermissions(permissions, requestCode);
            return;
        }
        if (fragment != null && permissions != null && permissions.length > 0) {
            int[] results = new int[permissions.length];
            for (int index = 0; index < results.length; index++) {
                results[index] = PackageManager.PERMISSION_DENIED;
            }
            fragment.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void requestPermissions(@NonNull final Activity activity, @NonNull final
    String[] permissions, final int requestCode, boolean showTips) {
        // showTips is not read. With permission checks off, the request is forwarded unchanged.
        // With them on, getPermissions looks up models for the requested permissions. If it finds
        // none, the request is forwarded; otherwise it is forwarded only when
        // checkSkip(permissions) returns true, and no result callback is sent when it returns
        // false.
        RiskAverseKit riskAverseKit = getInstance();
        if (riskAverseKit.isPermissionEnable()) {
            ArrayList<PermissionModel> list = riskAverseKit.getPermissions(activity, permissions);
            if (list == null || list.isEmpty() || permissions == null || permissions.length <= 0) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            } else {
                if (riskAverseKit.checkSkip(permissions)) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                }
            }
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void requestPermissions(@NonNull final Fragment fragment, @NonNull final String[] permissions, final int requestCode, boolean showTips) {
        RiskAverseKit riskAverseKit = getInstance();
        if (riskAverseKit.isPermissionEnable()) {
            // Unlike the Activity overload, a non-empty model list here never forwards the request
            // and calls no result callback, so the caller gets no answer for that request code.
            ArrayList<PermissionModel> list = riskAverseKit.getPermissions(fragment.getContext(), permissions);
            if (list == null || list.isEmpty() || permissions == null || permissions.length <= 0) {
                fragment.requestPermissions(permissions, requestCode);
            }
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void requestPermissions(@NonNull final androidx.fragment.app.Fragment fragment, @NonNull final String[] permissions, final int requestCode, boolean showTips) {
        RiskAverseKit riskAverseKit = getInstance();
        if (riskAverseKit.isPermissionEnable()) {
            // Same flow as the platform Fragment overload; the lookup context is
            // fragment.getContext().
            ArrayList<PermissionModel> list = riskAverseKit.getPermissions(fragment.getContext(), permissions);
            if (list == null || list.isEmpty() || permissions == null || permissions.length <= 0) {
                fragment.requestPermissions(permissions, requestCode);
            }
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Returns false, so the denial branches in the three-argument overloads are not taken.
     */
    public boolean isPrivacySecurityRestrictEnable() {
        return false;
    }
}
