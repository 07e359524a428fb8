/*
 * Holds the reward amount returned by the reward-verification request.
 */
package org.cocos2dx.javascript.model;

import java.io.Serializable;

public class AdRewardBean implements Serializable {
    public int revenue_bonus;//收益
}
