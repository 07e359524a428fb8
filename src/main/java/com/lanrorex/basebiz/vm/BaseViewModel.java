/*
 * Keeps a state flag next to mainData and a CompositeDisposable of subscriptions. setLoading,
 * setIdle and setError change the flag and then publish mainData again: the current value for
 * setLoading and setError, the given data for setIdle. Observers are notified even when the value
 * is unchanged. publish uses setValue on the main thread and postValue elsewhere. onCleared clears
 * every subscription added through addDisposable.
 */
package com.lanrorex.basebiz.vm;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A view model with one main value and a state (idle, loading, error). Every state change
 * publishes mainData, so its observers can read the state.
 */
public class BaseViewModel<T> extends ViewModel {
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;

    protected final MutableLiveData<T> mainData = new MutableLiveData<>();

    /**
     * volatile because the state can be set on a background thread and read by observers on the
     * main thread.
     */
    private volatile int state = STATE_IDLE;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<T> getMainData() {
        return mainData;
    }

    public void setLoading() {
        state = STATE_LOADING;
        // The value stays the same. Publishing it again is what tells observers to check
        // isLoading().
        publish(mainData.getValue());
    }

    public void setIdle(T data) {
        state = STATE_IDLE;
        publish(data);
    }

    public void setError(String msg) {
        state = STATE_ERROR;
        publish(mainData.getValue());
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isError() {
        return state == STATE_ERROR;
    }

    protected void doLoadData() {
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void dispose() {
        // clear() disposes every subscription but leaves the composite usable, so later requests
        // can still be added.
        disposables.clear();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        dispose();
    }

    private void publish(T data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainData.setValue(data);
        } else {
            // If several posts arrive before the main thread runs, LiveData delivers only the last
            // value, and observers read the state as it is at that moment.
            mainData.postValue(data);
        }
    }
}
