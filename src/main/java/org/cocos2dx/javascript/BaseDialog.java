/*
 * Dialog base that takes a theme and gives subclasses such as CommonDialog a full-screen,
 * transparent window.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Call after setContentView: the window fills the screen on a transparent background.
     */
    public void setDialogFullScreen() {
        Window window = getWindow();
        // getWindow may return null; in that case the call does nothing.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
