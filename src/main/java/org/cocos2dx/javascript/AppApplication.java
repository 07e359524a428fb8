/*
 * Runs once per process before any activity starts. It gives the utility and framework libraries
 * the application context, then registers the SDK's fixed identity parameters, then hands over to
 * the privacy helper. The agreement and privacy addresses come from HabityApiUrl, whose static
 * setup has already built them from the base address.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.norvarel.framework.core.common.App;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.sdk.GCParams;

import org.cocos2dx.javascript.api.HabityApiUrl;
import org.cocos2dx.javascript.utils.FollowPrivacyHelper;

/**
 * The app's start-up: the libraries' init, the GCenter parameters of this (non-market) build and
 * the privacy-gated SDK init.
 */
public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        App.init(this);
        // The two protocol URLs are copied as strings at this moment, so a later
        // HabityApiUrl.setBaseUrl does not change what the SDK was given here.
        GCConfigManager.setGCParam(new GCParams()
                .setAppId("chengyu")
                .setAccountId("chengyu")
                .setNativeId("chengyu")
                .setVersionId("1")
                .setAppNameEn("chengyu")
                .setSourceId("")
                .setProtocolUserUrl(HabityApiUrl.sPolicyUrl)
                .setProtocolPrivacyUrl(HabityApiUrl.sPrivacyUrl));
        // Runs after setGCParam, so the parameters are in place before the privacy helper starts
        // anything.
        FollowPrivacyHelper.checkAndInit(this, "official");
    }
}
