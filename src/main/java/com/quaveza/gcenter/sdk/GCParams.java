/*
 * Holds the fifteen string parameters a non-market build passes in at init, as a fluent bean. Each
 * setter stores its value and returns this, so calls chain as new
 * GCParams().setAppId(a).setSourceId(b). Every field starts as an empty string, so a getter
 * returns non-null unless a setter was given null. Nothing is checked, trimmed or converted here;
 * the reader gets exactly what was set.
 */
package com.quaveza.gcenter.sdk;

/**
 * 非市场包的初始化参数，由GCConfigManager.setGCParam读取。
 */
public class GCParams {
    /**
     * Starting each field at an empty string rather than null lets readers call string methods on
     * an unset value without a null check.
     */
    private String versionId = "";
    private String nativeId = "";
    private String appNameEn = "";
    private String appId = "";
    private String sourceId = "";
    private String clientId = "";
    private String accountId = "";
    private String umAppKey = "";
    private String bugLyAppId = "";
    private String lotAppId = "";
    private String growthSdkSecret = "";
    private String wxAppId = "";
    private String wxAppSecret = "";
    private String protocolUserUrl = "";
    private String protocolPrivacyUrl = "";

    public String getVersionId() {
        return versionId;
    }

    public GCParams setVersionId(String versionId) {
        this.versionId = versionId;
        return this;
    }

    public String getNativeId() {
        return nativeId;
    }

    public GCParams setNativeId(String nativeId) {
        this.nativeId = nativeId;
        return this;
    }

    public String getAppNameEn() {
        return appNameEn;
    }

    public GCParams setAppNameEn(String appNameEn) {
        this.appNameEn = appNameEn;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public GCParams setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /**
     * 渠道号；非空时闪屏走市场包的流程。
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * Passing null here makes getSourceId return null instead of the empty default, so any test
     * for non-empty must also handle null.
     */
    public GCParams setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public String getClientId() {
        return clientId;
    }

    public GCParams setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public GCParams setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    /**
     * The accessor pair is spelled UMAppKey while the field is umAppKey; callers go through these
     * methods.
     */
    public String getUMAppKey() {
        return umAppKey;
    }

    public GCParams setUMAppKey(String umAppKey) {
        this.umAppKey = umAppKey;
        return this;
    }

    public String getBugLyAppId() {
        return bugLyAppId;
    }

    public GCParams setBugLyAppId(String bugLyAppId) {
        this.bugLyAppId = bugLyAppId;
        return this;
    }

    public String getLotAppId() {
        return lotAppId;
    }

    public GCParams setLotAppId(String lotAppId) {
        this.lotAppId = lotAppId;
        return this;
    }

    public String getGrowthSdkSecret() {
        return growthSdkSecret;
    }

    public GCParams setGrowthSdkSecret(String growthSdkSecret) {
        this.growthSdkSecret = growthSdkSecret;
        return this;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public GCParams setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
        return this;
    }

    public String getWxAppSecret() {
        return wxAppSecret;
    }

    public GCParams setWxAppSecret(String wxAppSecret) {
        this.wxAppSecret = wxAppSecret;
        return this;
    }

    public String getProtocolUserUrl() {
        return protocolUserUrl;
    }

    /**
     * Both protocol URLs are stored as given, with no format check.
     */
    public GCParams setProtocolUserUrl(String protocolUserUrl) {
        this.protocolUserUrl = protocolUserUrl;
        return this;
    }

    public String getProtocolPrivacyUrl() {
        return protocolPrivacyUrl;
    }

    public GCParams setProtocolPrivacyUrl(String protocolPrivacyUrl) {
        this.protocolPrivacyUrl = protocolPrivacyUrl;
        return this;
    }
}
