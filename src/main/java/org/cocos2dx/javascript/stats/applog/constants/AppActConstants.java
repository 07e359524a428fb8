/*
 * Holds string constants: an action id, entry ids and action-type names, passed on exactly as
 * written.
 */
package org.cocos2dx.javascript.stats.applog.constants;

public class AppActConstants {
    /**
     * Not final, unlike the rest, so any code can reassign it at runtime.
     */
    public static String ACT_ID="hcpanda";

    /**
     * 行为页ID
     */
    public static final String ACTENTRY_ID_30000016 = "30000016";
    public static final String ACTENTRY_ID_30000017 = "30000017";

    /**
     * 行为类型
     */
    public static final String TYPE_CLICK = "click";
    public static final String TYPE_SHOW = "show";

    public static final String ACTENTRY_ID_30000027 = "30000027";

    public static final String TYPE_CLOSE = "close";
    public static final String ACTENTRY_ID_30000028="30000028";
    public static final String ACTENTRY_ID_50000001="50000001";
    public static final String ACTENTRY_ID_50000009="50000009";
}
