/*
 * Starts the app's SDKs and feature modules from the Application callbacks, in a fixed order, on
 * every process that runs onCreate. The Inno SDK is held back until privacy consent: it starts at
 * once if consent is already stored, otherwise when an EventBus UserSecretResultModel event
 * reports agreement. Push setup hangs on InnoMainHelper's completion callback, while ads, share,
 * analytics and crash reporting start without waiting for consent. The platform proxy and config
 * load run only in the main process, and a local exit broadcast closes the app.
 */
package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.inno.innosecure.InnoSecureUtils;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.ProcessUtil;
import com.norvarel.open.qbase.QuickSDK;
import com.norvarel.open.qbase.inno.InnoMainHelper;
import com.norvarel.open.qbase.upgrade.AppUpgradeManager;
import com.norvarel.open.qbase.upgrade.IUpgradeDialogListener;
import com.norvarel.platform.log.LogUtils;
import com.norvarel.qu.open.IH5LocaleBridge;
import com.norvarel.qu.open.QApp;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.proxy.GCFunAnalyzeProxy;
import com.quaveza.gcenter.base.proxy.GCFunPushProxy;
import com.quaveza.gcenter.base.proxy.GCFunShareProxy;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.activity.lifecycle.AppLifeBroker;
import com.quaveza.gcenter.common.ads.AdManager;
import com.quaveza.gcenter.common.platform.GCPlatformProxy;
import com.quaveza.gcenter.common.provider.AllSparkProvider;
import com.quaveza.gcenter.common.provider.GCQAppBridge;
import com.quaveza.gcenter.common.utils.GCLogUtil;
import com.quaveza.gcenter.common.utils.hook.GCAmsHelper;
import com.quaveza.gcenter.common.utils.point.StartReportUtils;
import com.quaveza.gcenter.common.utils.point.TimeRecordUtil;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.model.UserSecretResultModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用初始化管理
 */
public class GCApplicationManager {

    /**
     * Runs once from Application.onCreate; the consent-gated Inno init can only run after
     * QuickSDK.init, which comes first here.
     */
    public static void onCreate(final Application application) {
        StartReportUtils.startReportInit();

        QuickSDK.setDebug(false);
        QuickSDK.init(application, new AllSparkProvider());

        GCApplicationManager.initQRuntime(application);
        GCApplicationManager.initSecureData(application);

        EventUtils.init();

        // Framework logging is on when the config is in debug mode or GCLogUtil.sLogEnable is
        // already true.
        LogUtils.init(GCConfigManager.isDebug() || GCLogUtil.sLogEnable);

        // Version id "500" or "502" turns GCLogUtil debug on even when sLogEnable is false; "501"
        // alone leaves it off.
        GCLogUtil.setDebug(GCLogUtil.sLogEnable ||
                TextUtils.equals(GCConfigManager.getVersionId(), "500") || TextUtils.equals(GCConfigManager.getVersionId(), "502") );
        App.debug(false);
        GCAmsHelper.hookAMS();

        // Runs before the consent check, so these modules start whether or not the user has
        // agreed.
        initFunction(application);
        // 用户同意后再初始化
        if (GCenterSDK.getInstance().isSecretAgree()) {
            initAfterPrivacyAllowed();
        } else {
            // The presenter is not kept in a variable; its constructor registers it with EventBus,
            // which keeps it reachable, and nothing here unregisters it.
            new SecretPresenter(new SecretPresenter.Callback() {
                @Override
                public void onSecretAgree(boolean isAgree) {
                    // A refusal does nothing, so the Inno SDK stays uninitialised until an event
                    // with isAgree true arrives.
                    if (isAgree) {
                        initAfterPrivacyAllowed();
                    }
                }
            });
        }

        TimeRecordUtil.getInstance().init(application);

        // Secondary processes skip the platform proxy and the config load; the null argument
        // passes no completion callback.
        if (ProcessUtil.isMainProcess(application.getApplicationContext())) {
            GCPlatformProxy.get().onProxyCreate(application);
            GCConfigLoader.checkAndLoadConfig(null);
        }

        registerExitAppBroadCast(application);

        StartReportUtils.appCreate(application);

        // AppLifeBroker receives lifecycle events only for activities created after this
        // registration.
        application.registerActivityLifecycleCallbacks(AppLifeBroker.ins());

        SplashAdConfigManager.getInstance().init();

        HotInterAdConfigManager.getInstance().init();
    }

