package com.lanrorex.baselib.view.clickutil;

import android.view.View;

import com.lanrorex.baselib.util.NoDoubleClickListener;

/**
 * A click listener that ignores a second click within 500 ms, as NoDoubleClickListener does.
 */
public abstract class HabbitClickListener extends NoDoubleClickListener {

    public abstract void onDebouncingClick(View v);

    @Override
    protected void onNoDoubleClick(View v) {
        onDebouncingClick(v);
    }
}
