// Stand-in for MobSDK (com.mob, not served): it records the user's privacy-policy answer, which is
// all this app hands to it.
package com.mob;

import android.util.Log;

public class MobSDK {
    private static boolean sPolicyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        sPolicyGranted = granted;
        Log.i("MobSDK", "policy granted: " + granted);
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
