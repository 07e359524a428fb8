/*
 * Checks the app update flow end to end against the stub server. Tapping the version item on the
 * "my" tab shows a progress dialog at once, then an AppUpdateDialog once the server answers.
 * Tapping its upgrade button downloads the package into the app's files directory under
 * update/<version>.apk. It then starts an ACTION_VIEW intent for that file through a content URI
 * with read permission granted.
 */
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

import org.cocos2dx.javascript.ShellTestUtil;
import org.cocos2dx.javascript.WProgressDialogWithNoBg;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Test
    public void upgradeButtonDownloadsThePackageAndOpensTheInstaller() throws Exception {
        ShellTestUtil.server();
        Application app = RuntimeEnvironment.getApplication();
        ShellTestUtil.home(2).findViewById(R.id.version_item).performClick();
        // The progress dialog appears at once, before the server has answered.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WProgressDialogWithNoBg);
        // The update dialog replaces it as the latest dialog once the check returns.
        ShellTestUtil.await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView yes = dialog.findViewById(R.id.update_yes_btn);
        assertEquals("立即升级", yes.getText().toString());
        // The no button shows the text its caller gives, which is hidden here.
        assertEquals("", ((TextView) dialog.findViewById(R.id.update_no_btn)).getText().toString());
        // Drops the first character of the shown version, leaving the version used in the file
        // name; for example "v1.2" gives "1.2".
        String version = ((TextView) dialog.findViewById(R.id.update_version_tv)).getText().toString().substring(1);

        yes.performClick();
        // A one-element array lets the lambda store the intent it polls for.
        Intent[] install = new Intent[1];
        ShellTestUtil.await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        File apk = new File(app.getFilesDir(), "update/" + version + ".apk");
        // The downloaded file must exist and be non-empty.
        assertTrue(apk.length() > 0);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The file is exposed under the app's file provider authority, at the same
        // update/<version>.apk path.
        assertEquals(Uri.parse("content://com.lanrorex.game.fileprovider/update/" + version + ".apk"), install[0].getData());
        // The installer must be granted read access to the URI.
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }
}
