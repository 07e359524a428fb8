package com.quaveza.gcenter.sdk.ads.options;

/**
 * 激励视频参数
 */
public class RewardVideoOption {
    /** 广告位 */
    public String index;
    /** 1 竖屏 */
    public int orientation;
    /** 额外奖励按钮文案 */
    public String extraRewardBtnText;
}
