/*
 * Both public methods post to the main thread through ThreadUtils.runOnUiThread, where a toast is
 * built with the application from AppManager. Callers need neither a Context nor a Looper of their
 * own.
 */
package com.lanrorex.basebiz.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.AppManager;

/**
 * Shows a toast from any thread.
 */
public class ToastUtil {

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    private static void show(final String message, final int duration) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppManager.getApp(), message, duration).show();
            }
        });
    }
}
