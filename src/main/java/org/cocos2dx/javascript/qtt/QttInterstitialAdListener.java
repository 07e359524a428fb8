/*
 * Reports interstitial events for one position under the interstitial type. Exposure is sent as a
 * show, and both a display failure and a load failure are sent as the same error event, told apart
 * only by their message. Load success and close report nothing.
 */
package org.cocos2dx.javascript.qtt;

import androidx.annotation.CallSuper;

import com.quaveza.gcenter.sdk.ads.listener.IInterActionAdListener;

/**
 * Interstitial ad: reports its show and its errors.
 */
public class QttInterstitialAdListener implements IInterActionAdListener {

    protected final String posId;

    public QttInterstitialAdListener(String posId) {
        this.posId = posId;
    }

    /**
     * Nothing is reported for a load; only exposure counts as a show.
     */
    @Override
    public void onAdLoadSuccess() {
    }

    @CallSuper
    @Override
    public void onADExposed() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_CP, QttAdLogger.EVENT_SHOW, posId, null);
    }

    @CallSuper
    @Override
    public void onAdFailed(String msg) {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_CP, QttAdLogger.EVENT_ERROR, posId, msg);
    }

    /**
     * A load failure is reported exactly like a display failure in onAdFailed.
     */
    @CallSuper
    @Override
    public void onAdLoadFailure(String msg) {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_CP, QttAdLogger.EVENT_ERROR, posId, msg);
    }

    @Override
    public void onAdClose() {
    }
}
