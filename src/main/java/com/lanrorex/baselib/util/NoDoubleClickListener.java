/*
 * A click listener that passes a click to onNoDoubleClick only when at least 500 ms of
 * elapsedRealtime have passed since the last click it passed on.
 */
package com.lanrorex.baselib.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second click within 500 ms.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;

    /**
     * Starting at -500 lets the first click through even very soon after boot. For example, at 200
     * ms: 200 - (-500) = 700, which is at least 500.
     */
    private long lastClickTime = -MIN_INTERVAL_MS;

    protected abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Only accepted clicks reset the timer. For example, with clicks at 1000, 1300 and 1600
        // ms, the click at 1300 is dropped (300 < 500) and the click at 1600 passes (600 ≥ 500).
        if (now - lastClickTime >= MIN_INTERVAL_MS) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }
}
