/*
 * This Robolectric test checks one path from start to end. It logs in as a visitor against a
 * StubServer, saves that user as the current account, sends a reward-video ad report, and checks
 * that the stub recorded one report with the user's uid and the expected ad type. The server is
 * static, started once before the class on a free port and stopped after it, so HabityApiUrl
 * points at it for every test in the class.
 */
package cn.icetower.manage.api;

import static org.cocos2dx.javascript.ShellTestUtil.await;
import static org.junit.Assert.assertEquals;

import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiResponse;

import org.cocos2dx.javascript.api.HabityApiUrl;
import org.cocos2dx.javascript.qtt.QttAdLogger;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HabityApiTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system pick a free port, and baseUrl() then reports the real one.
        server = StubServer.start(0);
        HabityApiUrl.setBaseUrl(server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void adReportReachesTheServerWithTheUsersToken() throws Exception {
        List<ApiResponse<UserInfoData>> answers = new ArrayList<>();
        // The answer arrives asynchronously, so it is collected into a list and await polls until
        // the list is non-empty.
        HabityApi.visitLogin().subscribe(answers::add);
        await(() -> !answers.isEmpty());
        UserInfoData user = answers.get(0).getData();
        AccountManager.getInstance().saveAccount(user);

        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_REWARD_VIDEO, QttAdLogger.EVENT_SHOW, "pos1", null);
        await(() -> server.adReports().size() == 1);
        assertEquals(user.getUid(), server.adReports().get(0).get("uid"));
        // The test shows that ADVTYPE_REWARD_VIDEO is sent to the server as the string "jlsp".
        assertEquals("jlsp", server.adReports().get(0).get("adv_type"));
        // Logging out keeps the saved account from leaking into other tests that share the
        // AccountManager singleton.
        AccountManager.getInstance().logOut();
    }
}
