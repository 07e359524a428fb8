// Stand-in for the platform SDK's com.norvarel.framework.core.callback.ICallback (not served).
package com.norvarel.framework.core.callback;

public interface ICallback<T> {
    void action(T data);
}
