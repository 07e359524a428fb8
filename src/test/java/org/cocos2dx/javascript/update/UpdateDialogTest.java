package org.cocos2dx.javascript.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lanrorex.game.R;

import org.cocos2dx.javascript.SettingActivity;
import org.cocos2dx.javascript.ShellTestUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Test
    public void upgradeButtonDownloadsThePackageAndOpensTheInstaller() throws Exception {
        ShellTestUtil.server();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SettingActivity.class).setup();

        new UpdateModel().checkUpdateAuto(true);
        ShellTestUtil.await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView yes = dialog.findViewById(R.id.update_yes_btn);
        assertEquals("立即升级", yes.getText().toString());
        String version = ((TextView) dialog.findViewById(R.id.update_version_tv)).getText().toString().substring(1);

        yes.performClick();
        Intent[] install = new Intent[1];
        ShellTestUtil.await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        File apk = new File(app.getFilesDir(), "update/" + version + ".apk");
        assertTrue(apk.length() > 0);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals(Uri.fromFile(apk), install[0].getData());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }
}
