package org.cocos2dx.javascript.api;

/**
 * Addresses of the app's server. The base address is a setting: the system property
 * habity.base.url, or setBaseUrl at start-up and in tests.
 */
public class HabityApiUrl {
    public static String sBaseUrl = System.getProperty("habity.base.url", "http://127.0.0.1:8765/");

    public static String sAdReport;
    public static String sPrivacyUrl;
    public static String sPolicyUrl;

    static {
        setBaseUrl(sBaseUrl);
    }

    /**
     * Points every address at baseUrl; HabityApi rebuilds its client on its next call.
     */
    public static synchronized void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        sAdReport = sBaseUrl + "api/ad/report";
        sPrivacyUrl = sBaseUrl + "page/privacy.html";
        sPolicyUrl = sBaseUrl + "page/agreement.html";
    }
}
