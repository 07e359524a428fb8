package com.quaveza.gcenter.sdk.ads.options;

/**
 * 浮窗特殊奖励参数
 */
public class FloatSpecialRewardOption {
    /** 广告位 */
    public String index;
}
