/*
 * Listens to a rewarded-video ad from the game SDK and ties its callbacks to server calls. When
 * the SDK reports reward result 1, the listener asks the server to verify the reward, keeps the
 * returned reward amount and tells the SDK whether the extra reward succeeded. Result 0 marks the
 * ad as rewarded, reports a show event and sends the ad-show callback with the price stored by
 * onAdLoadSuccess, so that callback must come first for a real price to be sent. Load and playback
 * errors are reported as error events under the same position id.
 */
package org.cocos2dx.javascript.qtt;

import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import cn.icetower.manage.api.HabityApi;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.model.AdCollectBean;
import org.cocos2dx.javascript.model.AdRewardBean;

/**
 * 趣头条视频广告监听
 */
public class QttVideoAdListener extends AdRewardVideoCallBackAdapter {
    /**
     * Assigned only when the server confirms a verified reward; null until then.
     */
    private AdRewardBean adRewardBean;
    /**
     * CPM price from the last successful load; 0.0 if onAdLoadSuccess has not run.
     */
    private double rate;
    /**
     * Position id sent with every report and callback from this listener.
     */
    private String posId = "";

    public AdRewardBean getAdRewardBean() {
        return adRewardBean;
    }


    public QttVideoAdListener(String tagId) {
        this.posId = tagId;
    }

    @CallSuper
    @Override
    public void onReward() {
    }

    /**
     * Set true on reward result 0, then overwritten by onAdClose with the SDK's validity flag, so
     * after close it holds the close callback's value.
     */
    private boolean isRewarded=false;
    public boolean isRewarded(){
        return  isRewarded;
    }
    @CallSuper
    @Override
    public void onReward(int rewardResult) {

        LogUtils.iTag("qttad", "reward video onReward:" + rewardResult);
        // Result 1 starts server verification and 0 starts show reporting; any other value is
        // ignored.
        if (rewardResult == 1) {
            //校验奖励
            HabityApi.getDeepVideoReward().subscribe(new ApiResultObserver<ApiResponse<AdRewardBean>>(null, false) {
                @Override
                protected void onResult(@NonNull ApiResponse<AdRewardBean> data) {
                    ExtraRewardResultOption rewardExtraReward = new ExtraRewardResultOption();

                    // On a non-success reply adRewardBean keeps its earlier value, which may still
                    // be null.
                    if (data.isSucceed()) {
                        adRewardBean = data.getData();
                        rewardExtraReward.rewardResult = ExtraRewardResultOption.RESULT_SUCCESS;

                    } else {
                        //发奖失败
                        rewardExtraReward.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                        rewardExtraReward.errorMsg = "奖励发放失败";

                    }
                    // The SDK is told the outcome for a granted and a refused reward, with an
                    // error message on refusal; onError tells it of a failed check the same way.
                    GCenterSDK.getInstance().requestRewardAdExtraReward(rewardExtraReward);
                }

                @Override
                protected void onError(@NonNull ApiException exception) {
                    //校验失败
                    ExtraRewardResultOption rewardExtraReward = new ExtraRewardResultOption();
                    rewardExtraReward.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                    rewardExtraReward.errorMsg = exception.getMessage();
                    GCenterSDK.getInstance().requestRewardAdExtraReward(rewardExtraReward);
                }
            });
        } else if (rewardResult == 0) {
            isRewarded=true;
            // The show report goes out before the callback request and does not wait for it.
            QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_REWARD_VIDEO, QttAdLogger.EVENT_SHOW, posId, null);
            HabityApi.sendAdvVideoShowCallBackQtt(posId, rate).subscribe(new ApiResultObserver<ApiResponse<AdCollectBean>>(null, false) {
                @Override
                protected void onResult(@NonNull ApiResponse<AdCollectBean> data) {
                    // The analytics event fires only when the reply has data and the server sets
                    // callback_flag; request failures are ignored.
                    if (data.isSucceedWithData() && data.getData().callback_flag) {
                        //调用友盟注册事件
                        Map<String, String> map = new HashMap<>();
                        map.put("userid", AccountManager.getInstance().getUid());
                        MobclickAgent.onEvent(AppManager.getApp(), "__register", map);
                        Log.e("register", "调用友盟注册事件");
                    }
                }

                @Override
                protected void onError(@NonNull ApiException exception) {

                }
            });
        }
    }

    @Override
    public void onAdLoadSuccess(double cpmPrice) {
        super.onAdLoadSuccess(cpmPrice);
        // Kept for the ad-show callback sent when reward result 0 arrives, e.g. a load at 12.5
        // sends rate 12.5.
        this.rate = cpmPrice;
    }

    @CallSuper
    @Override
    public void onAdClose(boolean isRewardValid) {
        //视频是否播放完整
        isRewarded=isRewardValid;
    }

    @CallSuper
    @Override
    public void onAdShow() {

    }

    @CallSuper
    @Override
    public void onAdLoadFailure(String errorMessage) {
        // Load failures and playback errors are reported the same way, with the SDK's message as
        // the error text.
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_REWARD_VIDEO, QttAdLogger.EVENT_ERROR, posId, errorMessage);

    }

    @CallSuper
    @Override
    public void onAdError(String errorMessage) {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_REWARD_VIDEO, QttAdLogger.EVENT_ERROR, posId, errorMessage);

    }
}
