/*
 * Holds the SDK's process-wide settings in static fields and a single ConfigBeen. setGCParam is
 * the entry point. It fills the identity fields either by reflection from a build-config class
 * (when isMarket is true) or from the host's GCParams. It then prefers a bean cached as JSON in
 * preferences, and builds a fresh bean only when none is cached. setConfig validates a replacement
 * bean and persists it, and the ad-id getters prefer non-empty bean values over the static fields.
 * setSdkVersionName should run before setGCParam and setConfig, because the bean is stamped with
 * getSdkVN and getConfigVersion compares against that stamp.
 */
package com.quaveza.gcenter.common.manager;

import android.text.TextUtils;
import android.util.Log;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.utils.GCAppTools;
import com.quaveza.gcenter.common.beans.ConfigBeen;
import com.quaveza.gcenter.common.utils.ReflectUtils;
import com.quaveza.gcenter.common.utils.point.StartReportUtils;
import com.quaveza.gcenter.sdk.GCParams;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 配置管理
 */
public class GCConfigManager
{
    private static final String TAG = GCConfigManager.class.getSimpleName();

    /**
     * Every reflective read in this class targets this build-config class. isMarket treats a
     * non-empty MARKET field here as the switch between reflected settings and GCParams-supplied
     * settings.
     */
    private static final String CONFIG_CLASS = "com.heitu.open.game.BuildConfig";//配置类

    /**
     * Filled from the GC_GAME_ACTIVITY manifest metadata either by readStaticConfig or lazily by
     * getGameActivityPath. getReportGameActivityName compares against whatever value is held at
     * the time it is called.
     */
    private static String gameActivityPath = "";//游戏入口Activity路径
    private static int sdkVersion = 0;
    private static String sdkVersionName = "0";
    private static String shellVersionName = "0";
    private static String gameSourceId = ""; //当前渠道号


    private static String gameAppId = "";
    private static String appNameEn = "";//应用英文名
    private static String accountId = ""; //账号体系
    private static String clientId = "";
    private static String nativeId = "";
    private static String versionId = "";

    private static String useKeepLiveSDK = "false";
    private static String gdtAppId = "";
    private static String cjsAppId = "";
    private static String ksAppId = "";
    private static String lotAppId = "";

    private static String growthSdkSecret = "";

    private static String toponAppId = "";
    private static String toponAppKey = "";

    /**
     * Held as text and parsed by getScreenOrientation, so both the default and any unparseable
     * value produce 1.
     */
    private static String screenOrientation = "1";

    /**
     * Held as text and parsed by isComplianceEnable. Boolean.parseBoolean is true only for "true",
     * ignoring case, so null or any other text yields false.
     */
    private static String complianceEnable = "false";

    private static String sigmobAppId = "";
    private static String sigmobAppKey = "";

    private static String umAppKey = "";
    private static String bugLyAppId = "";

    /**
     * Cache for getMarketTag. It stays empty until the first call, then holds either the MARKET
     * value or "qtt".
     */
    private static String market = "";
    private static String market_app_id = "";
    private static String market_cp_id = "";
    private static String market_app_key = "";
    private static String market_app_secret = "";
    private static String market_app_pay_key = "";
    private static String market_server_id = "";

    private static String gameResourceVersion = "";//游戏资源版本号
    private static String gameFrameVersion = "";//游戏资源框架号

    private static int appIconResId = 0;

    /**
     * 是否在闪屏时申请权限
     * 默认不开启
     */
    private static boolean needRequestPermissionInSplash = false;
    /**
     * 是否申请权限
     * 由接口控制，默认申请
     */
    private static boolean requestPermission = true;

    /**
     * These lists stay null until their setters run, and the getters hand back the same reference
     * that was passed in, so callers must allow for null.
     */
    private static ArrayList<String> cpPermissionList = null;
    private static ArrayList<String> cpNecessaryPermissionList = null;
    private static ArrayList<String> marketNecessaryPermissionList = null;
    /**
     * 配置文件类
     */
    private static ConfigBeen configBeen;

    /**
     * 该方法已过期
     *
     * @param debug 不再使用
     */
    @Deprecated
    public static void setDebug(boolean debug)
    {
        //Nothing
    }

