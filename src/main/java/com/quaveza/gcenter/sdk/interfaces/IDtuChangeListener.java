package com.quaveza.gcenter.sdk.interfaces;

/**
 * 目的:DTU在线状态监听器
 */
public interface IDtuChangeListener {
    /**
     * 获取在线状态
     */
    void getDtuStatus(boolean isMarket);
}
