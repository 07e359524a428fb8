/*
 * Keeps one copy each of the device code, Android ID, phone number and subscriber ID in an
 * AtomicReference, backed by a preferences file that stores each value Base64 encoded. Each public
 * getter first fills its reference from storage through a getCache method when the reference is
 * empty. It returns that value unless isForce is set and the value is still empty, and only then
 * asks the system and saves a non-empty result. A value read once, in any run, is afterwards
 * served from memory or storage. Device code and subscriber ID also keep a flag that stops further
 * system queries in the process after the first successful attempt.
 */
package com.norvarel.qukan.risk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.norvarel.framework.core.common.App;

import java.util.concurrent.atomic.AtomicReference;

class RiskAverserUtils {

    /**
     * Keys inside the preferences file named by SE_P_NAME, one per identifier.
     */
    private static final String SE_SP_K_DC = "se_sp_key_dc";
    private static final String SE_SP_K_NU = "se_sp_key_nu";
    private static final String SE_P_NAME = "se_sp_p_name";
    private static final String SE_SP_K_SI = "se_sp_key_si";
    private static final String SE_SP_K_AI = "se_sp_key_a";

    //同步锁
    private static AtomicReference<String> deviceId = new AtomicReference<String>("");
    private static AtomicReference<String> androidId = new AtomicReference<String>("");
    private static AtomicReference<String> number = new AtomicReference<String>("");
    private static AtomicReference<String> subscriberId = new AtomicReference<String>("");

    private static volatile boolean sDeviceCodeFlag;
    private static volatile boolean sSubscriberIdFlag;

    /**
     * Reads a stored entry and decodes it from Base64, giving "" when the entry is missing or
     * empty. The bytes become a string in the platform default charset, matching the getBytes call
     * in save.
     */
    private static String get(String key) {
        String value = PreferenceUtil.getString(App.get().getApplicationContext(), SE_P_NAME, key, "");
        if (!TextUtils.isEmpty(value)) {

            byte[] valueDecode = Base64.decode(value, Base64.NO_WRAP);
            return new String(valueDecode);
        }
        return "";
    }

    public static String getAndroidId(Context context, boolean isForce) {
        try {
            getCacheAI();
            // Returns without asking the system when the call is not forced, even if the value is
            // empty, or when a cached or stored value already exists.
            if (!isForce || !TextUtils.isEmpty(androidId.get())) {
                return androidId.get();
            }
            try {
                if (TextUtils.isEmpty(androidId.get())) {
                    synchronized (androidId) {
                        // A null result is not saved, so a later forced call asks the system again.
                        androidId.set(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                        save(SE_SP_K_AI, androidId.get());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return androidId.get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * The in-memory value wins. Otherwise the stored value, or "", is loaded into the reference,
     * so storage is read again on every call while the value stays empty.
     */
    private static String getCacheAI() {
        if (!TextUtils.isEmpty(androidId.get())) {
            return androidId.get();
        }
        androidId.set(get(SE_SP_K_AI));
        return androidId.get();
    }

    private static String getCacheDC() {
        if (!TextUtils.isEmpty(deviceId.get())) {
            return deviceId.get();
        }
        deviceId.set(get(SE_SP_K_DC));
        return deviceId.get();
    }

    private static String getCacheNU() {
        if (!TextUtils.isEmpty(number.get())) {
            return number.get();
        }
        number.set(get(SE_SP_K_NU));
        return number.get();
    }

    private static String getCacheSI() {
        if (!TextUtils.isEmpty(subscriberId.get())) {
            return subscriberId.get();
        }
        subscriberId.set(get(SE_SP_K_SI));
        return subscriberId.get();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceCode(Context context, boolean isForce) {
        // From Android 10 (API 29) on, returns "" before touching the cache or the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return "";

        getCacheDC();

        if (!isForce || !TextUtils.isEmpty(deviceId.get())) {
            return deviceId.get();
        }

        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Without READ_PHONE_STATE nothing is read and the flag stays unset, so a later
                // forced call tries again once the permission is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // After one read, even one that returned null, the flag blocks further system
                    // reads for the rest of the process.
                    if (!sDeviceCodeFlag) {
                        synchronized (deviceId) {
                            deviceId.set(telephonyManager.getDeviceId());
                            save(SE_SP_K_DC, deviceId.get());
                        }
                        setDeviceCodeFlag();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (ReferenceUtils.checkNull(deviceId)) {
            deviceId = new AtomicReference<String>("");
        }
        return deviceId.get();
    }

    /**
     * Unlike the other getters there is no permission check or flag. A forced call with an empty
     * cache asks TelephonyManager every time, and exceptions are dropped silently, leaving the
     * previous value.
     */
    public static String getPhoneNumber(boolean isForce) {
        getCacheNU();
        if (!isForce || !TextUtils.isEmpty(number.get())) {
            return number.get();
        }


        try {
            synchronized (number) {
                TelephonyManager telephonyManager = (TelephonyManager) App.get().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    synchronized (number) {
                        number.set(telephonyManager.getLine1Number());
                        save(SE_SP_K_NU, number.get());
                    }
                }
            }
        } catch (Exception e) {

        }
        return number.get();
    }

    public static String getSubscriberId(Context context, boolean isForce) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return "";

        getCacheSI();
        if (!isForce || !TextUtils.isEmpty(subscriberId.get())) {
            return subscriberId.get();
        }
        // The permission is checked before the flag, so without READ_PHONE_STATE the method
        // returns "" and leaves the flag unset. A null context skips both the check and the read
        // and returns the current value.
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        if (context != null) {
            try {
                if (!sSubscriberIdFlag) {
                    synchronized (subscriberId) {

                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        subscriberId.set(telephonyManager.getSubscriberId());
                        save(SE_SP_K_SI, subscriberId.get());
                    }
                }
                // Reached only when nothing above threw, so a failed read can be retried on the
                // next forced call.
                setSubscriberIdFlag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (ReferenceUtils.checkNull(subscriberId)) {
            subscriberId = new AtomicReference<String>("");
        }
        return subscriberId.get();
    }

    /**
     * Only non-empty values are written, so a null or "" result never overwrites a stored
     * identifier. For example, "abc" is stored as "YWJj".
     */
    private static void save(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            /**
             * 编码存储
             *
             */
            String encodeValue = Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
            PreferenceUtil.putString(App.get().getApplicationContext(), SE_P_NAME, key, encodeValue);
        }
    }

    /**
     * Synchronized while setSubscriberIdFlag is not; both only set a volatile flag.
     */
    private synchronized static void setDeviceCodeFlag() {
        sDeviceCodeFlag = true;
    }

    private static void setSubscriberIdFlag() {
        sSubscriberIdFlag = true;
    }


    /**
     * Context-free variant used by getString_System, following the same cache rules. The system
     * read goes through Settings.System with the ANDROID_ID key name, and it shares the androidId
     * reference and stored key with the Context variant.
     */
    public static String getAndroidId(boolean isForce) {
        try {
            getCacheAI();
            if (!isForce || !TextUtils.isEmpty(androidId.get())) {
                return androidId.get();
            }
            if (TextUtils.isEmpty(androidId.get())) {
                synchronized (androidId) {
                    androidId.set(Settings.System.getString(App.get().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                    save(SE_SP_K_AI, androidId.get());
                }

            }

            return androidId.get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
