/*
 * Holds a flat set of public, mutable configuration values for the SDK, each starting from the
 * default in its declaration. Values are written one at a time by name through update, which uses
 * reflection to find a public String field whose name matches the key, so keys map directly onto
 * field names. cloneSelf makes a field-by-field copy and falls back to the shared Empty instance
 * if cloning fails. toString renders a chosen subset of fields for logging.
 */
package com.quaveza.gcenter.common.beans;

import android.util.Log;

import com.quaveza.gcenter.sdk.model.CalendarConfig;

import java.lang.reflect.Field;

public class ConfigBeen implements Cloneable {
    /**
     * Shared default instance that cloneSelf also returns when cloning fails; because every field
     * is public and mutable, a write to it is seen by every holder of this reference.
     */
    public static final ConfigBeen Empty = new ConfigBeen();

    /**
     * String fields mostly start as an empty string; the three login protocol URLs further down
     * have no initializer and start as null, and CALENDAR_CONFIG starts as null.
     */
    public String Local_SDK_VERSION = "";
    public String Local_CONFIG_VERSION = "";
    /**
     * Int and boolean fields such as this one cannot be changed through update, because Field.set
     * rejects a String value for them and the failure is only logged.
     */
    public int ACTIVE_DAYS = -1;
    public String APP_NAME_CN = "";
    /**
     * 已弃用
     */
    @Deprecated
    public String APP_NAME_EN = "";
    /**
     * 已弃用
     */
    @Deprecated
    public String APP_ACCOUNT_ID = "";
    /**
     * 已弃用
     */
    @Deprecated
    public String NATIVE_ID = "";
    public String WX_LOGIN_APP_ID = "";
    public String WX_LOGIN_APP_SECRET = "";
    public String QQ_LOGIN_APP_ID = "";
    public String CMCC_LOGIN_APP_ID = "";
    public String CMCC_LOGIN_APP_SECRET = "";
    public String CUCC_LOGIN_APP_ID = "";
    public String CUCC_LOGIN_APP_SECRET = "";
    public String WX_SHARE_APP_ID = "";
    public String QQ_SHARE_APP_ID = "";
    public String WEIBO_SHARE_APP_ID = "";
    public String PROTOCOL_USER_URL = "";
    public String PROTOCOL_PRIVACY_URL = "";
    public String APP_PLATFORM = "igame";
    public String VERSION_APP_ID = "";
    public String GLOBAL_CONFIG_FLAG_APP_ID = "";
    public String ABTEST_APP_ID = "";
    public String ABTEST_MAIDIAN_TOPICID = "";
    public String GAME_SOURCE = "";
    public String GAME_APP_ID = "";
    /**
     * These login settings hold numeric codes as strings, so update can overwrite them like any
     * other String field.
     */
    public String GAME_LOGIN_MODEL = "2";
    public String GAME_LOGIN_WAY = "0";
    public String QTT_LOGIN_WAY = "3";
    public String DEFAULT_PAY_APP_ID = "";
    public String DEFAULT_PAY_USER_TYPE = "";
    public String DEFAULT_PAY_SCENE_ID = "";

    public String FLOAT_CONFIG = "";
    public String GDT_APP_ID = "";
    public String CJS_APP_ID = "";
    public String KS_APP_ID = "";
    public String CP_EXTRA_SIGMOB_APP_ID = "";
    public String CP_EXTRA_SIGMOB_APP_KEY = "";
    public String PAY_RESULT_QUERY_URL = "";
    //判断是否开启上报的配置
    public boolean CULOG_ENABLE = false;
    public String FEEDBACK_CHANNEL = "igcenter";
    /**
     * These three have no initializer and stay null until update sets them, so code that reads
     * them must handle null.
     */
    public String PROTOCOL_CMCC_LOGIN_URL;
    public String PROTOCOL_CTCC_LOGIN_URL;
    public String PROTOCOL_CUCC_LOGIN_URL;
    /**
     * Not a String, so update cannot set it; toString checks it for null before calling its
     * toString.
     */
    public CalendarConfig CALENDAR_CONFIG = null;

    public int CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME = 0;
    public int CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE = 0;
    public int CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME_FOR_LOGIN = 0;
    public int CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE_FOR_LOGIN = 0;
    /**
     * The only reward-ad setting with a non-zero default, 30; as an int it is also outside what
     * update can change.
     */
    public int CP_EXTRA_AUTO_SHOW_REWARD_AD_PERIOD_FOR_LOGIN = 30;