    /**
     * 用户同意隐私协议后初始化 Inno SDK
     */
    public static void initAfterPrivacyAllowed() {
        // Uses App.get() instead of an Application parameter so the consent callback can call it
        // without holding one.
        QuickSDK.initInnoSdk(App.get());
    }

    private static void initFunction(final Application application) {
        // 初始化推送
        GCFunPushProxy.get().setReceiver();
        // The openid, type and extra passed on completion are ignored; only the fact of completion
        // triggers push init.
        InnoMainHelper.waitInitComplete(new InnoMainHelper.Callback() {
            @Override
            public void onComplete(String openid, int type, String extra) {
                GCFunPushProxy.get().initQkPush(application, R.mipmap.ic_launcher);
            }
        });

        // 初始化广告
        AdManager.get().init(application);

        // 初始化分享
        GCFunShareProxy.get().initShare();

        // 初始化友盟统计
        GCFunAnalyzeProxy.get().initUM(application);

        // 初始化bugly
        GCFunAnalyzeProxy.get().initBugLy(application);
        initBugLyUid(application);
    }

    /**
     * Attaches user tags to crash reports through reflection, so a build without the CrashReport
     * class still runs; an empty app id skips it entirely.
     */
    private static void initBugLyUid(Context context) {
        String buglyId = GCConfigManager.getBugLyAppId();
        if (TextUtils.isEmpty(buglyId)) {
            return;
        }
        try {
            Class<?> crashReport = Class.forName("com.tencent.bugly.crashreport.CrashReport");
            Method method = crashReport.getMethod("putUserData", Context.class, String.class,String.class);

            method.invoke(null, context, "tuid", GCenterSDK.getInstance().getTUid());
            // Joined with "_", so shell version "2.1" and SDK version "3.0" give "2.1_3.0";
            // gameVersion is built the same way.
            method.invoke(null, context, "igVersion",
                    GCenterSDK.getInstance().getShellVersionName() + "_" + GCenterSDK.getInstance().getSdkVersionName());
            method.invoke(null, context, "gameVersion",
                    GCenterSDK.getInstance().getGameFrameVersion() + "_" + GCenterSDK.getInstance().getGameResourceVersion());
        } catch (Exception e) {
            // A missing class or method, or a failed invoke, is only logged; startup continues.
            Log.i("GCStatManager", "initBugLyUid failed");
        }
    }

    /**
     * Forwards the base-context hook to the platform proxy.
     */
    public static void onAttachBaseContext(Context context) {
        GCPlatformProxy.get().onProxyAttachBaseContext(context);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        GCPlatformProxy.get().onProxyConfigurationChanged(newConfig);
    }

    /**
     * Connects the runtime to the app through GCQAppBridge, keyed by the configured native id.
     */
    private static void initQRuntime(final Application app) {
        IH5LocaleBridge bridge = new GCQAppBridge();
        String nativeId = GCConfigManager.getNativeId();
        QApp.init(app, bridge, nativeId);
    }

