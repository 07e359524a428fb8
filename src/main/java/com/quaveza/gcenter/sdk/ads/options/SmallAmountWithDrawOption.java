/*
 * Public fields read by GCenterSDK.showSmallAmountWithdrawAd; the amount and unit are plain
 * strings, and extraRewardCallBack receives the extra-reward outcome.
 */
package com.quaveza.gcenter.sdk.ads.options;

import com.quaveza.gcenter.sdk.ads.listener.IExtraRewardListener;

/**
 * 小额提现广告参数
 */
public class SmallAmountWithDrawOption {
    /** 广告位 */
    public String index;
    /** 1 带额外奖励：先回调extraRewardCallBack，等requestSmallAmountExtraReward的结果 */
    public int extraReward;
    public String extraRewardAmount;
    public String extraRewardUnit;
    public IExtraRewardListener extraRewardCallBack;
}
