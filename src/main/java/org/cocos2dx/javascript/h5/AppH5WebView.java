/*
 * Hosts a web page that calls native code through one injected bridge object. Each bridge method
 * parses the page's JSON text and forwards it to one of two helpers built with this view. For
 * calls that carry a callback name, answer wraps that name so the helper's reply becomes a script
 * call run on the UI thread. A malformed JSON text throws before any helper is called, so it is
 * only logged and the page gets no reply. destroy removes the bridge and releases both helpers
 * before the WebView itself.
 */
package org.cocos2dx.javascript.h5;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;

import org.cocos2dx.javascript.h5.helper.H5UIHelper;
import org.cocos2dx.javascript.h5.helper.H5UserHelper;
import org.json.JSONObject;

/**
 * A WebView whose page reaches H5UIHelper and H5UserHelper through the JavaScript object
 * window.AppBridge. A call with a callback name is answered with callbackName(json of the
 * ApiResponse).
 */
public class AppH5WebView extends WebView {

    public static final String BRIDGE_NAME = "AppBridge";
    private static final String TAG = "AppH5WebView";

    private H5UIHelper uiHelper;
    private H5UserHelper userHelper;

    public AppH5WebView(Context context) {
        this(context, null);
    }

    public AppH5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bridge needs JavaScript; DOM storage lets the page keep local data.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        setWebViewClient(new WebViewClient());
        uiHelper = new H5UIHelper(this);
        userHelper = new H5UserHelper(this);
        // Registered after both helpers exist, so no bridge call can find them null.
        addJavascriptInterface(new JsBridge(), BRIDGE_NAME);
    }

    /**
     * Wraps a callback name into a handler. With a null or empty name the reply is dropped; with
     * the name onAd, a response becomes the script onAd({...json...}).
     */
    private CompletionHandler<ApiResponse> answer(final String callbackName) {
        return new CompletionHandler<ApiResponse>() {
            @Override
            public void complete(ApiResponse retValue) {
                if (TextUtils.isEmpty(callbackName)) {
                    return;
                }
                // The Gson output is inserted as-is, so the page receives it as an object literal
                // argument.
                final String script = callbackName + "(" + GsonUtils.toJson(retValue) + ")";
                // complete may be called on any thread, while evaluateJavascript must run on the
                // WebView's UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        evaluateJavascript(script, null);
                    }
                });
            }
        };
    }

    @Override
    public void destroy() {
        // Removed first, so no further page call reaches helpers that are being destroyed.
        removeJavascriptInterface(BRIDGE_NAME);
        uiHelper.destroy();
        userHelper.destroy();
        super.destroy();
    }

    /**
     * The page's calls. They arrive on the JavaBridge thread; json is a JSON object text.
     */
    public class JsBridge {

        /**
         * Called on the bridge thread, not the UI thread; the helper handles any UI work itself.
         */
        @JavascriptInterface
        public void showAd(String json, String callbackName) {
            try {
                uiHelper.showAd(new JSONObject(json), answer(callbackName));
            } catch (Exception e) {
                LogUtils.eTag(TAG, "showAd", e);
            }
        }

        @JavascriptInterface
        public void hideLoading() {
            // Unlike the other calls, this one is posted to the UI thread, so its exceptions are
            // caught and logged there.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        uiHelper.hideLoading();
                    } catch (Exception e) {
                        LogUtils.eTag(TAG, "hideLoading", e);
                    }
                }
            });
        }

        /**
         * No callback name is taken, so the page gets no answer to this call.
         */
        @JavascriptInterface
        public void showHomeNavBar(String json) {
            try {
                uiHelper.showHomeNavBar(new JSONObject(json));
            } catch (Exception e) {
                LogUtils.eTag(TAG, "showHomeNavBar", e);
            }
        }

        @JavascriptInterface
        public void bindWechat(String json, String callbackName) {
            try {
                userHelper.bindWechat(new JSONObject(json), answer(callbackName));
            } catch (Exception e) {
                LogUtils.eTag(TAG, "bindWechat", e);
            }
        }

        /**
         * The page's log entry is forwarded to the user helper; nothing is sent back.
         */
        @JavascriptInterface
        public void log(String json) {
            try {
                userHelper.log(new JSONObject(json));
            } catch (Exception e) {
                LogUtils.eTag(TAG, "log", e);
            }
        }
    }
}
