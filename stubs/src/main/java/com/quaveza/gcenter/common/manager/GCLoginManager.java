// Stand-in for the GCenter sign-in service (WeChat login through the platform, not served).
// It signs in at once: the open id identifies this install (a UUID kept in preferences).
package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;

import java.util.UUID;

public class GCLoginManager {
    private static final String KEY_OPEN_ID = "gc_stub_open_id";

    /**
     * Answers callBack on the main thread with eventType 0 and the user.
     */
    public static void forceLogin(Activity activity, String from, final IBase1CallBack<GCUserInfo> callBack) {
        String openId = PreferenceUtil.getString(activity, KEY_OPEN_ID, "");
        if (TextUtils.isEmpty(openId)) {
            openId = UUID.randomUUID().toString();
            PreferenceUtil.putString(activity, KEY_OPEN_ID, openId);
        }
        final GCUserInfo userInfo = new GCUserInfo(openId, "微信用户", "");
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onCallBack(0, userInfo));
        }
    }
}
