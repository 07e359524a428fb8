/*
 * These tests check how ApiResultObserver routes outcomes. Any ApiResponse that arrives goes to
 * onResult as the same object, whatever its code, with no error callback and no toast. A transport
 * exception is turned into an ApiException with CODE_NETWORK, passed to onError and, with
 * toastError true, shown as a toast of its message. Once the BaseViewModel the observer was built
 * with is disposed, later items are not delivered. The result and error fields record the
 * callbacks, and JUnit builds a fresh instance for each test, so both start null.
 */
package com.lanrorex.basebiz.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.vm.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class ApiResultObserverTest {

    private final BaseViewModel<String> vm = new BaseViewModel<>();
    private ApiResponse<String> result;
    private ApiException error;

    /**
     * Each call gives an anonymous subclass whose callbacks only record into the test's fields,
     * tied to the shared vm.
     */
    private ApiResultObserver<ApiResponse<String>> observer(boolean toastError) {
        return new ApiResultObserver<ApiResponse<String>>(vm, toastError) {
            @Override
            protected void onResult(@NonNull ApiResponse<String> data) {
                result = data;
            }

            @Override
            protected void onError(@NonNull ApiException e) {
                error = e;
            }
        };
    }

    /**
     * Only code and data are set, and everything else in the response keeps its default.
     */
    private static ApiResponse<String> response(int code, String data) {
        ApiResponse<String> response = new ApiResponse<>();
        response.setCode(code);
        response.setData(data);
        return response;
    }

    @Test
    public void successAndErrorCodeReachOnResult() {
        ApiResponse<String> ok = response(0, "poem");
        // Observable.just emits synchronously on subscribe, so result is already set when the
        // assertion runs and no waiting is needed.
        Observable.just(ok).subscribe(observer(true));
        assertSame(ok, result);
        assertEquals(true, result.isSucceedWithData());

        // Code 401 still reaches onResult, and error and the toast stay null. Judging business
        // codes is left to the subclass.
        ApiResponse<String> failed = response(401, null);
        Observable.just(failed).subscribe(observer(true));
        assertSame(failed, result);
        assertFalse(result.isSucceed());
        assertNull(error);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transportErrorBecomesApiExceptionAndToast() {
        // The IOException never becomes a result. The observer wraps it, and the following lines
        // check the code and that the toast text equals the wrapped message.
        Observable.<ApiResponse<String>>error(new IOException("refused")).subscribe(observer(true));
        assertEquals(ApiException.CODE_NETWORK, error.getCode());
        assertEquals(error.getMessage(), ShadowToast.getTextOfLatestToast());
        assertNull(result);
    }

    @Test
    public void disposingTheViewModelStopsDelivery() {
        PublishSubject<ApiResponse<String>> subject = PublishSubject.create();
        // Subscribing before dispose is what lets the vm cut the subscription. The item is pushed
        // only afterwards, so a null result shows it was dropped.
        subject.subscribe(observer(true));
        vm.dispose();
        subject.onNext(response(0, "late"));
        assertNull(result);
    }
}
