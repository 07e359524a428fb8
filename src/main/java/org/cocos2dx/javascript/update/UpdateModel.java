/*
 * Checks the server for a new app version and shows an update dialog over the top activity.
 * checkUpdateAuto may show a progress dialog, then observes the LiveData from getUpdateInfo once.
 * On the reply it closes that dialog, removes its observer and either opens the update dialog or,
 * for a manual check, shows an up-to-date toast. The listener set with setOnNoForceUpdateClick
 * hears whether an update exists and when the user declines a type 1 update.
 */
package org.cocos2dx.javascript.update;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.icetower.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.utils.ToastUtil;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.game.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.cocos2dx.javascript.WProgressDialogWithNoBg;

/**
 * 版本更新检查
 */
public class UpdateModel extends BaseViewModel<UpdateBean> {

    /**
     * Replaced by each getUpdateInfo call, so a check never hears an earlier check's response.
     */
    MutableLiveData<ApiResponse<UpdateBean>> updateResponseData = new MutableLiveData<>();

    @Override
    protected void doLoadData() {

    }

    /**
     * Exists only during a manual check; nulled on dismissal so the next check starts without one.
     */
    private WProgressDialogWithNoBg mProgressDialog;

    /**
     * Does nothing when no dialog is showing. Dismissing also drops the reference.
     */
    private void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * 检查版本更新
     */
    public void checkUpdateAuto(boolean isManual) {
        // Closes any dialog left by an earlier check before a new one may be created.
        dismissDialog();
        if (isManual) {
            mProgressDialog = WProgressDialogFactory.create(ActivityUtils.getTopActivity());
            // The user cannot cancel it; dismissDialog in the observer closes it when the reply
            // arrives.
            mProgressDialog.setCancelable(false);
        }
        // observeForever has no lifecycle owner, so the observer removes itself on its first
        // value.
        getUpdateInfo().observeForever(new Observer<ApiResponse<UpdateBean>>() {
            @Override
            public void onChanged(ApiResponse<UpdateBean> updateBeanApiResponse) {
                updateResponseData.removeObserver(this);
                dismissDialog();
                // Only a successful reply with data and hasUpdate() true takes this branch.
                // Failures and no-update replies take the else branch, which is silent for
                // automatic checks.
                if (updateBeanApiResponse.isSucceedWithData() && updateBeanApiResponse.getData().hasUpdate()) {
                    //有更新走更新逻辑
                    UpdateBean data = updateBeanApiResponse.getData();
                    handleUpdateInfo(data);
                    // Called with true whenever an update exists, even if no dialog could be
                    // shown.
                    if (onNoForceUpdateClick != null) {
                        onNoForceUpdateClick.onIsUpdate(true);
                    }

                } else {
                    // Automatic checks neither toast nor call the listener when there is no update
                    // or the request failed.
                    if (isManual) {
                        //手动
                        ToastUtil.toastLongMessage("已是最新版本,快去体验吧!");
                        if (onNoForceUpdateClick != null) {
                            onNoForceUpdateClick.onIsUpdate(false);
                        }
                    }

                }
            }
        });

    }

    public LiveData<ApiResponse<UpdateBean>> getUpdateInfo() {
        setLoading();
        updateResponseData = new MutableLiveData<>();
        // The callbacks run on the main thread, where the observer and dialogs also run.
        HabityApi.getUpdate().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<UpdateBean>>(this, false) {

                    @Override
                    protected void onResult(@NonNull ApiResponse<UpdateBean> data) {
                        // postValue allows delivery from any thread. onError sets the error state
                        // and posts a failed response, so the check's observer still runs once.
                        updateResponseData.postValue(data);
                    }

                    @Override
                    protected void onError(@NonNull ApiException exception) {
                        setError(null);
                        // Built from the exception's code and message, so the observer gets the
                        // same response type for both outcomes.
                        ApiResponse<UpdateBean> failed = new ApiResponse<>();
                        failed.setCode(exception.getCode());
                        failed.setMessage(exception.getMessage());
                        updateResponseData.postValue(failed);
                    }
                });
        return updateResponseData;
    }


    /**
     * Optional. Every use is null-checked, so checks also run without a listener.
     */
    private OnNoForceUpdateClick onNoForceUpdateClick;

    public void setOnNoForceUpdateClick(OnNoForceUpdateClick onNoForceUpdateClick) {
        this.onNoForceUpdateClick = onNoForceUpdateClick;
    }

    /**
     * onNoClick comes only from the type 1 dialog's decline button. onIsUpdate(false) comes only
     * from a manual check without an update.
     */
    public interface OnNoForceUpdateClick {

        void onNoClick();

        void onIsUpdate(boolean isUpdate);
    }

    /**
     * Without a top activity there is nowhere to show the dialog, so the update is skipped without
     * notice.
     */
    private void handleUpdateInfo(UpdateBean updateInfo) {

        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            handleUpdateInfo(topActivity, updateInfo);
        }
    }

    private void handleUpdateInfo(final Activity activity, final UpdateBean updateInfo) {
        // Repeats the hasUpdate check, so a direct call with null or no update does nothing.
        if (updateInfo != null
                && updateInfo.hasUpdate()) {
            // Type 1: the decline button also notifies the listener before closing.
            if (updateInfo.getUpType() == 1) {
                final AppUpdateDialog selfDialog = new AppUpdateDialog(activity,
                        R.style.dialog, updateInfo.getDesc(), updateInfo.getUpVersion(), true);
                selfDialog.setYesOnclickListener("立即升级", new AppUpdateDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Built with the download address and version; the instance is not kept.
                        new UpdateManager(AppManager.getApp(),
                                activity, updateInfo.getDownAddress(), updateInfo.getUpVersion());
                        selfDialog.dismiss();
                    }
                });
                selfDialog.setNoOnclickListener("", new AppUpdateDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        if (onNoForceUpdateClick != null) {
                            onNoForceUpdateClick.onNoClick();
                        }
                        selfDialog.dismiss();
                    }
                });
                selfDialog.show();
            } else if (updateInfo.getUpType() == 2) {
                // Type 2: the decline button only closes the dialog, and the listener is not told.
                // Types other than 1 and 2 show no dialog.
                final AppUpdateDialog selfDialog = new AppUpdateDialog(activity, R.style.dialog,
                        updateInfo.getDesc(), updateInfo.getUpVersion(), false);
                selfDialog.setYesOnclickListener("立即升级", new AppUpdateDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        new UpdateManager(AppManager.getApp(),
                                activity, updateInfo.getDownAddress(), updateInfo.getUpVersion());
                        selfDialog.dismiss();
                    }
                });
                selfDialog.setNoOnclickListener("", new AppUpdateDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
                selfDialog.show();
            }
        }
    }
}
