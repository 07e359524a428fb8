package cn.icetower.manage.api;

import static org.cocos2dx.javascript.ShellTestUtil.await;
import static org.junit.Assert.assertEquals;

import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiResponse;

import org.cocos2dx.javascript.api.HabityApiUrl;
import org.cocos2dx.javascript.model.AdRewardBean;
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
        server = StubServer.start(0);
        HabityApiUrl.setBaseUrl(server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static <T> ApiResponse<T> call(io.reactivex.rxjava3.core.Observable<ApiResponse<T>> request) throws Exception {
        List<ApiResponse<T>> answers = new ArrayList<>();
        request.subscribe(answers::add);
        await(() -> !answers.isEmpty());
        return answers.get(0);
    }

    @Test
    public void rewardNeedsTheLoggedInUsersToken() throws Exception {
        AccountManager.getInstance().logOut();
        assertEquals(401, call(HabityApi.getDeepVideoReward()).getCode());

        UserInfoData user = call(HabityApi.visitLogin()).getData();
        AccountManager.getInstance().saveAccount(user);
        ApiResponse<AdRewardBean> reward = call(HabityApi.getDeepVideoReward());
        assertEquals(0, reward.getCode());
        assertEquals(50, reward.getData().revenue_bonus);

        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_REWARD_VIDEO, QttAdLogger.EVENT_SHOW, "pos1", null);
        await(() -> server.adReports().size() == 1);
        assertEquals(user.getUid(), server.adReports().get(0).get("uid"));
        assertEquals("jlsp", server.adReports().get(0).get("adv_type"));
        AccountManager.getInstance().logOut();
    }
}
