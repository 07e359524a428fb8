// Stand-in for MobSDK's OperationCallback (com.mob, not served).
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(Throwable t);
}
