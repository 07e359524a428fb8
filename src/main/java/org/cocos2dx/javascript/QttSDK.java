package org.cocos2dx.javascript;

import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;

/**
 * Hands the SDK's sign-in answer to the app on LiveEventBus "QTT_LOGIN_CALLBACK".
 */
public class QttSDK {

    public static final String KEY_LOGIN_CALLBACK = "QTT_LOGIN_CALLBACK";

    /**
     * Set by a sign-in the app asked for; one answer is passed on per request.
     */
    public static boolean canSendLoginNotify = false;

    public static void initQttSDK(Activity activity) {
        GCenterSDK.getInstance().setLoginCallBack(new IBase1CallBack<GCUserInfo>() {
            @Override
            public void onCallBack(int eventType, GCUserInfo userInfo) {
                if (canSendLoginNotify) {
                    canSendLoginNotify = false;
                    // A failed sign-in posts null, which the login page reports.
                    LiveEventBus.get(KEY_LOGIN_CALLBACK).post(userInfo);
                }
            }
        });
    }
}
