/*
 * Tests the JS bridge of the web page's AppH5WebView against the stub server. setUp logs in as a
 * visitor, because the server grants rewards only to a logged-in user, waits for the login, opens
 * the page and takes the bridge registered under BRIDGE_NAME from the shadow web view. Each test
 * calls showAd or bindWechat with a JSON string and a callback name, then waits for the script the
 * bridge evaluates. That script has the form "callback({...})" with "code" 0 on success or -1 on
 * failure.
 */
package org.cocos2dx.javascript.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.game.R;

import org.cocos2dx.javascript.ShellTestUtil;
import org.cocos2dx.javascript.api.HabityApiUrl;
import org.cocos2dx.javascript.biz.UserModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppH5WebViewTest {

    private ActivityController<WebPageActivityApp> page;
    private ShadowWebView webView;
    private AppH5WebView.JsBridge bridge;

    @Before
    public void setUp() throws Exception {
        ShellTestUtil.server();
        // The server grants rewards to a logged-in user only.
        AccountManager.getInstance().logOut();
        // The visitor login is asynchronous, so the next line waits for it.
        new UserModel().visitLogin();
        ShellTestUtil.await(() -> AccountManager.getInstance().isUserLogin());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageActivityApp.class)
                .putExtra("title", "活动").putExtra("url", HabityApiUrl.sPrivacyUrl);
        page = Robolectric.buildActivity(WebPageActivityApp.class, intent).setup();
        WebPageActivityApp activity = page.get();
        // The shadow exposes the registered JS interfaces and the last script the view evaluated.
        webView = shadowOf((AppH5WebView) activity.findViewById(R.id.web_view));
        bridge = (AppH5WebView.JsBridge) webView.getJavascriptInterface(AppH5WebView.BRIDGE_NAME);
    }

    @Test
    public void rewardVideoAnswersCodeZeroWithTheServersReward() {
        bridge.showAd("{\"style\":\"rewardVideo\",\"posId\":\"p1\"}", "onReward");
        // Each test has a fresh web view, so a non-null script means the bridge has answered.
        ShellTestUtil.await(() -> webView.getLastEvaluatedJavascript() != null);
        String answer = webView.getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("onReward({") && answer.contains("\"code\":0"));
        // The 50 is the reward the stub server grants.
        assertTrue(answer, answer.contains("\"revenue_bonus\":50"));
    }

    @Test
    public void rewardVideoClosingAfterThePageIsGoneAnswersWithoutACrash() {
        bridge.showAd("{\"style\":\"rewardVideo\",\"posId\":\"p1\"}", "onReward");
        // The activity is destroyed before the answer arrives; the answer is still expected, and
        // no exception.
        page.destroy();
        ShellTestUtil.await(() -> webView.getLastEvaluatedJavascript() != null);
        assertTrue(webView.getLastEvaluatedJavascript().contains("\"code\":0"));
    }

    @Test
    public void rewardVideoWhoseRewardCheckFailsAnswersMinusOne() {
        // Nothing is expected to listen on loopback port 1, so the reward check request fails and
        // the answer is -1.
        HabityApiUrl.setBaseUrl("http://127.0.0.1:1/");
        bridge.showAd("{\"style\":\"rewardVideo\",\"posId\":\"p1\"}", "onReward");
        ShellTestUtil.await(() -> webView.getLastEvaluatedJavascript() != null);
        assertTrue(webView.getLastEvaluatedJavascript().contains("\"code\":-1"));
    }

    @Test
    public void bindWechatAnswersCodeZeroWithTheServersWechatUser() {
        // The bind takes no parameters, so an empty JSON object is passed.
        bridge.bindWechat("{}", "onBind");
        ShellTestUtil.await(() -> webView.getLastEvaluatedJavascript() != null);
        String answer = webView.getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("onBind({") && answer.contains("\"code\":0"));
        UserInfoData user = AccountManager.getInstance().getAccountInfo();
        assertEquals("微信用户", user.getNickname());
        // The uid in the answer must match the account that is now stored.
        assertTrue(answer, answer.contains("\"uid\":\"" + user.getUid() + "\"")
                && answer.contains("\"nickname\":\"微信用户\""));
    }

    @Test
    public void withdrawWhoseExtraRewardIsRefusedAnswersMinusOne() {
        // Logged out, the server refuses the extra reward.
        AccountManager.getInstance().logOut();
        // The reward amount is passed as the text "10".
        bridge.showAd("{\"style\":\"withdraw\",\"posId\":\"p3\",\"rewardAmount\":\"10\"}", "onWithdraw");
        ShellTestUtil.await(() -> webView.getLastEvaluatedJavascript() != null);
        String answer = webView.getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("onWithdraw({") && answer.contains("\"code\":-1"));
    }

    @Test
    public void fullScreenVideoAnswersMinusOne() {
        bridge.showAd("{\"style\":\"fullScreenVideo\",\"posId\":\"p2\"}", "onFull");
        ShellTestUtil.await(() -> webView.getLastEvaluatedJavascript() != null);
        String answer = webView.getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("onFull({") && answer.contains("\"code\":-1"));
        // A failed answer carries no data object.
        assertEquals(-1, answer.indexOf("\"data\":{"));
    }
}
