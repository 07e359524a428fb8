/*
 * Two login entries, guest and SDK account, share one request path. login marks the model as
 * loading, subscribes to the server call, and on success saves the account before publishing it.
 * Both entries return getMainData(), so the result arrives later through that LiveData rather than
 * as a return value.
 */
package org.cocos2dx.javascript.biz;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import cn.icetower.manage.api.HabityApi;

import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;

import io.reactivex.rxjava3.core.Observable;

/**
 * Logs in through the server and keeps the user in AccountManager. Observers see the loading
 * state first, then the user (idle) or null (error).
 */
public class UserModel extends BaseViewModel<UserInfoData> {

    public LiveData<UserInfoData> visitLogin() {
        return login(HabityApi.visitLogin());
    }

    public LiveData<UserInfoData> loginQtt(GCUserInfo userInfo) {
        // userInfo must be non-null. QttSDK posts null on a failed SDK sign-in, so callers check
        // before calling this.
        return login(HabityApi.loginQtt(userInfo.getOpenId(), userInfo.getNickName(), userInfo.getAvatar()));
    }

    private LiveData<UserInfoData> login(Observable<ApiResponse<UserInfoData>> request) {
        // Set before subscribing so observers see the loading state even if the request answers at
        // once.
        setLoading();
        request.subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
            @Override
            protected void onResult(@NonNull ApiResponse<UserInfoData> data) {
                // A success without data counts as an error, so no empty account is ever saved.
                if (data.isSucceedWithData()) {
                    // Saved before setIdle, so an observer reacting to the idle state already
                    // finds the account in AccountManager.
                    AccountManager.getInstance().saveAccount(data.getData());
                    setIdle(data.getData());
                } else {
                    setError(data.getMessage());
                }
            }

            @Override
            protected void onError(@NonNull ApiException e) {
                setError(e.getMessage());
            }
        });
        return getMainData();
    }
}
