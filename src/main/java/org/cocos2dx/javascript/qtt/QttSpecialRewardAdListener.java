/*
 * Reports the special reward ad's success or failure under its own type, keyed by posId from the
 * page's ad request. It implements the same SDK listener as QttExtraRewardListener and differs
 * only in that report type.
 */
package org.cocos2dx.javascript.qtt;

import androidx.annotation.CallSuper;

import com.quaveza.gcenter.sdk.ads.listener.IExtraRewardListener;

import org.cocos2dx.javascript.bridge.bean.AdAttributeBean;

/**
 * The float special reward ad; reports its outcome.
 */
public class QttSpecialRewardAdListener implements IExtraRewardListener {

    /**
     * Must be non-null; its posId is read on each callback.
     */
    protected final AdAttributeBean bean;

    public QttSpecialRewardAdListener(AdAttributeBean bean) {
        this.bean = bean;
    }

    @CallSuper
    @Override
    public void onSuccess() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_SPECIAL_REWARD, QttAdLogger.EVENT_SUCCESS, bean.posId, null);
    }

    @CallSuper
    @Override
    public void onFail(String msg) {
        // The SDK's failure message becomes the report detail.
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_SPECIAL_REWARD, QttAdLogger.EVENT_ERROR, bean.posId, msg);
    }
}