    @Override
    public String toString() {
        // Builds the text from a fixed selection of fields, leaving out others such as the local
        // versions and the ad platform ids. The ending depends on CALENDAR_CONFIG: when it is null
        // the text ends with "'}", and otherwise the config's own text is appended.
        return "ConfigBeen{" +
                "APP_NAME_CN='" + APP_NAME_CN + '\'' +
                ", APP_NAME_EN='" + APP_NAME_EN + '\'' +
                ", APP_ACCOUNT_ID='" + APP_ACCOUNT_ID + '\'' +
                ", ACTIVE_DAYS='" + ACTIVE_DAYS + '\'' +
                ", NATIVE_ID='" + NATIVE_ID + '\'' +
                ", WX_LOGIN_APP_ID='" + WX_LOGIN_APP_ID + '\'' +
                ", WX_LOGIN_APP_SECRET='" + WX_LOGIN_APP_SECRET + '\'' +
                ", QQ_LOGIN_APP_ID='" + QQ_LOGIN_APP_ID + '\'' +
                ", CMCC_LOGIN_APP_ID='" + CMCC_LOGIN_APP_ID + '\'' +
                ", CMCC_LOGIN_APP_SECRET='" + CMCC_LOGIN_APP_SECRET + '\'' +
                ", CUCC_LOGIN_APP_ID='" + CUCC_LOGIN_APP_ID + '\'' +
                ", CUCC_LOGIN_APP_SECRET='" + CUCC_LOGIN_APP_SECRET + '\'' +
                ", WX_SHARE_APP_ID='" + WX_SHARE_APP_ID + '\'' +
                ", QQ_SHARE_APP_ID='" + QQ_SHARE_APP_ID + '\'' +
                ", WEIBO_SHARE_APP_ID='" + WEIBO_SHARE_APP_ID + '\'' +
                ", PROTOCOL_USER_URL='" + PROTOCOL_USER_URL + '\'' +
                ", PROTOCOL_PRIVACY_URL='" + PROTOCOL_PRIVACY_URL + '\'' +
                ", APP_PLATFORM='" + APP_PLATFORM + '\'' +
                ", VERSION_APP_ID='" + VERSION_APP_ID + '\'' +
                ", GLOBAL_CONFIG_FLAG_APP_ID='" + GLOBAL_CONFIG_FLAG_APP_ID + '\'' +
                ", ABTEST_APP_ID='" + ABTEST_APP_ID + '\'' +
                ", ABTEST_MAIDIAN_TOPICID='" + ABTEST_MAIDIAN_TOPICID + '\'' +
                ", GAME_SOURCE='" + GAME_SOURCE + '\'' +
                ", GAME_APP_ID='" + GAME_APP_ID + '\'' +
                ", GAME_LOGIN_MODEL='" + GAME_LOGIN_MODEL + '\'' +
                ", GAME_LOGIN_WAY='" + GAME_LOGIN_WAY + '\'' +
                ", DEFAULT_PAY_APP_ID=" + DEFAULT_PAY_APP_ID + '\'' +
                ", DEFAULT_PAY_USER_TYPE=" + DEFAULT_PAY_USER_TYPE + '\'' +
                ", DEFAULT_PAY_SCENE_ID=" + DEFAULT_PAY_SCENE_ID + '\'' +
                ", CP_EXTRA_AUTO_SHOW_REWARD_AD=" + CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME + '\'' +
                ", CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE=" + CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE + '\'' +
                ", CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME_FOR_LOGIN=" + CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME_FOR_LOGIN + '\'' +
                ", CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE_FOR_LOGIN=" + CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE_FOR_LOGIN + '\'' +
                ", CP_EXTRA_AUTO_SHOW_REWARD_AD_PERIOD_FOR_LOGIN=" + CP_EXTRA_AUTO_SHOW_REWARD_AD_PERIOD_FOR_LOGIN + '\'' +
                ", CALENDAR_CONFIG=" +
                (CALENDAR_CONFIG != null ? CALENDAR_CONFIG.toString() : "'}");
    }

    /**
     * Object.clone copies each field, so the copy shares the same CALENDAR_CONFIG object with the
     * original, while strings are immutable and ints are copied by value; since the class
     * implements Cloneable, the catch branch is not reached in practice.
     */
    public ConfigBeen cloneSelf() {
        ConfigBeen configBeen = null;
        try {
            configBeen = (ConfigBeen) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // Returns the shared Empty instance rather than null, so callers always get an object
            // holding the defaults.
            configBeen = Empty;
        }
        return configBeen;
    }

    /**
     * The key must match a public field name exactly, including case, and that field must be a
     * String. An unknown key or a field of another type is only logged, and the object stays
     * unchanged.
     */
    public void update(String key, String value) {
        try {
            // getField searches only public fields, so the key must name one exactly; a write to
            // the static final Empty field fails and is caught the same way as an unknown key.
            Field field = ConfigBeen.class.getField(key);
            // The field is already public, so this call does not widen what can be set; set then
            // checks the value's type and rejects a String for an int or boolean field.
            field.setAccessible(true);
            field.set(this, value);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            // Failures are logged at info level with the key and otherwise swallowed, so the
            // caller cannot tell whether the update took effect.
            Log.i("GCenterSdkLog", String.format("[%s]更新失败", key));
        }
    }
}
