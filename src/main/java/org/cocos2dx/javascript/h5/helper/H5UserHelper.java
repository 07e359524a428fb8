/*
 * Handles user actions from the H5 page: binding WeChat through the ad SDK's forced login followed
 * by a server login, and action logging. bindWechat listens once on the LiveEventBus login channel
 * and hands a received user to loginQtt. loginQtt waits on UserModel's LiveData until loading
 * ends, and answer turns the result into a 0 or -1 reply.
 */
package org.cocos2dx.javascript.h5.helper;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;

import org.cocos2dx.javascript.QttSDK;
import org.cocos2dx.javascript.biz.UserModel;
import org.cocos2dx.javascript.h5.AppH5WebView;
import org.cocos2dx.javascript.stats.applog.logger.AppActLogger;
import org.json.JSONObject;

/**
 * Serves user requests from the H5 page. The UserModel is created on first need and disposed in
 * destroy().
 */
public class H5UserHelper {
    /**
     * Cleared by destroy(). bindWechat checks it so that nothing starts once the page is gone.
     */
    private AppH5WebView h5WebView;
    private volatile UserModel userModel;
    private Observer<UserAccountEvent> accountEventObserver;

    public H5UserHelper(AppH5WebView h5WebView) {
        this.h5WebView = h5WebView;
    }

    public void destroy() {
        h5WebView = null;
        if (userModel != null) {
            userModel.dispose();
        }
    }

    public void bindWechat(final JSONObject params, final CompletionHandler<ApiResponse> handler) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After destroy() the page is gone: no UserModel is made and no sign-in starts.
                if (h5WebView == null) {
                    return;
                }
                ensureUserModel();
                Activity activity = ActivityUtils.getActivityByContext(h5WebView.getContext());
                // Registered before the SDK is started and the login is forced, so a callback
                // posted during that work is not missed. The observer removes itself on its first
                // event, so each event answers one request.
                LiveEventBus.get(QttSDK.KEY_LOGIN_CALLBACK).observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object userInfo) {
                        LiveEventBus.get(QttSDK.KEY_LOGIN_CALLBACK).removeObserver(this);
                        if (userInfo != null) {
                            // A non-null event is cast to GCUserInfo; an event of another type
                            // throws ClassCastException here.
                            loginQtt((GCUserInfo) userInfo, handler);
                        } else {
                            answer(handler, null);
                        }
                    }
                });
                QttSDK.initQttSDK(activity);
                QttSDK.canSendLoginNotify = true;
                GCenterSDK.getInstance().forceLogin(activity, "force_wechat_login");
            }
        });
    }

    private void loginQtt(GCUserInfo userInfo, final CompletionHandler<ApiResponse> handler) {
        final LiveData<UserInfoData> login = userModel.loginQtt(userInfo);
        login.observeForever(new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData detail) {
                // Values emitted while UserModel is still loading are skipped. The first value
                // after loading ends is the answer, and a null value there becomes -1.
                if (!userModel.isLoading()) {
                    login.removeObserver(this);
                    answer(handler, detail);
                }
            }
        });
    }

    private void answer(CompletionHandler<ApiResponse> handler, UserInfoData detail) {
        ApiResponse response = new ApiResponse();
        // For example, a null detail gives code -1 with null data, while any detail gives code 0
        // carrying that detail.
        response.setCode(detail != null ? 0 : -1);
        response.setData(detail);
        handler.complete(response);
    }

    /**
     * Synchronized with the volatile field, so concurrent callers create only one UserModel.
     */
    private synchronized void ensureUserModel() {
        if (userModel == null) {
            userModel = new UserModel();
        }
    }

    public void log(JSONObject params) {
        // getString throws when any of the four keys is missing. The catch then skips the action
        // log, though the raw JSON has already gone to Log.d.
        try {
            Log.d("xyz js log", params.toString());
            // The second and fourth arguments are always empty strings; only the four JSON values
            // vary.
            AppActLogger.portActionLog(
                    params.getString("actentryid"),
                    "",
                    params.getString("actid"),
                    "",
                    params.getString("materialid"),
                    params.getString("type"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