    /**
     * setGCParam
     *
     * @param params GCParams
     */
    public static void setGCParam(GCParams params)
    {
        // In market builds the GCParams identity values are ignored. readStaticConfig throws
        // IllegalArgumentException if any of its mandatory fields cannot be read, so a
        // misconfigured market build fails here.
        if (isMarket())
        {
            readStaticConfig();
        } else
        {
            versionId = params.getVersionId();
            nativeId = params.getNativeId();
            appNameEn = params.getAppNameEn();
            gameAppId = params.getAppId();
            gameSourceId = params.getSourceId();
            clientId = params.getClientId();
            accountId = params.getAccountId();
            umAppKey = params.getUMAppKey();
            bugLyAppId = params.getBugLyAppId();
            lotAppId = params.getLotAppId();
            growthSdkSecret = params.getGrowthSdkSecret();
        }
        // Identity fields must be set before this point, because checkConfig inside
        // readStaticConfigBeen tests them. A bean read from preferences is kept as is, without
        // passing through checkConfig.
        readLocalConfig();
        if (configBeen == null)
        {
            // The built bean is stored even when validation fails. Its Local_CONFIG_VERSION is
            // "0", so it is never written back to preferences.
            configBeen = readStaticConfigBeen(params);
        } else
        {
            Log.e(TAG, "缓存参数配置正确");
        }
    }

    /**
     * setSdkVersion
     *
     * @param version sdk版本号
     */
    public static void setSdkVersion(int version)
    {
        sdkVersion = version;
    }

    /**
     * setSdkVersionName
     *
     * @param version sdk版本名
     */
    public static void setSdkVersionName(String version)
    {
        sdkVersionName = version;
    }

    /**
     * 配置外框版本号
     */
    public static void setShellVersionName(String shellVersionName)
    {
        GCConfigManager.shellVersionName = shellVersionName;
    }

    public static void setAppIconResId(int resourceId)
    {
        appIconResId = resourceId;
    }

    /**
     * 读取本地保存的配置文件
     */
    static void readLocalConfig()
    {
        // Reads the JSON that storeConfig2Local saves under "qc_sdk_config" and overwrites
        // configBeen unconditionally with the parse result.
        String configStr = PreferenceUtil.getString(App.get(), "qc_sdk_config", "");
        configBeen = JSONUtils.toObj(configStr, ConfigBeen.class);
    }

    /**
     * 校验配置文件
     *
     * @param configBean 配置文件
     * @return 是否成功
     */
    static boolean checkConfig(ConfigBeen configBean)
    {
        // For a valid bean, the bean must be non-null, must not be the Empty sentinel and must
        // have a config version. The four static identity fields filled by setGCParam must also be
        // non-empty, so any bean is rejected until setGCParam has run. Finally, the bean's own
        // GAME_APP_ID, APP_ACCOUNT_ID and NATIVE_ID must be non-empty.
        boolean result = configBean != null && configBean != ConfigBeen.Empty && !TextUtils.isEmpty(configBean.Local_CONFIG_VERSION)
                && !TextUtils.isEmpty(gameAppId)
                && !TextUtils.isEmpty(accountId)
                && !TextUtils.isEmpty(nativeId)
                && !TextUtils.isEmpty(versionId)
                && !TextUtils.isEmpty(configBean.GAME_APP_ID) //配置类GAME_APP_ID
                && !TextUtils.isEmpty(configBean.APP_ACCOUNT_ID) //配置类APP_ACCOUNT_ID
                && !TextUtils.isEmpty(configBean.NATIVE_ID); //配置类NATIVE_ID

        // WX_LOGIN_APP_ID and WX_LOGIN_APP_SECRET are required as well, so a bean lacking either
        // fails validation.
        result = result && !TextUtils.isEmpty(configBean.WX_LOGIN_APP_ID);
        result = result && !TextUtils.isEmpty(configBean.WX_LOGIN_APP_SECRET);
        return result;
    }

