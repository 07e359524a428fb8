/*
 * An RxJava Observer base class. It registers its subscription with the view model, so clearing
 * the view model cancels the request, and passes each item to onResult. Any error is turned into
 * an ApiException, shown as a toast when toastError is set, and then passed to onError. The
 * server's code is not checked here.
 */
package com.lanrorex.basebiz.api;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.utils.ToastUtil;
import com.lanrorex.basebiz.vm.BaseViewModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands each answer to onResult (the caller checks its code and sets the view model's state) and
 * turns transport or parse failures into onError. The subscription is tied to the view model.
 */
public abstract class ApiResultObserver<T> implements Observer<T> {
    private final BaseViewModel<?> viewModel;
    private final boolean toastError;

    public ApiResultObserver(BaseViewModel<?> vm) {
        this(vm, true);
    }

    public ApiResultObserver(BaseViewModel<?> vm, boolean toastError) {
        this.viewModel = vm;
        this.toastError = toastError;
    }

    protected abstract void onResult(@NonNull T data);

    protected abstract void onError(@NonNull ApiException e);

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // A null view model leaves the subscription untracked, so nothing cancels it.
        if (viewModel != null) {
            viewModel.addDisposable(d);
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        onResult(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ApiException exception;
        // An ApiException from upstream is kept as it is. An HttpException (non-2xx status) keeps
        // its status as the code, so a 404 gives code 404 with the status in the text. Any other
        // failure, such as an IOException or a parse error, gets CODE_NETWORK (-1).
        if (e instanceof ApiException) {
            exception = (ApiException) e;
        } else if (e instanceof HttpException) {
            exception = new ApiException(((HttpException) e).code(), "网络请求失败(" + ((HttpException) e).code() + ")");
        } else {
            exception = new ApiException(ApiException.CODE_NETWORK, "网络连接失败，请稍后重试");
        }
        // The toast is shown before the subclass's onError runs.
        if (toastError) {
            ToastUtil.toastShortMessage(exception.getMessage());
        }
        onError(exception);
    }

    @Override
    public void onComplete() {
    }
}
