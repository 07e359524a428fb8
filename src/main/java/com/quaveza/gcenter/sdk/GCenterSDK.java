/*
 * Eagerly created singleton through which the game reaches consent state, login and ads. The
 * consent flag lives in the app's preferences under one fixed key, so it survives restarts and is
 * read again on every call. Login keeps one callback in a field, and forceLogin hands it to
 * GCLoginManager at call time, so only logins started after setLoginCallBack receive it. Every ad
 * method passes its arguments unchanged to the GCAdManager singleton. After a reward callback, the
 * game sends its check result back through the matching request method.
 */
package com.quaveza.gcenter.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.common.manager.GCAdManager;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCLoginManager;
import com.quaveza.gcenter.sdk.ads.listener.IExtraRewardListener;
import com.quaveza.gcenter.sdk.ads.listener.IInterActionAdListener;
import com.quaveza.gcenter.sdk.ads.listener.ISmallAmountWithdrawListener;
import com.quaveza.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.quaveza.gcenter.sdk.ads.options.FloatSpecialRewardOption;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;

/**
 * SDK入口：隐私同意状态、登录和广告
 */
public class GCenterSDK {
    /**
     * Preference key for the consent flag; changing it makes every existing install read as not
     * agreed.
     */
    private static final String KEY_SECRET_AGREE = "gc_key_secret_agree";
    private static final GCenterSDK INSTANCE = new GCenterSDK();

    /**
     * One callback for the whole app; a second setLoginCallBack replaces the first.
     */
    private IBase1CallBack<GCUserInfo> loginCallBack;

    public static GCenterSDK getInstance() {
        return INSTANCE;
    }

    public boolean isComplianceEnable() {
        return GCConfigManager.isComplianceEnable();
    }

    public String getSdkVersionName() {
        return GCConfigManager.getSdkVN();
    }

    /**
     * 用户是否已同意用户协议与隐私政策
     */
    public boolean isSecretHasPassByUser() {
        // Defaults to false, so a fresh install counts as not agreed until setIsSecretAgree(true)
        // runs.
        return PreferenceUtil.getBoolean(App.get(), KEY_SECRET_AGREE, false);
    }

    /**
     * Writes through PreferenceUtil with App.get(), so the framework's App must be set up before
     * this is called.
     */
    public void setIsSecretAgree(boolean agree) {
        PreferenceUtil.putBoolean(App.get(), KEY_SECRET_AGREE, agree);
    }

    /**
     * 登录结果：onCallBack(0, 用户信息)，失败为onCallBack(1, null)
     */
    public void setLoginCallBack(IBase1CallBack<GCUserInfo> callBack) {
        loginCallBack = callBack;
    }

    public void forceLogin(Activity activity, String from) {
        // The callback is read here, not when set, so a later setLoginCallBack takes effect from
        // the next forceLogin.
        GCLoginManager.forceLogin(activity, from, loginCallBack);
    }

    /**
     * The showing itself and all callbacks are left to GCAdManager; this layer adds no checks.
     */
    public void showRewardVideoAd(Activity activity, RewardVideoOption option, AdRewardVideoCallBackAdapter callBack) {
        GCAdManager.getInstance().showRewardVideoAd(activity, option, callBack);
    }

    public void showInterActionAd(ViewGroup container, InterActionAdOption option, IInterActionAdListener listener) {
        GCAdManager.getInstance().showInterActionAd(container, option, listener);
    }

    public void showSmallAmountWithdrawAd(Activity activity, SmallAmountWithDrawOption option, ISmallAmountWithdrawListener listener) {
        GCAdManager.getInstance().showSmallAmountWithdrawAd(activity, option, listener);
    }

    public void showFloatSpecialReward(Activity activity, FloatSpecialRewardOption option, IExtraRewardListener listener) {
        GCAdManager.getInstance().showFloatSpecialReward(activity, option, listener);
    }

    /**
     * 激励视频onReward(1)后，游戏回传奖励校验结果
     */
    public void requestRewardAdExtraReward(ExtraRewardResultOption option) {
        // Sends the game's check result for a reward video into GCAdManager.
        GCAdManager.getInstance().requestRewardAdExtraReward(option);
    }

    public void requestSmallAmountExtraReward(ExtraRewardResultOption option) {
        GCAdManager.getInstance().requestSmallAmountExtraReward(option);
    }

    public void requestFloatSpecialReward(ExtraRewardResultOption option) {
        GCAdManager.getInstance().requestFloatSpecialReward(option);
    }
}
