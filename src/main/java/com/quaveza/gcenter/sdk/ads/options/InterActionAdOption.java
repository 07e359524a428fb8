package com.quaveza.gcenter.sdk.ads.options;

/**
 * 插屏广告参数
 */
public class InterActionAdOption {
    /** 广告位 */
    public String index;
}