    /**
     * init config
     */
    private static void readStaticConfig()
    {
        try
        {
            // These seven reads are mandatory. The first failure aborts the block: fields already
            // assigned keep their new values, and the remaining fields keep their previous ones.
            versionId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("VERSION_APP_ID").get();
            nativeId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("NATIVE_ID").get();
            appNameEn = (String) ReflectUtils.reflect(CONFIG_CLASS).field("APP_NAME_EN").get();
            gameAppId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("GAME_APP_ID").get();
            clientId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("ANTI_SPY_ID").get();
            accountId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("APP_ACCOUNT_ID").get();
            screenOrientation = (String) ReflectUtils
                    .reflect(CONFIG_CLASS)
                    .field("SCREEN_ORIENTATION")
                    .get();
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException("参数配置错误");
        }

        //sourceid
        try
        {
            // The optional reads sit in separate try blocks, so one missing field does not stop
            // the others. Source id and compliance get explicit defaults when their read fails.
            gameSourceId = (String) ReflectUtils
                    .reflect(CONFIG_CLASS)
                    .field("CP_EXTRA_GAME_SOURCE_ID")
                    .get();
        }
        catch (Exception e)
        {
            gameSourceId = "";
            Log.i(TAG, "CP_EXTRA_GAME_SOURCE_ID参数有异常,如功能异常，请检查广告参数配置");
        }
        //合规
        try
        {
            complianceEnable = (String) ReflectUtils
                    .reflect(CONFIG_CLASS)
                    .field("CP_EXTRA_COMPLIANCE_ENABLE")
                    .get();
        }
        catch (Exception e)
        {
            complianceEnable = "false";
            Log.i(TAG, "CP_EXTRA_COMPLIANCE_ENABLE参数有异常,如功能异常，请检查广告参数配置");
        }
        //广告
        try
        {
            // All seven ad fields share one try block. For example, if KS_APP_ID is missing,
            // useKeepLiveSDK and gdtAppId are set, but cjsAppId, lotAppId, toponAppId and
            // toponAppKey keep their prior values.
            useKeepLiveSDK = (String) ReflectUtils
                    .reflect(CONFIG_CLASS)
                    .field("USE_KEEP_LIVE_SDK")
                    .get();
            gdtAppId = (String) ReflectUtils
                    .reflect(CONFIG_CLASS)
                    .field("GDT_APP_ID")
                    .get();
            ksAppId = (String) ReflectUtils
                    .reflect(CONFIG_CLASS)
                    .field("KS_APP_ID")
                    .get();
            cjsAppId = (String) ReflectUtils
                    .reflect(CONFIG_CLASS)
                    .field("CJS_APP_ID")
                    .get();
            lotAppId = (String) ReflectUtils
                    .reflect(CONFIG_CLASS)
                    .field("LOTSDK_APP_ID")
                    .get();
            toponAppId = (String) ReflectUtils
                    .reflect(CONFIG_CLASS)
                    .field("TOPON_APP_ID")
                    .get();
            toponAppKey = (String) ReflectUtils
                    .reflect(CONFIG_CLASS)
                    .field("TOPON_APP_KEY")
                    .get();
        }
        catch (Exception e)
        {
            Log.i(TAG, "广告的参数有异常,如功能异常，请检查广告参数配置");
        }
        //sigmob广告
        try
        {
            sigmobAppId = (String) ReflectUtils
                    .reflect(CONFIG_CLASS)
                    .field("CP_EXTRA_SIGMOB_APP_ID")
                    .get();
            sigmobAppKey = (String) ReflectUtils
                    .reflect(CONFIG_CLASS)
                    .field("CP_EXTRA_SIGMOB_APP_KEY")
                    .get();
        }
        catch (Exception e)
        {
            Log.i(TAG, "SIGMOB广告的参数有异常,如功能异常，请检查广告参数配置");
        }

        //游戏入口
        gameActivityPath = GCAppTools.getMetaData(App.get(), "GC_GAME_ACTIVITY");
        try
        {
            // A failure here keeps the earlier values of whichever statistics fields come after
            // the failing one.
            umAppKey = (String) ReflectUtils.reflect(CONFIG_CLASS).field("UMENG_APP_KEY").get();
            bugLyAppId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("BUGLY_APP_ID").get();
            growthSdkSecret = (String) ReflectUtils.reflect(CONFIG_CLASS).field("GROWTH_SDK_SECRET").get();
        }
        catch (Exception ex)
        {
            Log.i(TAG, "统计参数读取异常[umAppKey] & [bugLyAppId] & [growthSdkSecret]");
        }

        //market
        try
        {
            // Market credentials are optional. As with the ad group, reads stop at the first
            // missing field.
            market_app_id = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_APP_ID").get();
            market_cp_id = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_CP_ID").get();
            market_app_key = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_APP_KEY").get();
            market_app_secret = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_APP_SECRET").get();
            market_app_pay_key = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_APP_KEY_PAY").get();
            market_server_id = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_SERVER_ID").get();
        }
        catch (Exception ex)
        {
            Log.i(TAG, "market 参数未设置");
        }
    }


