/*
 * Drives the splash activity. It shows a version banner, starts push, decides whether the install
 * channel counts as a market build, and waits for privacy consent where needed. It then requests
 * permissions, lets the platform listener initialize, and launches the game activity. Control
 * passes through checkDtu, doWorkAfterUserSecret, hookDealPlatformInitOnCreateAndBlockGameStart
 * and dealPlatformInitOnCreateAndBlockGameStart, each step ending in a callback that starts the
 * next. Success or exit is posted as a CODE_OK or CODE_FINISH message through
 * activityProxyCallback and acted on in handleMessage, while the pause and resume flags defer the
 * launch until the activity is visible again.
 */
package com.quaveza.gcenter.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarel.framework.core.callback.ICallback;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.interfaces.ActivityProxy;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.proxy.GCFunPushProxy;
import com.quaveza.gcenter.base.utils.GCAppTools;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.manager.GCActivityManager;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCPlatformCallBack;
import com.quaveza.gcenter.common.manager.SplashAdController;
import com.quaveza.gcenter.common.platform.IPlatformPermission;
import com.quaveza.gcenter.common.platform.PlatformFactory;
import com.quaveza.gcenter.common.utils.GBaseReport;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.utils.permission.PermissionBeen;
import com.quaveza.gcenter.common.utils.permission.PermissionHelper;
import com.quaveza.gcenter.common.utils.point.StartReportUtils;
import com.quaveza.gcenter.common.view.GCPermissionAlterDialog;
import com.quaveza.gcenter.common.view.GCenterDialog;
import com.quaveza.gcenter.common.wrapper.SplashActivityListenerAdapter;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.interfaces.IDtuChangeListener;
import com.quaveza.gcenter.sdk.interfaces.ISplashCallBack;
import com.quaveza.gcenter.sdk.interfaces.ISplashListener;
import com.quaveza.gcenter.sdk.model.UserSecretResultModel;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivityProxy extends ActivityProxy {

    /**
     * Preference key that caches the last market decision; it defaults to true, so a first run is
     * treated as market until checked.
     */
    private static final String KEY_IS_MARKET = "key_is_market";

    /**
     * Message codes handled by handleMessage: CODE_OK leads to the game launch, and CODE_FINISH
     * finishes the splash activity.
     */
    private static final int CODE_OK = 0x00002711;
    private static final int CODE_FINISH = 0x00002712;
    private Activity mActivity;
    private Bundle mSavedInstanceState;
    private ISplashListener splashActivityListener;

    private boolean isFirstResume = true;
    /**
     * Set whenever CODE_OK arrives, so a resume after a pause can post CODE_OK again and retry a
     * launch that was skipped while paused.
     */
    private boolean isDCountFinish = false;
    private boolean isActivityPaused = false;
    /**
     * Guards openGameActivity so the game is started at most once, even if CODE_OK arrives again.
     */
    private boolean isOpenGameActivity = false;
    private static String activityCode = "";

    private GCPermissionAlterDialog permissionAlterDialog;
    private GCenterDialog platformInitFailedDialog;

    /**
     * Stays null until checkDtu runs; dealwithUserSecretResult uses that null to tell whether the
     * channel check has happened yet.
     */
    private AtomicBoolean mIsMarket;

    @Override
    public void attachBaseContext(Activity activity, Context base) {
        super.attachBaseContext(activity, base);
        // Marks the app start for startup reporting before onCreate runs.
        StartReportUtils.onAPPStart();
        StartReportUtils.addRecord("SplashActivity", "app_view_page", "start");
    }

    /**
     * An empty or non-numeric channel id counts as market; a numeric id counts as market only
     * within 1..9, so "3" is market and "12" is not. A parse error is printed and leaves the
     * default of true.
     */
    private boolean isDtuForMarket() {
        String dtu = AppUtil.getDtu(mActivity);
        boolean isMarket = true;
        if (!TextUtils.isEmpty(dtu)) {
            try {
                int dtuCode = Integer.valueOf(dtu);
                isMarket = dtuCode >= 1 && dtuCode <= 9;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return isMarket;
    }

    public void onCreate(final Activity activity, @Nullable Bundle savedInstanceState) {
        // When the activity is launched again from the launcher on top of an existing task, it
        // finishes at once instead of stacking a second splash over the running game.
        if (!activity.isTaskRoot()) {
            Intent intent = activity.getIntent();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN.equals(intent.getAction())) {
                activity.finish();
                return;
            }
        }
        // Registered before any consent branch so that dealwithUserSecretResult can receive the
        // consent event; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mActivity = activity;
        mSavedInstanceState = savedInstanceState;

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // When the platform listener takes over the content view, the default layout, the onCreate
        // and onNewIntent forwarding and the activityCode update are all skipped here.
        if (!getSplashActivityListener().tackOverSplashContentView()) {
            //自己设计的闪屏界面
            activity.setContentView(R.layout.gc_sdk_base_activity_splash);
            TextView tvVersion = activity.findViewById(R.id.version);
            // The label joins the host version name, the SDK version name and the config SDK
            // version as Gc_a_b_c.
            tvVersion.setText(String.format("Gc_%s_%s_%s", GCAppTools.getVersionName(App.get()),
                    GCenterSDK.getInstance().getSdkVersionName(), GCConfigManager.getSdkVN()));
            // The hash code and the elapsed milliseconds modulo 1000 are joined as text, not
            // added, so hash 12345 and remainder 987 give "12345987".
            String atxCode = String.valueOf(activity.hashCode()) + SystemClock.elapsedRealtime() % 1000;
            getSplashActivityListener().onCreate(activity, savedInstanceState);
            getSplashActivityListener().onNewIntent(activity, activity.getIntent());
            activityCode = atxCode;
        }

        //开启QkPush推送
        GCFunPushProxy.get().launchQkPush(activity);

        // With compliance on and consent not yet given, the listener gets code 7005 and the flow
        // stops until the consent event arrives; otherwise the channel check runs at once.
        if (GCenterSDK.getInstance().isComplianceEnable()) {
            if (GCenterSDK.getInstance().isSecretHasPassByUser()) {
                checkDtu();
            } else {
                getSplashActivityListener().onDealWithDtu(7005, "", mActivity);
            }
        } else {
            checkDtu();
        }
    }

    private void checkDtu() {
        // The build counts as market only when the cached flag, the channel id test and a
        // non-empty source id all agree; a cached false skips the remote check on later launches.
        mIsMarket = new AtomicBoolean(PreferenceUtil.getBoolean(mActivity, KEY_IS_MARKET, true)
                && isDtuForMarket() && !TextUtils.isEmpty(GCConfigManager.getSourceId()));
        if (mIsMarket.get()) {
            // Asks the platform for the real channel. A market answer without consent sends 7005
            // and waits for the consent event; any other answer continues to permissions.
            getRealDtu(new IDtuChangeListener() {
                @Override
                public void getDtuStatus(boolean isMarket) {
                    mIsMarket.set(isMarket);
                    PreferenceUtil.putBoolean(mActivity, KEY_IS_MARKET, mIsMarket.get());
                    if (isMarket && !GCenterSDK.getInstance().isSecretHasPassByUser()) {
                        getSplashActivityListener().onDealWithDtu(7005, "", mActivity);
                    } else {
                        doWorkAfterUserSecret(mActivity, mSavedInstanceState);
                    }
                }
            });
        } else {//非市场包
            GCenterSDK.getInstance().setIsSecretAgree(true);//<非市场的时候，隐私政策同意字段设为true
            doWorkAfterUserSecret(mActivity, mSavedInstanceState);
            // mIsMarket is false in this branch, so false is stored and later launches take the
            // non-market path without querying.
            PreferenceUtil.putBoolean(mActivity, KEY_IS_MARKET, mIsMarket.get());
        }
    }

    /**
     * Runs on the main thread for each consent event. Agreement resumes at checkDtu if the channel
     * check has not run yet, or goes straight to permissions otherwise; refusal finishes the
     * splash.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealwithUserSecretResult(UserSecretResultModel userSecretResultModel) {
        if (userSecretResultModel.isAgree()) {
            if (mIsMarket == null) {
                checkDtu();
            } else {
                doWorkAfterUserSecret(mActivity, mSavedInstanceState);
            }
        } else {
            mActivity.finish();
        }
    }

    private void getRealDtu(IDtuChangeListener listener) {
        GCPlatformCallBack.get().getRealDtu(mActivity, listener);
    }

    private void doWorkAfterUserSecret(final Activity activity, @Nullable Bundle savedInstanceState) {
        ArrayList<String> marketNecessaryPermissions = GCConfigManager.getMarketNecessaryPermissionList();
        // Any market-required permission forces permission requests in the splash, although the
        // request still also depends on isRequestPermission.
        if (marketNecessaryPermissions != null && marketNecessaryPermissions.size() > 0) {
            GCConfigManager.setNeedRequestPermissionInSplash(true);
        }
        if (GCConfigManager.isNeedRequestPermissionInSplash() && GCConfigManager.isRequestPermission()) {

            ArrayList<String> permissions = GCConfigManager.getCpPermissionList();
            ArrayList<String> necessaryPermission = GCConfigManager.getCpNecessaryPermissionList();

            if (permissions == null) permissions = new ArrayList<>();
            if (necessaryPermission == null) necessaryPermission = new ArrayList<>();

            // Config, market and platform permission lists are merged with contains checks so that
            // no entry is added twice before all of them are registered with PermissionHelper and
            // requested together.
            if (marketNecessaryPermissions != null) {
                for (String mnp : marketNecessaryPermissions) {
                    if (!necessaryPermission.contains(mnp)) {
                        necessaryPermission.add(mnp);
                    }
                }
            }
            IPlatformPermission pp = PlatformFactory.get().getPermission();
            if (pp != null && pp.getPermissionRequestList() != null) {
                for (String p : pp.getPermissionRequestList()) {
                    if (!permissions.contains(p)) {
                        permissions.add(p);
                    }
                }
            }
            for (String p : permissions) {
                PermissionHelper.add(new PermissionBeen(p,null));
            }
            for (String p : necessaryPermission) {
                PermissionHelper.add(new PermissionBeen(p,null));
            }

            final ArrayList<String> finalNecessaryPermission = necessaryPermission;
            PermissionHelper.request(mActivity, new ICallback<Boolean>() {
                @Override
                public void action(Boolean data) {

                    // After the request, only the necessary permissions are checked again, so
                    // optional ones may be denied without blocking. A denied necessary permission
                    // shows a dialog whose left button closes the app, and the flow stays paused
                    // until onResume sees that the permissions have been granted.
                    if (!finalNecessaryPermission.isEmpty()) {
                        ArrayList<String> denyPermission = new ArrayList<>();
                        for (String p : finalNecessaryPermission) {
                            if (!PermissionHelper.checkPermission(mActivity, p)) {
                                denyPermission.add(p);
                            }
                        }
                        if (!denyPermission.isEmpty()) {
                            permissionAlterDialog = new GCPermissionAlterDialog.Builder(mActivity,
                                    denyPermission)
                                    .setLeftClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            GCActivityManager.getInstance().closeApp();
                                        }
                                    }).build();

                            GCViewTools.showDialog(permissionAlterDialog);
                            return;
                        }
                    }
                    hookDealPlatformInitOnCreateAndBlockGameStart(mActivity,
                            savedInstanceState, 200l);
                }
            });
        } else {
            hookDealPlatformInitOnCreateAndBlockGameStart(mActivity,
                    savedInstanceState, 400l);
        }
    }

    /**
     * 回调detCount后等待onCreate回调后进入游戏
     */
    private void hookDealPlatformInitOnCreateAndBlockGameStart(final Activity activity, final Bundle bundle, final long msgDelay) {
        // For a market build the real channel is queried again before init. A market answer sends
        // 7006 and finishes the activity through CODE_FINISH without initializing; a non-market
        // answer continues to init.
        if (mIsMarket.get()) {
            getRealDtu(new IDtuChangeListener() {
                @Override
                public void getDtuStatus(boolean isMarket) {
                    mIsMarket.set(isMarket);
                    PreferenceUtil.putBoolean(mActivity, KEY_IS_MARKET, mIsMarket.get());
                    if (isMarket) {
                        // 通知开发者真实的dtu是市场
                        getSplashActivityListener().onDealWithDtu(7006, "", mActivity);
                        //市场包直接退出app，不做初始化操作走
                        if (activityProxyCallback != null) {
                            activityProxyCallback.sendEmptyMessage(CODE_FINISH, 0);
                        }
                    } else {
                        dealPlatformInitOnCreateAndBlockGameStart(activity, bundle, msgDelay);
                    }
                }
            });
        } else {
            dealPlatformInitOnCreateAndBlockGameStart(activity, bundle, msgDelay);
        }
    }

    public void dealPlatformInitOnCreateAndBlockGameStart(final Activity activity, final Bundle bundle, final long msgDelay) {
        // The splash ad is preloaded before init, so that it can load while the listener's
        // initialization is still running.
        SplashAdController.getInstance().proLoadSplashAd();
        getSplashActivityListener().initOnCreateBlockStart(activity, bundle, new IBase1CallBack<Boolean>() {
            @Override
            public void onCallBack(int eventType, Boolean isSuccess) {
                // Success posts CODE_OK; failure shows a single dialog whose confirm button closes
                // the app.
                if (isSuccess) {
                    if (activityProxyCallback != null) {
                        activityProxyCallback.sendEmptyMessage(CODE_OK, 0L);
                    }
                } else {
                    //弹
                    if (platformInitFailedDialog == null) {
                        platformInitFailedDialog = new GCenterDialog.Builder(activity)
                                .setMessage("SDK初始化失败，请点击'确定'退出游戏重试")
                                .setCancelBtnVisible(false)
                                .setConfirmBtnText("确定")
                                .setConfirmClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        GCActivityManager.getInstance().closeApp();
                                    }
                                })
                                .setDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // The field is cleared on dismiss so that a later failure
                                        // builds a new dialog instead of reusing the dismissed
                                        // one.
                                        platformInitFailedDialog = null;
                                    }
                                }).builder();
                    }

                    GCViewTools.showDialog(platformInitFailedDialog);
                }
            }
        });
    }

    @SuppressWarnings("all")
    private void openGameActivity(Activity activity) {
        // Loads the game activity class by name from config. A missing class or a failed start is
        // printed and reported as failure, and isOpenGameActivity stays false so that a later
        // CODE_OK can try again. overridePendingTransition(0, 0) around the finish removes both
        // transition animations.
        if (!isOpenGameActivity) {
            try {
                Class<?> clz = Class.forName(GCConfigManager.getGameActivityPath());
                activity.startActivity(new Intent(activity, clz));
                activity.overridePendingTransition(0, 0);
                GBaseReport.reportAppEvent("app_launch_end", "success");
                activity.finish();
                activity.overridePendingTransition(0, 0);
                isOpenGameActivity = true;
            } catch (Exception e) {
                e.printStackTrace();
                GBaseReport.reportAppEvent("app_launch_end", "failure");
            }
        }
    }

    public void handleMessage(Activity activity, Message msg) {
        // CODE_OK always sets isDCountFinish, but the launch happens only while the activity is
        // resumed; otherwise onResume posts CODE_OK again after 400 ms.
        if (msg.what == CODE_OK) {
            isDCountFinish = true;
            if (!isActivityPaused) {
                openGameActivity(activity);
            }
        } else if (msg.what == CODE_FINISH) {
            activity.finish();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume(Activity activity) {
        isActivityPaused = false;
        // The first resume directly follows onCreate and does nothing. Later resumes either check
        // permissions again while the denial dialog is open, or resume a launch that a pause
        // deferred.
        if (isFirstResume) {
            isFirstResume = false;
        } else if (permissionAlterDialog != null && permissionAlterDialog.isShowing()) {
            if (permissionAlterDialog.checkPermissionGet()) {
                GCViewTools.cancelDialogSafe(permissionAlterDialog);
                // A market build checks the real channel again before init, while other builds go
                // straight to init.
                if (mIsMarket.get()) {
                    hookDealPlatformInitOnCreateAndBlockGameStart(activity, activity.getIntent().getExtras(), 200l);
                } else {
                    dealPlatformInitOnCreateAndBlockGameStart(activity, activity.getIntent().getExtras(), 200l);
                }
            }
        } else if (isDCountFinish) {
            // Cleared before posting so that each resume posts at most one message; handleMessage
            // sets it again when CODE_OK arrives.
            isDCountFinish = false;
            if (activityProxyCallback != null) {
                activityProxyCallback.sendEmptyMessage(CODE_OK, 400);
            }
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        getSplashActivityListener().onNewIntent(activity, intent);
    }

    @Override
    public void onPause(Activity activity) {
        isActivityPaused = true;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the results so that PermissionHelper can complete the request started in
        // doWorkAfterUserSecret.
        PermissionHelper.handleResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * Resolves the listener once and caches it. It prefers the platform's splash callback and
     * falls back to a default adapter, so callers never get null.
     */
    private ISplashListener getSplashActivityListener() {
        if (splashActivityListener != null) return splashActivityListener;

        ISplashCallBack splashCallBack = PlatformFactory.get().getSplashCallBack();
        if (splashCallBack != null) {
            splashActivityListener = splashCallBack.getSplashCallBack();
        }
        if (splashActivityListener == null) {
            splashActivityListener = new SplashActivityListenerAdapter();
        }
        return splashActivityListener;
    }
}
