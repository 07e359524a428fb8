/*
 * Implements IProviderHelper by forwarding each getter to a shared source: fields of the object
 * returned by GCConfigManager.getConfig(), static GCConfigManager accessors, the GCSwitchManager
 * singleton, or the current GCUserInfoManager record. It keeps no state of its own, so each value
 * reflects whatever those managers hold at the moment of the call. attributionCallback is the only
 * method that passes data outward, handing a deep link to GCAttributionReporter.
 */
package com.quaveza.gcenter.common;

import com.quaveza.gcenter.common.manager.GCAttributionReporter;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCSwitchManager;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.hotfix.interfaces.IProviderHelper;

public class GCConfigProvider implements IProviderHelper {
    @Override
    public String getGlobalConfigFlagAppId() {
        return GCConfigManager.getConfig().GLOBAL_CONFIG_FLAG_APP_ID;
    }

    @Override
    public String getAbTestMaiDianTopic() {
        return GCConfigManager.getConfig().ABTEST_MAIDIAN_TOPICID;
    }

    @Override
    public String getSwitchNames() {
        // The switch names come back as one string from GCSwitchManager rather than as a list.
        return GCSwitchManager.getInstance().getNames();
    }

    @Override
    public String getAbTestAppId() {
        return GCConfigManager.getConfig().ABTEST_APP_ID;
    }

    @Override
    public int getAppIconResId() {
        return GCConfigManager.getAppIconResId();
    }

    @Override
    public void attributionCallback(String deepLink) {
        // The deep link is passed through as given; this class does not inspect or store it.
        GCAttributionReporter.updateDeepLink(deepLink);
    }

    @Override
    public String getMemberId() {
        // GCUserInfoManager.get() is called again on each request, so the id follows whatever user
        // record the manager holds at that time.
        return GCUserInfoManager.get().getMemberId();
    }

    /**
     * The login and share credentials below are read straight from config object fields on every
     * call; none is cached in this class.
     */
    public String getWxLoginAppSecret() {
        return GCConfigManager.getConfig().WX_LOGIN_APP_SECRET;
    }

    public String getWxLoginAppId() {
        return GCConfigManager.getConfig().WX_LOGIN_APP_ID;
    }

    public String getQqLoginAppId() {
        return GCConfigManager.getConfig().QQ_LOGIN_APP_ID;
    }

    public String getCmccAppId() {
        return GCConfigManager.getConfig().CMCC_LOGIN_APP_ID;
    }

    public String getCmccAppKey() {
        return GCConfigManager.getConfig().CMCC_LOGIN_APP_SECRET;
    }

    public String getCuccAppId() {
        return GCConfigManager.getConfig().CUCC_LOGIN_APP_ID;
    }

    public String getCuccAppKey() {
        return GCConfigManager.getConfig().CUCC_LOGIN_APP_SECRET;
    }

    public String getWxShareAppId() {
        return GCConfigManager.getConfig().WX_SHARE_APP_ID;
    }

    public String getQQShareAppId() {
        return GCConfigManager.getConfig().QQ_SHARE_APP_ID;
    }

    public String getWbShareAppId() {
        return GCConfigManager.getConfig().WEIBO_SHARE_APP_ID;
    }

    public boolean getQclogEnable() {
        return GCConfigManager.getConfig().CULOG_ENABLE;
    }

    /**
     * The identity values from here down come from static GCConfigManager accessors rather than
     * from the config object's fields.
     */
    public String getClientId() {
        return GCConfigManager.getClientId();
    }

    public String getNativeId() {
        return GCConfigManager.getNativeId();
    }

    public String getAccountId() {
        return GCConfigManager.getAccountId();
    }

    public String getVersionId() {
        return GCConfigManager.getVersionId();
    }

    public String getAppNameEn() {
        return GCConfigManager.getAppNameEn();
    }

    public String getAppId() {
        return GCConfigManager.getAppId();
    }

    public String getSourceId() {
        return GCConfigManager.getSourceId();
    }

    /**
     * Token and GToken are two separate values on the user record, and each is read fresh on every
     * call.
     */
    public String getToken() { return GCUserInfoManager.get().getToken(); }

    public String getGToken() { return GCUserInfoManager.get().getGToken(); }

    public String getGrowthSdkSecret() {
        return GCConfigManager.getGrowthSdkSecret();
    }
}
