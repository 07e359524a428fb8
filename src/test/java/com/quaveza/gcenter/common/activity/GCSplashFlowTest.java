/*
 * These tests drive GCSplashActivity through its startup branches against a fresh StubServer for
 * each test. A build with no market params starts the game activity and records consent as passed.
 * With market params a consent dialog appears: refusing finishes the splash with nothing started
 * and no consent, while agreeing records consent, queries the server again, and finishes without
 * starting the game because the answer is still market. With compliance on and appId "chengyu",
 * agreeing leads to the game. A denied necessary permission keeps GCPermissionAlterDialog up until
 * a resume finds it granted. GCConfigManager and GCPlatformCallBack.sBaseUrl are static, so
 * tearDown resets every value the tests change.
 */
package com.quaveza.gcenter.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCPlatformCallBack;
import com.quaveza.gcenter.common.utils.ReflectUtils;
import com.quaveza.gcenter.common.view.GCPermissionAlterDialog;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.GCParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GCSplashFlowTest {
    /**
     * The game activity is compared by class name with the component of the started intent.
     */
    private static final String GAME = "com.lanrorex.chengyu.ChengYuMainActivity";
    /**
     * The field initializer runs before setUp, so it captures the URL before the test swaps in the
     * stub's.
     */
    private final String oldBaseUrl = GCPlatformCallBack.sBaseUrl;
    private StubServer server;
    private ActivityController<GCSplashActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        GCPlatformCallBack.sBaseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The controller walks the activity through the rest of its lifecycle so it does not
            // outlive the test.
            controller.pause().stop().destroy();
        }
        server.stop();
        GCPlatformCallBack.sBaseUrl = oldBaseUrl;
        GCConfigManager.setNeedRequestPermissionInSplash(false);
        GCConfigManager.setCpNecessaryPermissionList(null);
        // The compliance flag is set back through reflection, as the string "false", undoing
        // consentAgreedGoesOnThroughRealDtu.
        ReflectUtils.reflect(GCConfigManager.class.getName()).field("complianceEnable", "false");
    }

    private GCSplashActivity start() {
        controller = Robolectric.buildActivity(GCSplashActivity.class).setup();
        return controller.get();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The loop polls for up to 200 × 20 ms, about 4 seconds, and idles the main looper each
        // round so posted callbacks run. It returns quietly on timeout, so the caller's assertions
        // report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String startedClass(GCSplashActivity activity) {
        // peek leaves the intent in place, so it can be read more than once, and gives null when
        // nothing was started.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void market(String appId) {
        // These params mark the build as market for the given appId.
        GCConfigManager.setGCParam(new GCParams().setAppId(appId).setSourceId("market"));
    }

    @Test
    public void nonMarketBuildOpensGameActivity() throws Exception {
        GCSplashActivity activity = start();
        waitUntil(() -> activity.isFinishing());
        assertEquals(GAME, startedClass(activity));
        assertTrue(GCenterSDK.getInstance().isSecretHasPassByUser());
    }

    /** The server says market: consent is asked; refusing finishes the splash. */
    @Test
    public void marketConsentRefusedFinishes() throws Exception {
        market("chengyu_market");
        GCSplashActivity activity = start();
        // The consent dialog appears only after asynchronous work, so the test polls until it
        // exists.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Nothing was started and consent is not recorded after a refusal.
        assertNull(startedClass(activity));
        assertFalse(GCenterSDK.getInstance().isSecretHasPassByUser());
    }

    /** Agreed, the real dtu is asked again: still market, so the splash quits without init (7006). */
    @Test
    public void marketConsentAgreedRealDtuMarketQuits() throws Exception {
        market("chengyu_market");
        GCSplashActivity activity = start();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After agreeing, the finish waits on the second server query, so the test polls for it.
        waitUntil(() -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        assertNull(startedClass(activity));
        assertTrue(GCenterSDK.getInstance().isSecretHasPassByUser());
    }

    /** Compliance on: consent first; agreed, the server's real dtu (not market) lets the game open. */
    @Test
    public void consentAgreedGoesOnThroughRealDtu() throws Exception {
        // The static flag is flipped through reflection, and tearDown flips it back.
        ReflectUtils.reflect(GCConfigManager.class.getName()).field("complianceEnable", "true");
        market("chengyu");
        GCSplashActivity activity = start();
        // A single idle is enough here, because the consent dialog is already showing after setup
        // with no polling.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> activity.isFinishing());
        assertEquals(GAME, startedClass(activity));
    }

    @Test
    public void deniedNecessaryPermissionShowsDialogUntilGranted() throws Exception {
        String camera = Manifest.permission.CAMERA;
        // Denying CAMERA on the application shadow makes the activity's permission check fail.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(camera);
        GCConfigManager.setNeedRequestPermissionInSplash(true);
        GCConfigManager.setCpNecessaryPermissionList(new ArrayList<>(Collections.singletonList(camera)));
        GCSplashActivity activity = start();
        // The activity asked for the permission during setup, and the recorded request supplies
        // the code to answer with.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(camera, request.requestedPermissions[0]);
        // The denial is delivered directly, as if the user refused the system prompt.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GCPermissionAlterDialog && dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // The splash stays open while the permission dialog is showing.
        assertFalse(activity.isFinishing());

        // Back from the settings page with the permission granted: the flow goes on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        // pause().resume() drives onResume, where the granted permission is now seen and the flow
        // continues to the game.
        controller.pause().resume();
        waitUntil(() -> activity.isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals(GAME, startedClass(activity));
    }
}
