/*
 * Tests LoginActivity against the shared stub server. setUp points the API at the stub, logs the
 * account out so that every test starts logged out, and builds a fresh activity. The tests check
 * that a tourist login is held back until the agreement is tapped, that it then logs in, finishes
 * the screen and reports a click action, and that a WeChat login logs in with the stub's user.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.game.R;

import org.cocos2dx.javascript.stats.applog.constants.AppActConstants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        ShellTestUtil.server();
        AccountManager.getInstance().logOut();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void touristLoginWaitsForTheAgreementThenLogsInAndCloses() throws Exception {
        activity.findViewById(R.id.bt_tourist).performClick();
        // Advances the paused looper's clock by 600 ms, so work the click scheduled with a delay
        // has run before the toast is read.
        ShellTestUtil.idleFor(600);
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After the agreement text is tapped, the same tourist click is expected to go through.
        activity.findViewById(R.id.tv_agreement).performClick();
        activity.findViewById(R.id.bt_tourist).performClick();
        // Login goes through the stub server, so await keeps running the looper until the screen
        // finishes, for at most 10 s.
        ShellTestUtil.await(activity::isFinishing);
        assertTrue(AccountManager.getInstance().isUserLogin());
        // The click is reported to the server as a user action.
        StubServer server = ShellTestUtil.server();
        // The action report can arrive after the screen closes, so it is awaited separately.
        ShellTestUtil.await(() -> !server.actionLogs().isEmpty());
        // The server is shared by every test in the JVM, so only the newest entry is checked.
        Map<String, Object> action = server.actionLogs().get(server.actionLogs().size() - 1);
        assertEquals(AppActConstants.ACT_ID, action.get("actid"));
        assertEquals("click", action.get("type"));
    }

    @Test
    public void wechatAnswerOnTheBusLogsIn() {
        activity.findViewById(R.id.tv_agreement).performClick();
        activity.findViewById(R.id.bt_wechat).performClick();
        ShellTestUtil.await(activity::isFinishing);
        assertTrue(AccountManager.getInstance().isUserLogin());
        assertEquals("微信用户", AccountManager.getInstance().getAccountInfo().getNickname());
        // After a WeChat login, the login notification flag is expected to be cleared.
        assertFalse(QttSDK.canSendLoginNotify);
    }
}
