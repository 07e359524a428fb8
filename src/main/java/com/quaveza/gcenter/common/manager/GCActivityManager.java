/*
 * Keeps a singleton list of activities by registering Application lifecycle callbacks in its
 * private constructor, adding each activity on creation and removing it on destruction. Activities
 * created before the first getInstance call are never seen. closeApp then finishes every listed
 * activity.
 */
package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.norvarel.framework.core.common.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's live activities (from the first getInstance on) so that closeApp can finish
 * them all.
 */
public class GCActivityManager {
    /**
     * Created lazily by getInstance, and only there.
     */
    private static GCActivityManager sInstance;

    private final List<Activity> activities = new ArrayList<>();

    private GCActivityManager() {
        // The callbacks are registered on the Application returned by App.get(), so that must be
        // available when getInstance first runs.
        App.get().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // An activity leaves the list only once it is destroyed, so a finishing activity
                // stays listed until then.
                activities.remove(activity);
            }
        });
    }

    /**
     * Synchronized so that two threads calling at once cannot create two managers and register the
     * callbacks twice.
     */
    public static synchronized GCActivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new GCActivityManager();
        }
        return sInstance;
    }

    /**
     * 结束所有页面
     */
    public void closeApp() {
        // Iterates over a copy, so destroy callbacks that remove entries cannot change the list
        // being looped over.
        for (Activity activity : new ArrayList<>(activities)) {
            // Skips activities already finishing, so finish is not requested again for them.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
