/*
 * Static replacements for platform calls that read device identity, accounts, location, sensors,
 * installed apps and network data, each taking the platform object the real call would use. Most
 * of them wrap the real call in a try/catch that logs and returns null or an empty value.
 * Identifier getters for device id, IMEI, MEID, phone number, subscriber id and Android ID don't
 * use the passed manager. They go to RiskAverserUtils, which keeps an in-memory and a stored copy
 * and returns a non-empty one without asking the system again. isPrivacyRestrictEnable chooses
 * between forced reads and cache-only reads, and because it returns false, forced reads happen.
 * Several getters return fixed values.
 */
package com.norvarel.qukan.risk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.norvarel.framework.core.common.App;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class RiskAverserAgent {

    private static final String TAG = RiskAverserAgent.class.getName();
    /**
     * Cached MAC address. It is used together with sMacAddressFlag, which is set only after a read
     * that didn't throw. A null wifiInfo therefore leads to a retry on the next call, while a null
     * MAC result is cached as is.
     */
    private static AtomicReference<String> sMacAddress = new AtomicReference<>();
    private static volatile boolean sMacAddressFlag = false;


    /**
     * Forces the device code, Android ID, subscriber ID and phone number to be fetched and saved
     * by RiskAverserUtils; false does nothing. On API 29 and above, the device code and subscriber
     * id helpers return "" at once without reading.
     */
    public static void forceGetPrivacyInfos(boolean isAllow) {
        if (isAllow) {
            RiskAverserUtils.getDeviceCode(App.get()
                    .getApplicationContext(), true);
            RiskAverserUtils.getAndroidId(App.get()
                    .getApplicationContext(), true);
            RiskAverserUtils.getSubscriberId(App.get()
                    .getApplicationContext(), true);
            RiskAverserUtils.getPhoneNumber(true);
        }
    }

    /**
     * Returns null rather than an empty array when the call throws, for example without the needed
     * permission, so callers must check for null.
     */
    @SuppressLint("MissingPermission")
    public static Account[] getAccounts(AccountManager am) {
        try {
            return am.getAccounts();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    public static Account[] getAccountsByType(AccountManager am, String type) {
        try {
            return am.getAccountsByType(type);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * Catches Exception only, unlike the Throwable wrappers around it. Returns null both on
     * failure and when the restriction is on.
     */
    @SuppressLint("MissingPermission")
    public static List<CellInfo> getAllCellInfo(TelephonyManager tm) {
        try {
            if (!isPrivacyRestrictEnable()) {
                return tm.getAllCellInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    public static CellLocation getCellLocation(TelephonyManager tm) {
        try {
            return tm.getCellLocation();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    @SuppressLint("NewApi")
    public static Sensor getDefaultSensor(SensorManager sensorManager, int type, boolean wakeUp) {
        try {
            return sensorManager.getDefaultSensor(type, wakeUp);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceId(TelephonyManager tm) {
        // The TelephonyManager is ignored and the value comes from RiskAverserUtils.getDeviceCode.
        // The call is forced when unrestricted, so it may read and save the value, and is
        // cache-only otherwise.
        if (!isPrivacyRestrictEnable()) {
            return RiskAverserUtils.getDeviceCode(App.get(), true);
        } else {
            return RiskAverserUtils.getDeviceCode(App.get(), false);
        }

    }

    /**
     * Returns "" rather than null on failure or restriction.
     */
    public static String getHostAddress(InetAddress address) {
        try {
            if (!isPrivacyRestrictEnable()) {
                return address.getHostAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getImei(TelephonyManager tm) {
        // This and the other IMEI and MEID variants, slot-indexed ones included, all return the
        // single device code from getDeviceId whatever slot is asked for.
        return getDeviceId(null);
    }

    public static List<ApplicationInfo> getInstalledApplications(PackageManager packageManager, int flags) {
        try {
            return packageManager.getInstalledApplications(flags);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }

    }

    public static List<PackageInfo> getInstalledPackages(PackageManager packageManager, int flags) {
        try {
            return packageManager.getInstalledPackages(flags);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation(LocationManager lm, String provider) {
        // An app whose package name contains "video" gets null before the location manager is
        // touched.
        String pkgName = App.get().getPackageName();
        if (pkgName.contains("video")) return null;
        try {
            if (!isPrivacyRestrictEnable()) {
                return lm.getLastKnownLocation(provider);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failure inside the try is logged, and the caller gets null.
        return null;
    }

    public static Intent getLaunchIntentForPackage(PackageManager manager, String packageName) {
        // Tries ACTION_MAIN with CATEGORY_INFO first and falls back to CATEGORY_LAUNCHER for the
        // same package. Because the package is set, queryIntentActivities resolves one best match
        // rather than listing all.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(packageName);
        List<ResolveInfo> resolveInfos = queryIntentActivities(manager, intent, 0);
        if (resolveInfos == null || resolveInfos.size() <= 0) {
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            resolveInfos = queryIntentActivities(manager, intent, 0);
        }
        if (resolveInfos == null || resolveInfos.size() <= 0) {
            return null;
        }
        // The copy keeps the action, category and package of whichever query matched, targets the
        // first match's class explicitly, and gains FLAG_ACTIVITY_NEW_TASK so it can be started
        // from a non-Activity context.
        Intent launchIntent = new Intent(intent);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.setClassName(resolveInfos.get(0).activityInfo.packageName, resolveInfos.get(0).activityInfo.name);
        return launchIntent;
    }


    @SuppressLint("MissingPermission")
    public static String getLine1Number(TelephonyManager tm) {
        // The phone number comes from RiskAverserUtils, which reads and stores it when the call is
        // forced (unrestricted) and the cache is empty.
        if (!isPrivacyRestrictEnable()) {
            return RiskAverserUtils.getPhoneNumber(true);
        } else {
            return RiskAverserUtils.getPhoneNumber(false);
        }
    }

    public static String getMacAddress(WifiInfo wifiInfo) {
        try {
            if (!isPrivacyRestrictEnable()) {
                if (!sMacAddressFlag) {
                    synchronized (sMacAddress) {
                        sMacAddress.set(wifiInfo.getMacAddress());
                        sMacAddressFlag = true;
                    }
                }
                return sMacAddress.get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getMeid(TelephonyManager tm) {
        return getDeviceId(null);
    }

    public static List<ActivityManager.RecentTaskInfo> getRecentTasks(
            ActivityManager activityManager, int maxNum, int flags) throws SecurityException {
        try {
            return activityManager.getRecentTasks(maxNum, flags);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * Always "unknown"; the build serial is never read.
     */
    public static String getSerial() {
        return "unknown";
    }

    public static String getString_Secure(ContentResolver contentResolver, String name) {
        try {
            // Any setting other than ANDROID_ID is read straight from Settings.Secure, and a
            // failure in that read returns null. ANDROID_ID is answered from the RiskAverserUtils
            // cache instead.
            if (!Settings.Secure.ANDROID_ID.equals(name)) {
                return Settings.Secure.getString(contentResolver, name);
            }
        } catch (Exception e) {
            return null;
        }
        // Both branches end in a forced getAndroidId, so a missing value is read and saved
        // whatever the restriction says.
        if (!isPrivacyRestrictEnable()) {
            RiskAverserUtils.getAndroidId(App.get(), true);
        }
        return RiskAverserUtils.getAndroidId(App.get(), true);
    }

    public static String getString_System(ContentResolver contentResolver, String name) {
        try {
            if (!Settings.Secure.ANDROID_ID.equals(name)) {
                return Settings.System.getString(contentResolver, name);
            }
        } catch (Exception e) {
            return null;
        }
        // Same as getString_Secure, but direct reads go to Settings.System. ANDROID_ID, matched by
        // the Secure constant's name, is answered by the context-free getAndroidId.
        if (!isPrivacyRestrictEnable()) {
            RiskAverserUtils.getAndroidId(true);
        }
        return RiskAverserUtils.getAndroidId(true);
    }

    @SuppressLint({"MissingPermission", "NewApi", "HardwareIds"})
    public static String getSubscriberId(TelephonyManager tm) {
        // The subscriber id comes through RiskAverserUtils, read from the system when forced
        // (unrestricted) and the cache is empty.
        if (!isPrivacyRestrictEnable()) {
            return RiskAverserUtils.getSubscriberId(App.get(), true);
        } else {
            return RiskAverserUtils.getSubscriberId(App.get(), false);
        }
    }

    /**
     * Returns null without touching the interface. The network operator, SIM country and SIM
     * serial getters below likewise return fixed empty strings.
     */
    public static byte[] getHardwareAddress(NetworkInterface networkInterface)
            throws SocketException {
        return null;
    }

    public static String getNetworkOperator(TelephonyManager tm) {
        return "";
    }

    public static String getSimCountryIso(TelephonyManager tm) {
        return "";
    }

    @SuppressLint("MissingPermission")
    public static String getSimSerialNumber(TelephonyManager tm) {
        return "";
    }

    /**
     * A null PackageManager gives an empty list. An intent with neither a package nor a data
     * string is queried for all matches, and a null intent goes straight to the platform call.
     * Otherwise only the single resolveActivity result is returned, so an intent limited to one
     * package yields at most one element. Any exception yields an empty list, never null.
     */
    public static List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags) {
        try {
            if (pm == null) return Collections.emptyList();
            if (intent == null || (TextUtils.isEmpty(intent.getPackage()) && TextUtils.isEmpty(intent.getDataString()))) {
                return pm.queryIntentActivities(intent, flags);
            }
            ResolveInfo info = pm.resolveActivity(intent, flags);
            if (info == null) return Collections.emptyList();
            return Collections.singletonList(info);
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getImei(TelephonyManager tm, int slotIndex) {
        return getDeviceId(null);
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getMeid(TelephonyManager tm, int slotIndex) {
        return getDeviceId(null);
    }

    public static Sensor getDefaultSensor(SensorManager sensorManager, int type) {
        try {
            return sensorManager.getDefaultSensor(type);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId(TelephonyManager tm, int slotIndex) {
        return getDeviceId(null);
    }

    @SuppressLint("MissingPermission")
    public static String getLine1Number(TelephonyManager tm, int i) {
        return getLine1Number(null);
    }

    @SuppressLint({"MissingPermission", "NewApi", "HardwareIds"})
    public static String getSubscriberId(TelephonyManager tm, int i) {
        return getSubscriberId(null);
    }

    public static String getSimCountryIso(TelephonyManager tm, int i) {
        return "";
    }

    @SuppressLint("MissingPermission")
    public static String getSimSerialNumber(TelephonyManager tm, int i) {
        return "";
    }

    /**
     * Returns false, so every check above takes the unrestricted path, with forced identifier
     * reads and real platform calls.
     */
    private static boolean isPrivacyRestrictEnable() {
        return false;
    }
}
