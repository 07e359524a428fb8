/*
 * Reports the outcome of an ad's extra reward task under the deep-inspire type, keyed by posId
 * from the page's ad request. Subclasses may add handling, but because of @CallSuper they must
 * call super so the report is still sent.
 */
package org.cocos2dx.javascript.qtt;

import androidx.annotation.CallSuper;

import com.quaveza.gcenter.sdk.ads.listener.IExtraRewardListener;

import org.cocos2dx.javascript.bridge.bean.AdAttributeBean;

/**
 * The extra (deep inspire) reward task of an ad; reports its outcome.
 */
public class QttExtraRewardListener implements IExtraRewardListener {

    /**
     * Must be non-null; its posId is read on each callback.
     */
    protected final AdAttributeBean bean;

    public QttExtraRewardListener(AdAttributeBean bean) {
        this.bean = bean;
    }

    @CallSuper
    @Override
    public void onSuccess() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_DEEP_INSPIRE, QttAdLogger.EVENT_SUCCESS, bean.posId, null);
    }

    @CallSuper
    @Override
    public void onFail(String msg) {
        // The SDK's failure message becomes the report detail; success sends null instead.
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_DEEP_INSPIRE, QttAdLogger.EVENT_ERROR, bean.posId, msg);
    }
}
