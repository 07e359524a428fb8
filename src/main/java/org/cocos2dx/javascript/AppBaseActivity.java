/*
 * Shared base for the app's activities. Subclasses choose system-bar behaviour through the two
 * setters and isTranslucentStatusBar, and onCreate applies that choice once, right after
 * super.onCreate. applySystemBars is private and only onCreate calls it, so a setter called later
 * has no visible effect. The loading dialog is created on first use, reused by later show calls,
 * and dismissed in onDestroy.
 */
package org.cocos2dx.javascript;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanrorex.basebiz.view.ILoadingDialog;

/**
 * Base of the app's pages: system bar settings (set them before super.onCreate), page name and a
 * loading dialog.
 */
public abstract class AppBaseActivity extends AppCompatActivity implements ILoadingDialog {

    /**
     * By default the navigation bar stays visible.
     */
    private boolean hideNavigationBar = false;
    /**
     * By default the light-status-bar flag is set, which gives dark status icons for a light
     * background.
     */
    private boolean statusBarLightMode = true;
    private WProgressDialogWithNoBg loadingDialog;

    public void setHideNavigationBar(boolean hideNavigationBar) {
        this.hideNavigationBar = hideNavigationBar;
    }

    public void setStatusBarLightMode(boolean statusBarLightMode) {
        this.statusBarLightMode = statusBarLightMode;
    }

    /**
     * True lets the content draw under a transparent status bar.
     */
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    public abstract String getPageName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applySystemBars();
    }

    private void applySystemBars() {
        Window window = getWindow();
        // Starts from the decor view's current flags so bits set elsewhere survive; each branch
        // below only adds or clears its own bits.
        int flags = window.getDecorView().getSystemUiVisibility();
        if (isTranslucentStatusBar()) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (statusBarLightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing is needed because the flags were read back from the view, so a light bit
            // set earlier would otherwise remain.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (hideNavigationBar) {
            // With IMMERSIVE_STICKY, a swipe shows the bar briefly and it then hides again.
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    public void showLoadingDialog() {
        // Showing a dialog on a finishing or destroyed activity would throw a bad-token error, so
        // the call is dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new WProgressDialogWithNoBg(this);
        }
        // Repeated calls are harmless: a dialog that is already showing is left alone.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
