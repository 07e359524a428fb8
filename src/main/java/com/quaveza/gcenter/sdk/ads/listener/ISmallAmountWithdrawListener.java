/*
 * Completion or failure callback for the withdraw ad; neither method carries data.
 */
package com.quaveza.gcenter.sdk.ads.listener;

/**
 * 小额提现广告回调
 */
public interface ISmallAmountWithdrawListener {
    void onComplete();

    void onFail();
}