    public static int getScreenOrientation()
    {
        // Integer.valueOf turns "2" into 2. For "abc" or null it throws; the exception is caught,
        // and 1 is returned.
        int rlt = 1;
        try
        {
            rlt = Integer.valueOf(screenOrientation);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return rlt;
    }

    public static void setScreenOrientation(String orientation)
    {
        screenOrientation = orientation;
    }

    public static void setNeedRequestPermissionInSplash(boolean need)
    {
        needRequestPermissionInSplash = need;
    }

    public static void setRequestPermission(boolean request)
    {
        requestPermission = request;
    }

    public static void setCpPermissionList(ArrayList<String> permissionList)
    {
        cpPermissionList = permissionList;
    }

    public static void setCpNecessaryPermissionList(ArrayList<String> permissionList)
    {
        cpNecessaryPermissionList = permissionList;
    }

    /**
     * 获取打包配置参数
     *
     * @param params GCParams
     * @return 读取到的配置
     */
    private static ConfigBeen readStaticConfigBeen(GCParams params)
    {
        // Progress of this load is reported through StartReportUtils as load_start, then
        // load_success or load_fail depending on checkConfig.
        StartReportUtils.addRecord("GameConfig", "app_config_load_local", "load_start");
        ConfigBeen configBeen = new ConfigBeen();
        if (isMarket())
        {
            // Copies every public ConfigBeen field from the build-config field of the same name. A
            // field missing there is logged and keeps its default, so a partial build config still
            // yields a bean.
            Field[] fields = ConfigBeen.class.getFields();
            for (Field item : fields)
            {
                String fieldName = item.getName();
                if (!TextUtils.isEmpty(fieldName))
                {
                    try
                    {
                        ReflectUtils.reflect(configBeen).field(fieldName,
                                ReflectUtils.reflect(CONFIG_CLASS).field(fieldName).get());
                    }
                    catch (Exception ex)
                    {
                        Log.i(TAG, "config reflect exception >> " + fieldName);
                    }
                }
            }
        } else
        {
            // On the GCParams path only these eight bean fields are filled; the rest keep their
            // defaults.
            configBeen.GAME_APP_ID = params.getAppId();
            configBeen.APP_ACCOUNT_ID = params.getAccountId();
            configBeen.APP_NAME_CN = params.getAppNameEn();
            configBeen.NATIVE_ID = params.getNativeId();
            configBeen.WX_LOGIN_APP_ID = params.getWxAppId();
            configBeen.WX_LOGIN_APP_SECRET = params.getWxAppSecret();
            configBeen.PROTOCOL_USER_URL = params.getProtocolUserUrl();
            configBeen.PROTOCOL_PRIVACY_URL = params.getProtocolPrivacyUrl();
        }
        // Stamped with the current SDK version name, which is "0" if setSdkVersionName has not run
        // yet. Config version "0" marks the bean as locally built, so storeConfig2Local skips it
        // and getConfigVersion reports "0".
        configBeen.Local_SDK_VERSION = GCConfigManager.getSdkVN();
        configBeen.Local_CONFIG_VERSION = "0";
        if (checkConfig(configBeen))
        {
            Log.e(TAG, "打包参数配置正确");
            StartReportUtils.addRecord("GameConfig","app_config_load_local","load_success");
        } else
        {
            Log.e(TAG, "打包参数配置错误");
            StartReportUtils.addRecord("GameConfig","app_config_load_local","load_fail");
        }
        return configBeen;
    }

    /**
     * 设置ConfigBeen
     *
     * @param config ConfigBeen
     * @return 是否设置成功
     */
    static boolean setConfig(ConfigBeen config)
    {
        // Validation also depends on the static identity fields, so calling this before setGCParam
        // always returns false and leaves configBeen unchanged.
        boolean result = checkConfig(config);
        if (result)
        {
            // Restamping makes getConfigVersion return this bean's config version until the SDK
            // version name changes.
            config.Local_SDK_VERSION = GCConfigManager.getSdkVN();//保存配置文件时，更新当前的Local_SDK_VERSION
            configBeen = config;
            storeConfig2Local();//保存到本地
        }
        return result;
    }

    /**
     * 保存配置到本地
     */
    private static void storeConfig2Local()
    {
        // A bean whose config version is "0" stays in memory only, so a locally built bean never
        // replaces what is cached in preferences.
        if (!TextUtils.equals(configBeen.Local_CONFIG_VERSION, "0") && configBeen != null)
        {
            PreferenceUtil.putString(App.get(), "qc_sdk_config", JSONUtils.toJSON(configBeen));
        }
    }

    /**
     * 获取配置版本号
     *
     * @return 配置版本号
     */
    static String getConfigVersion()
    {
        //仅当缓存的sdk版本与当前相同时返回配置版本，否则返回"0"
        return configBeen != null
                && TextUtils.equals(configBeen.Local_SDK_VERSION, getSdkVN())
                && !TextUtils.isEmpty(configBeen.Local_CONFIG_VERSION) ? configBeen.Local_CONFIG_VERSION : "0";
    }

    public static boolean isMarket()
    {
        String market = "";
        try
        {
            // A failed read leaves market empty, which gives false. The Object cast selects
            // String.valueOf(Object), which turns a null field value into the text "null", and
            // that counts as non-empty. Unlike getMarketTag, this method reflects on every call.
            market = String.valueOf((Object) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET").get());
        } catch (Exception ex)
        {
            //NOP
        }
        return !TextUtils.isEmpty(market);
    }

    public static String getMarketTag()
    {
        // Once cached, the tag is returned without reflection. The fallback is "qtt", so the field
        // is never empty after the first call; for example, a missing MARKET field yields "qtt",
        // and isQtt then returns true.
        if (!TextUtils.isEmpty(market))
        {
            return market;
        }
        try
        {
            market = String.valueOf((Object) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET").get());
        }
        catch (Exception ex)
        {
            market = "";
        }
        if (TextUtils.isEmpty(market))
        {
            market = "qtt";
        }
        return market;
    }

    public static boolean isQtt()
    {
        return TextUtils.equals("qtt", getMarketTag());
    }


    /**
     * 获取ConfigBeen
     *
     * @return ConfigBeen
     */
    public static ConfigBeen getConfig()
    {
        if (configBeen != null)
        {
            return configBeen;
        }
        return ConfigBeen.Empty;
    }

    public static boolean needShow(int data)
    {
        boolean result = false;
        try
        {
            // FLOAT_CONFIG is parsed as a bit mask, and the result is true only when every bit of
            // data is set. For example, with "5" (101): data 4 gives 5&4=4, so true; data 2 gives
            // 0, so false; data 0 is always true. Unparseable or null text is swallowed as false.
            int floatConfig =
                    Integer.parseInt(getConfig().FLOAT_CONFIG.trim());
            result = (data == (floatConfig & data));
        }
        catch (Exception e)
        {

        }
        return result;
    }

    public static void setGameFrameVersion(String frameVersion)
    {
        gameFrameVersion = frameVersion;
    }

    public static void setGameResourceVersion(String resourceVersion)
    {
        gameResourceVersion = resourceVersion;
    }

    public static String getAppId()
    {
        return gameAppId;
    }

    public static String getSourceId()
    {
        return gameSourceId;
    }

    public static boolean isComplianceEnable()
    {
        boolean enable = false;
        try
        {
            enable = Boolean.parseBoolean(complianceEnable);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return enable;
    }

    public static int getSdkV()
    {
        return sdkVersion;
    }

    public static String getSdkVN()
    {
        return sdkVersionName;
    }

    public static String getShellVersionName()
    {
        return shellVersionName;
    }

    public static String getAppNameEn()
    {
        return appNameEn;
    }

    /**
     * 获取打包设置的值是是否为Debug模式
     *
     * @return boolean
     */
    public static boolean isDebug()
    {
        // Only the exact, case-sensitive text "true" in LOG_DEBUG metadata enables debug mode.
        String mode = GCAppTools.getMetaData(App.get(), "LOG_DEBUG");
        return "true".equals(mode);
    }

    public static String getNativeId()
    {
        return nativeId;
    }

    public static String getAccountId()
    {
        return accountId;
    }

    public static String getClientId()
    {
        return clientId;
    }

    public static String getVersionId()
    {
        return versionId;
    }

    public static String getUmAppKey()
    {
        return umAppKey;
    }

    public static String getBugLyAppId()
    {
        return bugLyAppId;
    }

    public static String getGrowthSdkSecret()
    {
        return growthSdkSecret;
    }

    public static String getMarketAppId()
    {
        return market_app_id;
    }

    public static String getMarketServerId()
    {
        return market_server_id;
    }

    public static String getMarketCpId()
    {
        return market_cp_id;
    }

    public static String getMarketAppKey()
    {
        return market_app_key;
    }

    public static String getMarketAppSecret()
    {
        return market_app_secret;
    }

    public static String getMarketAppPayKey()
    {
        return market_app_pay_key;
    }

    public static String getGameActivityPath()
    {
        // Lazily filled for the non-market path, where readStaticConfig never runs. An empty
        // lookup result is retried on the next call.
        if (TextUtils.isEmpty(gameActivityPath))
        {
            gameActivityPath = GCAppTools.getMetaData(App.get(), "GC_GAME_ACTIVITY");
        }
        return gameActivityPath;
    }

    public static boolean isNeedRequestPermissionInSplash()
    {
        return needRequestPermissionInSplash;
    }

    public static boolean isRequestPermission() {
        return requestPermission;
    }

    public static ArrayList<String> getCpPermissionList() {
        return cpPermissionList;
    }

    public static ArrayList<String> getCpNecessaryPermissionList() {
        return cpNecessaryPermissionList;
    }

    public static ArrayList<String> getMarketNecessaryPermissionList() {
        return marketNecessaryPermissionList;
    }

    public static void setMarketNecessaryPermissionList(ArrayList<String> marketNecessaryPermissionList) {
        GCConfigManager.marketNecessaryPermissionList = marketNecessaryPermissionList;
    }

    public static String getGameFrameVersion()
    {
        return gameFrameVersion;
    }

    public static String getGameResourceVersion()
    {
        return gameResourceVersion;
    }

    public static String getReportGameActivityName(String path)
    {
        // The configured entry activity path is reported under the fixed name "GameActivity". Any
        // other path, including null or an empty one, is returned unchanged.
        if (!TextUtils.isEmpty(path) && path.equals(gameActivityPath))
        {
            return "GameActivity";
        }
        return path;
    }

    public static int getAppIconResId()
    {
        return appIconResId;
    }

    public static String getCjsAppId()
    {
        // A non-empty value in the current bean, whether cached or set through setConfig,
        // overrides the build-config value; an empty or missing bean value falls back to the
        // static field.
        if (configBeen != null && !TextUtils.isEmpty(configBeen.CJS_APP_ID))
        {
            return configBeen.CJS_APP_ID;
        } else
        {
            return cjsAppId;
        }
    }

    public static String getGdtAppId()
    {
        // Same precedence as getCjsAppId: the bean's GDT_APP_ID first, then the reflected
        // gdtAppId.
        if (configBeen != null && !TextUtils.isEmpty(configBeen.GDT_APP_ID))
        {
            return configBeen.GDT_APP_ID;
        } else
        {
            return gdtAppId;
        }
    }

    public static String getKsAppId()
    {
        // Same precedence: the bean's KS_APP_ID first, then the reflected ksAppId.
        if (configBeen != null && !TextUtils.isEmpty(configBeen.KS_APP_ID))
        {
            return configBeen.KS_APP_ID;
        } else
        {
            return ksAppId;
        }
    }

    public static String getSigmobAppId()
    {
        // The bean fields are the CP_EXTRA_SIGMOB_* copies, which readStaticConfigBeen fills in
        // market builds; otherwise the static fields from readStaticConfig are used.
        if (configBeen != null && !TextUtils.isEmpty(configBeen.CP_EXTRA_SIGMOB_APP_ID))
        {
            return configBeen.CP_EXTRA_SIGMOB_APP_ID;
        } else
        {
            return sigmobAppId;
        }
    }

    public static String getSigmobAppKey()
    {
        if (configBeen != null && !TextUtils.isEmpty(configBeen.CP_EXTRA_SIGMOB_APP_KEY))
        {
            return configBeen.CP_EXTRA_SIGMOB_APP_KEY;
        } else
        {
            return sigmobAppKey;
        }
    }

    /**
     * Unlike the other ad ids there is no bean override here. The value comes from GCParams in
     * non-market builds and from reflection in market builds.
     */
    public static String getLotAppId()
    {
        return lotAppId;
    }


    /**
     * The Topon ids are set only by readStaticConfig, so in non-market builds they stay empty.
     */
    public static String getToponAppId() {
        return toponAppId;
    }

    public static String getToponAppKey() {
        return toponAppKey;
    }
}
