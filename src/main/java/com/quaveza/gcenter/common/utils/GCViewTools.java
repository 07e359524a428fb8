/*
 * Dialog helpers that check window state before acting. showDialog climbs the dialog's context
 * chain to its activity and shows the dialog only if that activity is neither finishing nor
 * destroyed, because a dialog shown into a window that is going away can crash. cancelDialogSafe
 * cancels only a dialog that is showing and catches any exception, so callers need no guard. Both
 * treat a null dialog as a no-op.
 */
package com.quaveza.gcenter.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 弹窗工具
 */
public class GCViewTools {

    /**
     * Shows the dialog only while its activity is alive.
     */
    public static void showDialog(Dialog dialog) {
        // A null dialog or one already on screen returns early, so calling this twice never stacks
        // a second show.
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        // A null result covers contexts that do not wrap an activity, such as the application
        // context; the dialog is then not shown.
        Activity activity = findActivity(dialog.getContext());
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * Cancels a showing dialog; a window already gone is ignored.
     */
    public static void cancelDialogSafe(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps one ContextWrapper per pass, for example a ContextThemeWrapper around an
        // Activity reaches the Activity on the second pass; a base that is not a wrapper ends the
        // loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
