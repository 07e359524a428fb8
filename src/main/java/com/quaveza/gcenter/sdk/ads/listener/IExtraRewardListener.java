/*
 * Two-outcome callback: onSuccess carries no data, onFail carries a message.
 */
package com.quaveza.gcenter.sdk.ads.listener;

/**
 * 额外奖励回调：onSuccess后游戏向服务端校验，再把结果回传给SDK
 */
public interface IExtraRewardListener {
    void onSuccess();

    void onFail(String msg);
}
