/*
 * Eagerly built singleton whose two getters always return null, so every caller must null-check
 * the platform parts and fall back on its own defaults.
 */
package com.quaveza.gcenter.common.platform;

import com.quaveza.gcenter.sdk.interfaces.ISplashCallBack;

/**
 * 平台实现的入口。本应用没有接入平台：都为null，闪屏使用默认实现。
 */
public class PlatformFactory {
    private static final PlatformFactory INSTANCE = new PlatformFactory();

    public static PlatformFactory get() {
        return INSTANCE;
    }

    public ISplashCallBack getSplashCallBack() {
        return null;
    }

    public IPlatformPermission getPermission() {
        return null;
    }
}
