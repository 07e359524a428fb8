package org.cocos2dx.javascript.bridge.bean;

/**
 * An ad request from the page (Gson): style picks the ad, posId its position; rewardText,
 * rewardAmount and rewardUnit describe an optional extra reward.
 */
public class AdAttributeBean {
    public String style;
    public String posId;
    public String rewardText;
    public String rewardAmount;
    public String rewardUnit;
}
