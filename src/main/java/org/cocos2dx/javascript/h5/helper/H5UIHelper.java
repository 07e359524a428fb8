/*
 * Turns ad and UI requests from the embedded H5 page into native calls. showAd moves to the UI
 * thread, maps the request's style field to a type number and hands the raw JSON to one flow,
 * which parses it again. The flows that show an ad get the activity through getUIActorAndActivity
 * and answer the page through the given CompletionHandler. The withdraw and floating-reward flows
 * also ask the server for a reward and report its outcome back to the ad SDK. Every activity
 * lookup goes through the single h5WebView field, which destroy() clears.
 */
package org.cocos2dx.javascript.h5.helper;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import cn.icetower.manage.api.HabityApi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;
import com.lanrorex.game.R;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.quaveza.gcenter.sdk.ads.options.FloatSpecialRewardOption;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.bridge.CocosBridge;
import org.cocos2dx.javascript.bridge.bean.AdAttributeBean;
import org.cocos2dx.javascript.h5.AppH5WebView;
import org.cocos2dx.javascript.h5.IH5UIActor;
import org.cocos2dx.javascript.model.AdRewardBean;
import org.cocos2dx.javascript.qtt.QttAdHelper;
import org.cocos2dx.javascript.qtt.QttExtraRewardListener;
import org.cocos2dx.javascript.qtt.QttInterstitialAdListener;
import org.cocos2dx.javascript.qtt.QttSmallAmountWithdrawListener;
import org.cocos2dx.javascript.qtt.QttSpecialRewardAdListener;
import org.cocos2dx.javascript.qtt.QttVideoAdListener;
import org.json.JSONObject;

/**
 * Serves UI and ad requests from the H5 page. Every ad flow needs the WebView's activity to
 * implement IH5UIActor.
 */
public class H5UIHelper {

    /**
     * The only link to the page and its activity. The constructor sets it, and destroy() clears
     * it, after which getAttachedActivity returns null.
     */
    private AppH5WebView h5WebView;

    public H5UIHelper(AppH5WebView h5WebView) {
        this.h5WebView = h5WebView;
    }

    /**
     * After this, every method that needs the activity throws IllegalArgumentException, except
     * hideLoading, which does nothing.
     */
    public void destroy() {
        h5WebView = null;
    }

    /**
     * Does nothing when the activity is not an IH5UIActor, including after destroy(), so an ad
     * that ends after the page is gone can still answer.
     */
    public void hideLoading() {
        Activity activity = getAttachedActivity();
        if (activity instanceof IH5UIActor) {
            ((IH5UIActor) activity).dismissLoadingDialog();
        }
    }

    /**
     * Entry for ad requests from the page. The style field picks the flow, and each flow answers
     * through completionHandler with code 0 on success and -1 on failure.
     */
    public void showAd(final JSONObject paramsJson, final CompletionHandler<ApiResponse> completionHandler) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The request is turned back into a string once here and logged under "qttad".
                // Each flow below parses this same string again into its own AdAttributeBean.
                String params = paramsJson.toString();
                // Starts at 0xff, the same value the default case assigns. An unmatched style
                // therefore reaches the default branch of the second switch and is answered with
                // -1.
                int adType = 0xff;

