/*
 * Reports a small-amount withdraw ad's completion or failure under the withdraw type for one
 * position. The reporting callbacks carry @CallSuper, so subclasses must call super to keep the
 * reports.
 */
package org.cocos2dx.javascript.qtt;

import androidx.annotation.CallSuper;

import com.quaveza.gcenter.sdk.ads.listener.ISmallAmountWithdrawListener;

import org.cocos2dx.javascript.model.AdRewardBean;

/**
 * Small-amount withdraw ad: reports its outcome; keeps the extra reward the server granted.
 */
public class QttSmallAmountWithdrawListener implements ISmallAmountWithdrawListener {

    protected final String posId;
    private AdRewardBean adRewardBean;

    public QttSmallAmountWithdrawListener(String posId) {
        this.posId = posId;
    }

    public void setAdRewardBean(AdRewardBean adRewardBean) {
        this.adRewardBean = adRewardBean;
    }

    @CallSuper
    @Override
    public void onComplete() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_WITHDRAW, QttAdLogger.EVENT_SUCCESS, posId, null);
    }

    @CallSuper
    @Override
    public void onFail() {
        // The SDK's fail callback carries no message, so the report detail is null here, as it is
        // on success.
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_WITHDRAW, QttAdLogger.EVENT_ERROR, posId, null);
    }
}
