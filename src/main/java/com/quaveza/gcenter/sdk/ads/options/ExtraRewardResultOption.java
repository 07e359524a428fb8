/*
 * Plain public fields; rewardResult takes RESULT_SUCCESS (1) or RESULT_FAILED (0), while errorMsg
 * and specialRewardAmount are free text.
 */
package com.quaveza.gcenter.sdk.ads.options;

/**
 * 游戏校验额外奖励后回传给SDK的结果
 */
public class ExtraRewardResultOption {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 0;

    public int rewardResult;
    public String errorMsg;
    public String specialRewardAmount;
}
