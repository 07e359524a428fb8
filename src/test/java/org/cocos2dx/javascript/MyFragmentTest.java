/*
 * Tests the "my" tab of the home screen for a logged-in user. setUp saves an account (uid 7, token
 * t7) and then opens home on tab 2. One test checks that the remove-account dialog's left button
 * logs out and closes the dialog; the other checks that the privacy item starts the web page with
 * the privacy URL and title.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.chengyu.ChengYuMainActivity;
import com.lanrorex.game.R;

import org.cocos2dx.javascript.api.HabityApiUrl;
import org.cocos2dx.javascript.biz.CommonDialog;
import org.cocos2dx.javascript.h5.WebPageActivityApp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private ChengYuMainActivity activity;

    @Before
    public void setUp() {
        // The account is saved before the home screen is built, so the screen opens logged in.
        AccountManager.getInstance().saveAccount(GsonUtils.fromJson("{\"uid\":\"7\",\"token\":\"t7\"}", UserInfoData.class));
        // Tab 2 is the "my" tab in ShellTestUtil.home's index order.
        activity = ShellTestUtil.home(2);
    }

    @Test
    public void removeAccountDialogLeftButtonLogsOut() {
        activity.findViewById(R.id.remove_account_item).performClick();
        // The dialog the click just opened is the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        assertTrue(dialog.isShowing());
        // The left button is expected both to log out and to dismiss the dialog.
        dialog.findViewById(R.id.common_dialog_left).performClick();
        assertFalse(AccountManager.getInstance().isUserLogin());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyOpensTheWebPage() {
        activity.findViewById(R.id.privacy_item).performClick();
        // The started intent is read from the application's shadow.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(WebPageActivityApp.class.getName(), intent.getComponent().getClassName());
        // The page gets its URL and its title through the "url" and "title" extras.
        assertEquals(HabityApiUrl.sPrivacyUrl, intent.getStringExtra("url"));
        assertEquals(activity.getString(R.string.privacy_policy), intent.getStringExtra("title"));
    }
}