                try {
                    LogUtils.dTag("qttad", params);

                    AdAttributeBean bean = GsonUtils.fromJson(params, AdAttributeBean.class);

                    // If style is null, switching on a null String throws NullPointerException.
                    // The catch below answers that with -1.
                    String style = bean.style;
                    //0 开屏,1 信息流、、2 小广告,3 激励视频,4 全屏视频,5 插屏1,6 插屏2,7 新插屏,8 浮动图标,9 小额提现,10 浮动激励
                    switch (style) {
                        case "splash":
                            adType = 0;
                            break;
                        case "banner":
                            adType = 1;
                            break;
                        case "minBanner":
                            adType = 2;
                            break;
                        case "rewardVideo":
                            adType = 3;
                            break;
                        case "fullScreenVideo":
                            adType = 4;
                            break;
                        case "interstitial":
                            adType = 5;
                            break;
                        case "interstital":
                            adType = 6;
                            break;
                        case "newInterstitial":
                            adType = 7;
                            break;
                        case "floatIcon":
                            adType = 8;
                            break;
                        case "withdraw":
                            adType = 9;
                            break;
                        case "superReward":
                            adType = 10;
                            break;
                        default:
                            adType = 0xff;
                            break;
                    }

                    //根据位置展示对应类型广告
                    switch (adType) {
                        case 3:
                            showVideoAd(params, completionHandler);
                            break;
                        case 5:
                        case 6:
                            showInterstitial(params, completionHandler);
                            break;
                        case 4:
                            showFullScreenVideoAd(params, completionHandler);
                            break;
                        case 7:
                            showNewInterstitial(params, completionHandler);
                            break;
                        case 9:
                            showSmallAmountWithdraw(params, completionHandler);
                            break;
                        case 10:
                            showSpecialRewardAd(params, completionHandler);
                            break;
                        default:
                            ApiResponse response = new ApiResponse();
                            response.setCode(-1);
                            // Recognised styles without a flow and unknown styles get the same
                            // reply: code -1 with no message or data.
                            completionHandler.complete(response);
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ApiResponse response = new ApiResponse();
                    response.setCode(-1);
                    completionHandler.complete(response);
                }

            }
        });

    }

    /**
     * Always answers -1; no ad is shown for this style.
     */
    public void showNewInterstitial(String params, final CompletionHandler<ApiResponse> completionHandler) {
        AdAttributeBean bean = GsonUtils.fromJson(params, AdAttributeBean.class);

        ApiResponse response = new ApiResponse();
        response.setCode(-1);
        completionHandler.complete(response);
    }

    /**
     * Always answers -1; no ad is shown for this style.
     */
    public void showFullScreenVideoAd(String params, CompletionHandler<ApiResponse> completionHandler) {
        AdAttributeBean bean = GsonUtils.fromJson(params, AdAttributeBean.class);
        ApiResponse response = new ApiResponse();
        response.setCode(-1);
        completionHandler.complete(response);
    }

    /**
     * Shows a rewarded video for bean.posId. The page is answered from the load-failure, error or
     * close callback of the listener below.
     */
    public void showVideoAd(String params, final CompletionHandler<ApiResponse> completionHandler) {
        final AdAttributeBean bean = GsonUtils.fromJson(params, AdAttributeBean.class);
        final IH5UIActor h5UIActor = getUIActorAndActivity();
        if (h5UIActor == null) {
        } else {
            // Opened before the request so the page shows progress while the video loads. onAdShow
            // leaves it open.
            h5UIActor.showLoadingDialog(0, 15 * 1000);
            RewardVideoOption rewardVideoOption = new RewardVideoOption();
            // posId picks the ad slot in the request, and the listener receives the same id.
            rewardVideoOption.index = bean.posId;
            rewardVideoOption.orientation = 1;
            // rewardText overrides the extra-reward button text only when it is neither null nor
            // empty. Otherwise that option field is left unset.
            if (ObjectUtils.isNotEmpty(bean.rewardText)) {
                rewardVideoOption.extraRewardBtnText = bean.rewardText;
            }

            // The cast holds because getUIActorAndActivity returns the attached Activity itself.
            QttAdHelper.showRewardVideoAd((Activity) h5UIActor, rewardVideoOption, new QttVideoAdListener(bean.posId) {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    // Passes black and 10dp to the activity's showViewBg. SizeUtils converts the
                    // 10dp to pixels for the current screen density.
                    if (h5UIActor != null) {
                        h5UIActor.showViewBg(ColorUtils.getColor(R.color.black), SizeUtils.dp2px(10));
                    }
                }

                @Override
                public void onReward() {
                    // Only the base listener handles the reward at this point. The page learns of
                    // it later in onAdClose, through isRewarded and getAdRewardBean.
                    super.onReward();
                }

                @Override
                public void onAdLoadFailure(String msg) {
                    super.onAdLoadFailure(msg);
                    // Every terminal callback hides the loading dialog before replying, because
                    // the dialog was opened before the ad request.
                    hideLoading();
                    ApiResponse response = new ApiResponse();
                    response.setCode(-1);
                    completionHandler.complete(response);
                }

                @Override
                public void onAdError(String msg) {
                    super.onAdError(msg);
                    hideLoading();
                    ApiResponse response = new ApiResponse();
                    response.setCode(-1);
                    completionHandler.complete(response);
                }

                @Override
                public void onAdClose(boolean completed) {
                    super.onAdClose(completed);
                    hideLoading();
                    ApiResponse response = new ApiResponse();
                    // Closing counts as success only when the listener recorded a reward. Then
                    // code 0 carries the reward bean; otherwise the code is -1 with no data. The
                    // completed flag is not read here.
                    if (!isRewarded()) {
                        response.setCode(-1);
                    } else {
                        response.setCode(0);
                        response.setData(getAdRewardBean());
                    }
                    completionHandler.complete(response);
                }
            });
        }
    }

    /**
     * Shows an interstitial for bean.posId inside the ad container the activity supplies. This
     * flow opens no loading dialog of its own.
     */
    public void showInterstitial(String params, final CompletionHandler<ApiResponse> completionHandler) {
        AdAttributeBean bean = GsonUtils.fromJson(params, AdAttributeBean.class);
        IH5UIActor iH5UIActor = getUIActorAndActivity();
        if (iH5UIActor == null) {
        } else {
            // The page gets -1 at once, before the interstitial is requested, so it never waits on
            // this ad. The two failure callbacks below send a further -1 to the same handler.
            ApiResponse<Object> response = new ApiResponse<>();
            response.setCode(-1);
            completionHandler.complete(response);

            InterActionAdOption interActionAdOption = new InterActionAdOption();
            interActionAdOption.index = bean.posId;
            QttAdHelper.showInterstitial(iH5UIActor.getQttAdContainer(), interActionAdOption, new QttInterstitialAdListener(bean.posId) {
                @Override
                public void onAdFailed(String s) {
                    super.onAdFailed(s);
                    ApiResponse<Object> response = new ApiResponse<>();
                    response.setCode(-1);
                    completionHandler.complete(response);
                }

                @Override
                public void onAdLoadSuccess() {
                    super.onAdLoadSuccess();
                    // Closes any loading dialog the activity is showing. This flow did not open
                    // one, so this only affects a dialog opened elsewhere.
                    hideLoading();
                }

                @Override
                public void onADExposed() {
                    // Exposure sends nothing to the page, which was answered before the request.
                    super.onADExposed();
                }

                @Override
                public void onAdLoadFailure(String s) {
                    super.onAdLoadFailure(s);
                    ApiResponse<Object> response = new ApiResponse<>();
                    response.setCode(-1);
                    completionHandler.complete(response);
                }
            });
        }
    }

    /**
     * params is read on the calling thread for the log line, then again on the UI thread. A null
     * params throws here, before anything is posted.
     */
    public void showHomeNavBar(JSONObject params) {
        LogUtils.d("h5 调用 showHomeNavBar：" + params.toString());
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppActivity.sInstance != null) {
                    // A missing "show" key counts as true and shows the tab. With no AppActivity
                    // instance the call does nothing.
                    if (params.optBoolean("show", true)) {
                        // Both branches act on the same tab, R.id.nav_tab_3, and pass true as the
                        // second argument.
                        AppActivity.sInstance.showNavBar(R.id.nav_tab_3, true);
                    } else {
                        AppActivity.sInstance.hideNavBar(R.id.nav_tab_3, true);
                    }
                }
            }
        });
    }

    /**
     * Resolves the WebView's context to its Activity through ActivityUtils. After destroy() it
     * returns null without touching the WebView.
     */
    private Activity getAttachedActivity() {
        if (h5WebView != null) {
            return ActivityUtils.getActivityByContext(h5WebView.getContext());
        }

        return null;
    }

    /**
     * Throws IllegalArgumentException when the WebView's activity is not an IH5UIActor. That
     * includes after destroy(), when the activity is null. It never returns null. Throws raised
     * inside showAd are caught there and answered with -1; all other callers pass them on.
     */
    private IH5UIActor getUIActorAndActivity() {
        Activity activity = getAttachedActivity();
        if (!(activity instanceof IH5UIActor)) {
            throw new IllegalArgumentException("webview所在的Activity必须要实现IH5UIActor接口");
        }
        return (IH5UIActor) activity;
    }

    /**
     * Starts the SDK's small-amount withdraw flow for bean.posId, with an optional extra-reward
     * step. The activity check runs before params is parsed, so a missing IH5UIActor throws before
     * anything is logged.
     */
    public void showSmallAmountWithdraw(String params, final CompletionHandler<ApiResponse> completionHandler) {
        IH5UIActor iH5UIActor = getUIActorAndActivity();
        if (iH5UIActor == null) {
        } else {
            Log.d("qttad", "小额提现任务开始");
            Log.d("qttad", CocosBridge.getQttParams());

            AdAttributeBean bean = GsonUtils.fromJson(params, AdAttributeBean.class);
            SmallAmountWithDrawOption smallAmountWithDrawOption = new SmallAmountWithDrawOption();
            smallAmountWithDrawOption.index = bean.posId;

            final QttSmallAmountWithdrawListener iWithDrawStateListener = new QttSmallAmountWithdrawListener(bean.posId) {
                @Override
                public void onComplete() {
                    Log.d("qttad", "小额提现任务onComplete");
                    super.onComplete();
                    ApiResponse response = new ApiResponse();
                    // Success carries no data. The reward bean stored on this listener through
                    // setAdRewardBean is not put into this reply.
                    response.setCode(0);
                    completionHandler.complete(response);
                }

                @Override
                public void onFail() {
                    Log.d("qttad", "小额提现任务onFail");
                    super.onFail();
                    ApiResponse response = new ApiResponse();
                    response.setCode(-1);
                    completionHandler.complete(response);
                }
            };

            // ObjectUtils.isEmpty counts null and empty values as empty. Either one leaves
            // extraReward unset.
            if (!ObjectUtils.isEmpty(bean.rewardAmount)) {
                //不为空代表请求额外奖励数据。
                smallAmountWithDrawOption.extraReward = 1;
                smallAmountWithDrawOption.extraRewardAmount = bean.rewardAmount;
                // rewardUnit is copied as given, even when null; only rewardAmount is checked.
                smallAmountWithDrawOption.extraRewardUnit = bean.rewardUnit;
                // This callback is set only when rewardAmount was given. The server call runs only
                // after the SDK reports the extra-reward task done. Its success or failure goes
                // back to the SDK through requestSmallAmountExtraReward. The page itself hears
                // only from onComplete or onFail.
                smallAmountWithDrawOption.extraRewardCallBack = new QttExtraRewardListener(bean) {
                    @Override
                    public void onSuccess() {
                        Log.d("qttad", "小额提现深度激励任务onSuccess");

                        super.onSuccess();

                        // Neither branch of this observer replies to the page. Each one builds an
                        // ExtraRewardResultOption from the server outcome and passes it to the
                        // SDK.
                        HabityApi.getDeepInspireReward().subscribe(new ApiResultObserver<ApiResponse<AdRewardBean>>(null, false) {
                            @Override
                            protected void onError(@NonNull ApiException e) {
                                ExtraRewardResultOption rewardOption = new ExtraRewardResultOption();
                                rewardOption.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                                // A failed request reports RESULT_FAILED, with the exception
                                // message as errorMsg.
                                rewardOption.errorMsg = e.getMessage();
                                GCenterSDK.getInstance().requestSmallAmountExtraReward(rewardOption);
                            }

                            @Override
                            protected void onResult(@NonNull ApiResponse<AdRewardBean> response) {
                                ExtraRewardResultOption rewardOption = new ExtraRewardResultOption();
                                if (response.isSucceedWithData()) {
                                    rewardOption.rewardResult = ExtraRewardResultOption.RESULT_SUCCESS;
                                    // String.valueOf turns revenue_bonus into the text amount the
                                    // SDK receives.
                                    rewardOption.specialRewardAmount = String.valueOf(response.getData().revenue_bonus);
                                    // Kept on the withdraw listener, which is why that listener is
                                    // built and held in a final variable before this callback.
                                    iWithDrawStateListener.setAdRewardBean(response.getData());
                                } else {
                                    rewardOption.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                                    rewardOption.errorMsg = response.getMessage();
                                }
                                GCenterSDK.getInstance().requestSmallAmountExtraReward(rewardOption);
                            }
                        });
                    }
                };
            }

            // The withdraw listener is passed whether or not an extra-reward callback was set
            // above.
            GCenterSDK.getInstance().showSmallAmountWithdrawAd((Activity) iH5UIActor, smallAmountWithDrawOption, iWithDrawStateListener);
        }
    }

    /**
     * Shows the floating special reward for bean.posId. completionHandler is used only inside
     * onSuccess below, after the server call, so any other outcome of the floating reward gets no
     * reply from this method.
     */
    public void showSpecialRewardAd(String params, final CompletionHandler<ApiResponse> completionHandler) {
        IH5UIActor iH5UIActor = getUIActorAndActivity();
        if (iH5UIActor == null) {
        } else {
            AdAttributeBean bean = GsonUtils.fromJson(params, AdAttributeBean.class);
            FloatSpecialRewardOption option = new FloatSpecialRewardOption();
            option.index = bean.posId;
            GCenterSDK.getInstance().showFloatSpecialReward((Activity) iH5UIActor, option,
                    new QttSpecialRewardAdListener(bean) {
                        @Override
                        public void onSuccess() {
                            super.onSuccess();

                            // The page gets its reply only after the server answers. The SDK is
                            // told the outcome first, then the server response is forwarded
                            // unchanged. A failed server result therefore reaches the page with
                            // the server's own code and message.
                            HabityApi.getSuperVideoReward().subscribe(new ApiResultObserver<ApiResponse<AdRewardBean>>(null, false) {
                                @Override
                                protected void onError(@NonNull ApiException e) {
                                    ExtraRewardResultOption rewardOption = new ExtraRewardResultOption();
                                    rewardOption.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                                    rewardOption.errorMsg = e.getMessage();
                                    GCenterSDK.getInstance().requestFloatSpecialReward(rewardOption);

                                    // The page gets -1 with the same exception message the SDK was
                                    // given as errorMsg.
                                    ApiResponse rsp = new ApiResponse();
                                    rsp.setCode(-1);
                                    rsp.setMessage(e.getMessage());
                                    completionHandler.complete(rsp);
                                }

                                @Override
                                protected void onResult(@NonNull ApiResponse<AdRewardBean> response) {
                                    ExtraRewardResultOption rewardOption = new ExtraRewardResultOption();
                                    if (response.isSucceedWithData()) {
                                        rewardOption.rewardResult = ExtraRewardResultOption.RESULT_SUCCESS;
                                        rewardOption.specialRewardAmount = String.valueOf(response.getData().revenue_bonus);
                                    } else {
                                        rewardOption.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                                        rewardOption.errorMsg = response.getMessage();
                                    }
                                    GCenterSDK.getInstance().requestFloatSpecialReward(rewardOption);

                                    completionHandler.complete(response);
                                }
                            });
                        }
                    }
            );
        }
    }
}
