/*
 * Drives UpdateModel's update check against a stub server that is started once for the whole
 * class. Before each check, the test sets the app version that Robolectric reports. Answers arrive
 * asynchronously, so each test waits for a toast or dialog before asserting on it.
 */
package org.cocos2dx.javascript.update;

import static org.cocos2dx.javascript.ShellTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.cocos2dx.javascript.api.HabityApiUrl;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateModelTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        // Points every request from these tests at the stub server; the last test changes this and
        // restores it.
        HabityApiUrl.setBaseUrl(server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The version the app reports to the server (the server's latest is 1.2.0).
     */
    private static void setAppVersion(String versionName) {
        Application app = RuntimeEnvironment.getApplication();
        // Edits the package info Robolectric hands out for this app, so version lookups through
        // the package manager see the new name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
        // Creates and resumes a fresh activity after the change, leaving one in the foreground
        // when the check runs.
        Robolectric.buildActivity(Activity.class).setup();
    }

    @Test
    public void latestVersionToastsUpToDate() throws Exception {
        setAppVersion("1.2.0");
        new UpdateModel().checkUpdateAuto(true);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已是最新版本,快去体验吧!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
    }

    @Test
    public void eachCheckAnswersFromItsOwnRequest() throws Exception {
        UpdateModel model = new UpdateModel();
        setAppVersion("1.0.0");
        model.checkUpdateAuto(true);
        await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        // Dismissed so the next check starts with no update dialog showing.
        ShadowDialog.getLatestDialog().dismiss();

        // The next check hears the server's new answer, not the earlier one.
        setAppVersion("1.2.0");
        model.checkUpdateAuto(true);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已是最新版本,快去体验吧!", ShadowToast.getTextOfLatestToast());
        // Holds only because a later dialog, the check's own progress dialog shown at the call,
        // has replaced the dismissed update dialog as the latest.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);

        // A failed request still closes the check's progress dialog.
        HabityApiUrl.setBaseUrl("http://127.0.0.1:1/");
        try {
            model.checkUpdateAuto(true);
            // The progress dialog is already showing when checkUpdateAuto returns.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored even if an assertion fails, since the server URL is shared by every test in
            // the class.
            HabityApiUrl.setBaseUrl(server.baseUrl());
        }
    }
}
