/*
 * Installs the plugin framework's process hooks and enables them, printing and swallowing any
 * Throwable so the caller always continues.
 */
package com.quaveza.gcenter.sdk.utils;

import android.content.Context;

import com.morgoo.droidplugin.core.PluginProcessManager;

/**
 * 目的:系统调用帮助类
 */
public class HookSysCallHelper {
    public static void hookSysCall(Context context) {
        try {
            PluginProcessManager.installHook(context);
            PluginProcessManager.setHookEnable(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
