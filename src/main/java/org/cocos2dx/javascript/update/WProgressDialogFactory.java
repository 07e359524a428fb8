package org.cocos2dx.javascript.update;

import android.app.Activity;

import org.cocos2dx.javascript.WProgressDialogWithNoBg;

public class WProgressDialogFactory {

    /**
     * Creates the progress dialog on the activity and shows it.
     */
    public static WProgressDialogWithNoBg create(Activity activity) {
        WProgressDialogWithNoBg dialog = new WProgressDialogWithNoBg(activity);
        dialog.show();
        return dialog;
    }
}
