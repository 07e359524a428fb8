// Stand-in for MobSDK (com.mob, not served): it takes the user's privacy-policy answer, which is
// all this app hands to it, and logs it.
package com.mob;

import android.util.Log;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        Log.i("MobSDK", "policy granted: " + granted);
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
