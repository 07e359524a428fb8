/*
 * Default splash listener for when no platform supplies one. It never takes over the splash layout
 * and ignores create and new-intent events. Platform init reports success at once. Of the result
 * codes, only 7005 shows a consent dialog; any other code is just logged. Agreeing saves the
 * consent flag through GCenterSDK and then posts true on EventBus; refusing posts false and leaves
 * the saved flag alone.
 */
package com.quaveza.gcenter.common.wrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.interfaces.ISplashListener;
import com.quaveza.gcenter.sdk.model.UserSecretResultModel;

import org.greenrobot.eventbus.EventBus;

/**
 * The default splash listener, used when no platform supplies one: it takes over nothing, lets
 * init succeed at once, and for 7005 asks the user's consent, posting the answer as
 * UserSecretResultModel on EventBus.
 */
public class SplashActivityListenerAdapter implements ISplashListener {
    private static final String TAG = "SplashListener";

    @Override
    public boolean tackOverSplashContentView() {
        // Returning false leaves the splash content view to the SDK.
        return false;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onDealWithDtu(int code, String msg, Activity activity) {
        // Only 7005 gets handling; other codes, 7006 included, are only logged.
        if (code == 7005) {
            showSecretDialog(activity);
        } else {
            Log.i(TAG, "onDealWithDtu " + code + " " + msg);
        }
    }

    @Override
    public void initOnCreateBlockStart(Activity activity, Bundle savedInstanceState, IBase1CallBack<Boolean> callBack) {
        // Reports event type 0 and success at once, since nothing here has to be started.
        callBack.onCallBack(0, true);
    }

    private void showSecretDialog(Activity activity) {
        // Not cancelable, so the back key cannot close it; one of the two buttons must be pressed
        // to post an answer.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.gc_secret_title)
                .setMessage(R.string.gc_secret_message)
                .setCancelable(false)
                .setPositiveButton(R.string.gc_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is saved before the event is posted, so a subscriber that reads
                        // isSecretHasPassByUser already sees true.
                        GCenterSDK.getInstance().setIsSecretAgree(true);
                        EventBus.getDefault().post(UserSecretResultModel.newInstance(true));
                    }
                })
                .setNegativeButton(R.string.gc_disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Refusal posts false but writes nothing, so a flag saved earlier keeps
                        // its value.
                        EventBus.getDefault().post(UserSecretResultModel.newInstance(false));
                    }
                })
                .create();
        // Goes through GCViewTools so the dialog is skipped if the splash activity is already
        // finishing.
        GCViewTools.showDialog(dialog);
    }
}
