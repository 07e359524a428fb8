/*
 * Checks that Umeng is configured with the app key and channel only once the user agreement is
 * accepted, and not again after that.
 */
package org.cocos2dx.javascript.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.lanrorex.game.R;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.biz.AppSpHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FollowPrivacyHelperTest {

    @Test
    public void umengStartsOnlyAfterTheAgreementAndOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Umeng's key (set by its pre-init) is static, so it is cleared before the start-up check runs again.
        UMConfigure.sAppkey = null;
        // Before acceptance, the start-up check leaves Umeng unconfigured.
        FollowPrivacyHelper.checkAndInit(app, "official");
        assertFalse(AppSpHelper.isAgreementAccepted());
        assertNull(UMConfigure.sAppkey);

        // Accepting alone is enough: the key and the channel given to checkAndInit are applied
        // without another call.
        AppSpHelper.setAcceptAgreement(true);
        assertEquals(app.getString(R.string.umeng_appkey), UMConfigure.sAppkey);
        assertEquals("official", UMConfigure.sChannel);

        // With the key cleared again, a second init must not set it, which shows the start happens
        // only once.
        UMConfigure.sAppkey = null;
        FollowPrivacyHelper.initFollowPrivacy();
        assertNull(UMConfigure.sAppkey);
    }
}
