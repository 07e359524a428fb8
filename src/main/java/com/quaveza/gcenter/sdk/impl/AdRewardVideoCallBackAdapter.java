/*
 * Every method has an empty body, so a subclass overrides only the events it needs; onReward() and
 * onReward(int) are separate overloads and must be overridden separately.
 */
package com.quaveza.gcenter.sdk.impl;

/**
 * 激励视频回调，按需覆写。
 * onReward(1)：请游戏校验奖励（结果经requestRewardAdExtraReward回传）；onReward(0)：视频已展示。
 */
public class AdRewardVideoCallBackAdapter {
    public void onReward() {
    }

    public void onReward(int rewardResult) {
    }

    public void onAdLoadSuccess(double cpmPrice) {
    }

    public void onAdClose(boolean isRewardValid) {
    }

    public void onAdShow() {
    }

    public void onAdLoadFailure(String errorMessage) {
    }

    public void onAdError(String errorMessage) {
    }
}
