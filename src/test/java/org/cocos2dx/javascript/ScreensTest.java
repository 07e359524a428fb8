/*
 * Checks small screens one at a time: the about page's back button, the network dialog's two
 * buttons, the two links in the login dialog, and the title bar's two styles. The dialog and title
 * bar tests build a SettingActivity only to have an activity context.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrorex.game.R;

import org.cocos2dx.javascript.api.HabityApiUrl;
import org.cocos2dx.javascript.h5.WebPageActivityApp;
import org.cocos2dx.javascript.view.TitleBarView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aboutUsLeftButtonClosesThePage() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The back button is taken as the first child of the title bar, so changing the bar's
        // child order breaks this cast.
        TextView back = (TextView) ((ViewGroup) about.findViewById(R.id.web_title_bar)).getChildAt(0);
        // Readable on the red bar.
        assertEquals(Color.WHITE, back.getCurrentTextColor());
        // The back button is expected to finish the page.
        back.performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void networkDialogButtonsReachItsListener() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The activity only supplies a context for the dialog.
        NetWorkDialog dialog = new NetWorkDialog(activity);
        final List<String> calls = new ArrayList<>();
        dialog.setNetWorkDialogListener(new NetWorkDialog.NetWorkDialogListener() {
            @Override
            public void onCloseBtn() {
                calls.add("close");
            }

            @Override
            public void onRefresh() {
                calls.add("refresh");
            }
        });
        dialog.show();
        // The list keeps the call order, so the expected string also checks that close is reported
        // before refresh.
        dialog.findViewById(R.id.iv_close).performClick();
        dialog.findViewById(R.id.confirm_bt).performClick();
        assertEquals("[close, refresh]", calls.toString());
    }

    @Test
    public void loginDialogLinksOpenTheAgreementAndPrivacyPages() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // No listener is passed; only the links are exercised.
        LoginDialog dialog = new LoginDialog(activity, null);
        dialog.show();
        TextView agreement = dialog.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        assertTrue(text.toString().contains(activity.getString(R.string.user_agreement)));
        // Exactly two links are expected in the agreement text.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Span order from getSpans is decided by start offset here. If link 0 starts at 5 and link
        // 1 at 20, policyFirst is true, so link 0 (policy) is clicked first and link 1 (privacy)
        // second.
        boolean policyFirst = text.getSpanStart(links[0]) < text.getSpanStart(links[1]);
        links[policyFirst ? 0 : 1].onClick(agreement);
        links[policyFirst ? 1 : 0].onClick(agreement);
        // The latest started activity comes first.
        Intent privacy = shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent policy = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The earlier click, on the policy link, opens the web page with the policy URL.
        assertEquals(WebPageActivityApp.class.getName(), policy.getComponent().getClassName());
        assertEquals(HabityApiUrl.sPolicyUrl, policy.getStringExtra("url"));
        assertEquals(HabityApiUrl.sPrivacyUrl, privacy.getStringExtra("url"));
    }

    @Test
    public void titleBarStyles() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TitleBarView bar = new TitleBarView(activity);
        // Passing true shows the left icon.
        bar.setTitleBarBack("标题", true);
        assertEquals("标题", bar.getBinding().centerTitleTv.getText().toString());
        assertEquals(View.VISIBLE, bar.getBinding().leftIcon.getVisibility());
        // The caption style with 0 hides the left icon.
        bar.setTitleBarCaption("成语", 0);
        assertEquals("成语", bar.getBinding().captionTv.getText().toString());
        assertEquals(View.GONE, bar.getBinding().leftIcon.getVisibility());
    }
}
