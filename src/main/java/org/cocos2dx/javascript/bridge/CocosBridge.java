/*
 * Builds the JSON that the game side reads for SDK use, from the SDK config, the app version and
 * the logged-in account's uid.
 */
package org.cocos2dx.javascript.bridge;

import com.blankj.utilcode.util.GsonUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.quaveza.gcenter.common.manager.GCConfigManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class CocosBridge {

    /**
     * The SDK parameters of this app as JSON: app_id, version and uid.
     */
    public static String getQttParams() {
        // LinkedHashMap keeps insertion order, so the JSON always lists app_id, then version, then
        // uid.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("app_id", GCConfigManager.getAppId());
        params.put("version", AppManager.getAppVersionName());
        params.put("uid", AccountManager.getInstance().getUid());
        return GsonUtils.toJson(params);
    }
}
