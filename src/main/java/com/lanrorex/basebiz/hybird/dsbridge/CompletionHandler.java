package com.lanrorex.basebiz.hybird.dsbridge;

/**
 * Answers a call from the web page.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
