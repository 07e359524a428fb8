/*
 * Hooks the splash flow calls into: whether the listener owns the layout, forwards of the create
 * and new-intent events, result-code handling, and an asynchronous platform init that reports
 * through its callback. SplashActivityListenerAdapter is the default implementation.
 */
package com.quaveza.gcenter.sdk.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaveza.gcenter.base.interfaces.IBase1CallBack;

/**
 * 闪屏流程的监听
 */
public interface ISplashListener {
    /**
     * true：由监听接管闪屏界面，SDK不设置自己的布局
     */
    boolean tackOverSplashContentView();

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onNewIntent(Activity activity, Intent intent);

    /**
     * 7005：需要用户同意隐私政策（结果以UserSecretResultModel经EventBus回传）；7006：真实dtu为市场包
     */
    void onDealWithDtu(int code, String msg, Activity activity);

    /**
     * 平台初始化；完成后callBack.onCallBack(eventType, 是否成功)
     */
    void initOnCreateBlockStart(Activity activity, Bundle savedInstanceState, IBase1CallBack<Boolean> callBack);
}
