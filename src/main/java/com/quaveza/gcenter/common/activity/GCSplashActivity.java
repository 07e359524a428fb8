/*
 * Launcher activity that holds no splash logic itself. It creates a SplashActivityProxy and
 * forwards its base context, lifecycle, new intents and permission results to it. The proxy's
 * main-thread messages come back through the ActivityProxyCallback built in onCreate.
 */
package com.quaveza.gcenter.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaveza.gcenter.base.interfaces.ActivityProxyCallback;
import com.quaveza.gcenter.common.manager.GCActivityManager;

/**
 * 启动页：闪屏流程由SplashActivityProxy完成，这里只转发生命周期、消息和权限结果。
 */
public class GCSplashActivity extends Activity {

    /**
     * A field initializer runs during construction, so the proxy already exists when
     * attachBaseContext, the earliest forwarded call, arrives.
     */
    private final SplashActivityProxy proxy = new SplashActivityProxy();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        proxy.attachBaseContext(this, newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity tracking starts here, so closeApp also reaches this launcher.
        GCActivityManager.getInstance();
        super.onCreate(savedInstanceState);
        // The callback is set before proxy.onCreate, so messages the proxy sends from onCreate
        // already have a handler that routes them to handleMessage with this activity.
        proxy.setActivityProxyCallback(new ActivityProxyCallback(this, proxy));
        proxy.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means later getIntent() calls return it instead of the one that
        // first launched the activity.
        setIntent(intent);
        proxy.onNewIntent(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        proxy.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        proxy.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The proxy is told before super.onDestroy, so its cleanup, such as dropping queued
        // messages, runs before the framework tears the activity down.
        proxy.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        proxy.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
