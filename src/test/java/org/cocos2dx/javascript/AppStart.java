/*
 * Both server settings are pointed at the stub before the splash activity is built, so any request
 * made during its setup reaches the stub. The test asserts nothing and fails only if a step
 * throws, for example when the splash starts no next activity.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaveza.gcenter.common.activity.GCSplashActivity;
import com.quaveza.gcenter.common.manager.GCPlatformCallBack;

import org.cocos2dx.javascript.api.HabityApiUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The README's start: the host's part only. It starts the stub server on loopback, points the
 * app's server settings at it, launches the launcher activity, lets the splash flow run and prints
 * the texts the screen it reaches shows. Run: mvn -B test -Dtest=AppStart -Dtests.quiet=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 is passed and the URL is read back from baseUrl, so nothing here relies on a
        // fixed port.
        StubServer server = StubServer.start(0);
        HabityApiUrl.setBaseUrl(server.baseUrl());
        // GCPlatformCallBack keeps its own base URL, separate from HabityApiUrl, so both are set.
        GCPlatformCallBack.sBaseUrl = server.baseUrl();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(GCSplashActivity.class, launch).setup().get();
        // Runs the main-looper tasks that are already due, so work the splash posted without delay
        // happens before its next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the splash started nothing, and then loadClass throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The home screen is built from the splash's intent, so it receives the same extras.
        Activity home = Robolectric.buildActivity(loadClass(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + home.getClass().getSimpleName());
        printTexts(home.getWindow().getDecorView());
        // Reached only if nothing above threw.
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            // The intent carries only a class name, so the class is loaded by that name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped so that only visible wording is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth first, in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
