/*
 * A platform's supplier of the splash listener; PlatformFactory.getSplashCallBack returns none
 * here.
 */
package com.quaveza.gcenter.sdk.interfaces;

/**
 * 平台提供的闪屏监听
 */
public interface ISplashCallBack {
    ISplashListener getSplashCallBack();
}
