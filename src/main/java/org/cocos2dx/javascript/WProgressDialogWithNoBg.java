/*
 * Loading spinner created by AppBaseActivity.showLoadingDialog. A touch outside does not close it,
 * but back still does, because cancelable keeps the Dialog default.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.lanrorex.game.R;

/**
 * A small spinning progress on a transparent window.
 */
public class WProgressDialogWithNoBg extends Dialog {

    public WProgressDialogWithNoBg(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_progress_no_bg);
        setCanceledOnTouchOutside(false);
        // Guarded because getWindow may return null; the transparent background leaves only the
        // spinner layout visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