    /**
     * The same key string goes to QApp as Base64 text and to InnoSecureUtils as decoded bytes.
     */
    private static void initSecureData(final Application application) {
        String cidForInno = GCConfigManager.getClientId();
        QApp.setCidForInno(cidForInno);
        String b64keyForInno = "iVBORw0KGgoAAAANSUhEUgAAAAoAAAAKCAIAAAACUFjqAAABbklEQVR4AQAfAOD/ABqUXUKaPmjgmIxdsMZ7P1x0+qWcA4vBLoeTOsU2MAAfAOD/ADdXdVTUwG/1p5kXa+S7Jlll9MrPAAiUXUK6PmjgEAAfAOD/AJddsMZJP1x0XDKcA4tnLoeT9iY2MDdGdVTUkvf1pwAfAOD/AJkXa+S7REtl9MrPAGdsp1AnTOr1FgkA1OLDJHOfiwAfAOD/AIU+WplzJW5F4Vc5UKZjJyrdJOJzbw7msTfS/J3ASAAfAOD/AGO3WZJiWiOA3qIXsJnvsPpurzu8egbpJ2jbXfSbUQAfAOD/AP2/tndlt4Kcalf64eauLxRyKaR0J6UwYFq2aKzG8gAfAOD/AB2ADKYgABnnA3wmAnQTajYj5YozhEDg3cMrtKfOgwAfAOD/AOD9Ev+W66BZsCyy7fhMSy04hnJa8x7A7oe9wWv/3wEfAOD/AJdPFHK+A1iP7HKJ1bW5nAngqCdCph+wY6ggPir6LmDYlHVj/vcOAAAAAElFTkSuQmCC";
        QApp.setB64KeyForInno(b64keyForInno);

        // 通过反射写入 InnoSecureUtils 的 res 字段
        try {
            InnoSecureUtils.init(application);
            // Takes the client id from GCenterSDK, while QApp above got it from GCConfigManager.
            InnoSecureUtils.sCid = GCenterSDK.getInstance().getClientId();

            Class<?> cls = Class.forName("com.inno.innosecure.InnoSecureUtils");
            if (cls != null) {
                Field f = cls.getDeclaredField("res");
                f.setAccessible(true);
                // NO_WRAP decodes the single-line string; the field is static, so the target
                // object is null.
                f.set(null, Base64.decode(b64keyForInno, Base64.NO_WRAP));
            }
        } catch (Throwable e) {
            // Catches Throwable so a failed reflection write does not stop the rest of onCreate.
            e.printStackTrace();
        }
    }

    /**
     * Turns the EventBus consent result into a Callback call.
     */
    private static class SecretPresenter {

        private Callback mCallback;

        public SecretPresenter(Callback callback) {
            this.mCallback = callback;
            EventBus.getDefault().register(this);
        }

        /**
         * MAIN thread mode means the callback, and so Inno init, runs on the main thread whichever
         * thread posted the event.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onUserSecretEvent(UserSecretResultModel secretEvent) {
            if (mCallback != null) {
                mCallback.onSecretAgree(secretEvent.isAgree());
            }
        }

        interface Callback {
            void onSecretAgree(boolean isAgree);
        }
    }

    /**
     * Reports code 1000 with null data once the upgrade dialog flow finishes, whatever its
     * outcome.
     */
    public static void checkAppUpgrade(final Activity activity, final IBase1CallBack<Object> callBack) {
        final AppUpgradeManager appUpgradeManager = AppUpgradeManager.obtain(activity);
        appUpgradeManager.checkUpgrade(activity, false, false, new IUpgradeDialogListener() {
            @Override
            public void onFinished() {
                if (callBack != null) {
                    callBack.onCallBack(1000, null);
                }
            }
        });
    }

    private static void registerExitAppBroadCast(final Application application) {
        ExitAppBroadCastReceiver broadCastReceiver = new ExitAppBroadCastReceiver();
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app's process
        // reach the receiver.
        IntentFilter intentFilter = new IntentFilter("cn.lotks.sdk.broadcast.exitbroadcast");
        LocalBroadcastManager.getInstance(application.getApplicationContext()).registerReceiver(
                broadCastReceiver, intentFilter);
    }

    public static class ExitAppBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the app on any intent matching the filter; extras are not read.
            GCenterSDK.getInstance().closeApp();
        }
    }
}
