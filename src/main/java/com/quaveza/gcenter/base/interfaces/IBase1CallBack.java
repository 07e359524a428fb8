/*
 * Generic callback that receives an integer event type together with one typed data value.
 */
package com.quaveza.gcenter.base.interfaces;

/**
 * 单参数回调
 */
public interface IBase1CallBack<T> {
    void onCallBack(int eventType, T data);
}
