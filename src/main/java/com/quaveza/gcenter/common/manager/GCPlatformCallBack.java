/*
 * Asks the GCenter server, over OkHttp, for the real dtu of this install and turns the answer into
 * a single boolean for an IDtuChangeListener. getRealDtu builds the request URL from sBaseUrl, the
 * app id and the local dtu, then enqueues the call. Both the failure and the response paths end in
 * answer, which posts the result to the main thread. isMarket holds the rule that maps the first
 * ad record's dtu to that boolean.
 */
package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvarel.framework.core.utils.AppUtil;
import com.quaveza.gcenter.common.beans.GCRealDtuResponseModel;
import com.quaveza.gcenter.common.common.GBaseUrls;
import com.quaveza.gcenter.sdk.interfaces.IDtuChangeListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 平台接口：查询真实dtu
 */
public class GCPlatformCallBack {
    private static final String TAG = "GCPlatformCallBack";
    /**
     * Created eagerly with the class, so every get call returns this same instance.
     */
    private static final GCPlatformCallBack INSTANCE = new GCPlatformCallBack();

    /**
     * GCenter server address, ending with "/".
     */
    public static String sBaseUrl = System.getProperty("gcenter.base.url", "http://127.0.0.1:8765/");

    /**
     * A single client is shared across calls so requests reuse its connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper so listener callbacks never run on OkHttp's worker threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static GCPlatformCallBack get() {
        return INSTANCE;
    }

    /**
     * Asks the server for this install's real dtu and answers listener on the main thread: true
     * = market (no ad record, or the first record's dtu is 1..9). A failed request or a bad answer
     * counts as market, the safe branch.
     */
    public void getRealDtu(Activity activity, final IDtuChangeListener listener) {
        String base = sBaseUrl.endsWith("/") ? sBaseUrl.substring(0, sBaseUrl.length() - 1) : sBaseUrl;
        // addQueryParameter encodes the app id and dtu values, so special characters in them do
        // not break the URL.
        HttpUrl url = HttpUrl.get(base + GBaseUrls.URL_GET_REAL_DTU).newBuilder()
                .addQueryParameter("app_id", GCConfigManager.getAppId())
                .addQueryParameter("dtu", AppUtil.getDtu(activity))
                .build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "getRealDtu failed: " + e.getMessage());
                // A network failure resolves to true, the same result as an empty answer.
                answer(listener, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Starts as true, and stays true when code is not 0, data is missing or not an
                // object, or parsing throws.
                boolean isMarket = true;
                try {
                    // Reads the whole body as text; a missing "code" field or a non-object body
                    // throws here and is caught below, leaving true.
                    JsonObject root = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    JsonElement data = root.get("data");
                    if (root.get("code").getAsInt() == 0 && data != null && data.isJsonObject()) {
                        isMarket = isMarket(new Gson().fromJson(data, GCRealDtuResponseModel.class));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getRealDtu bad answer: " + e.getMessage());
                } finally {
                    // Closing in finally releases the connection on both the success and error
                    // paths.
                    response.close();
                }
                // Called after the body is closed, so the listener always gets exactly one answer
                // per request.
                answer(listener, isMarket);
            }
        });
    }

    private static boolean isMarket(GCRealDtuResponseModel model) {
        List<GCRealDtuResponseModel.DtuModel> adInfo = model.getAdInfo();
        // A missing list, an empty list or a null first entry all give true; only the first record
        // is ever read.
        if (adInfo == null || adInfo.isEmpty() || adInfo.get(0) == null) {
            return true;
        }
        String dtu = adInfo.get(0).getDtu();
        if (TextUtils.isEmpty(dtu)) {
            return true;
        }
        try {
            int code = Integer.parseInt(dtu.trim());
            // Trimmed text is parsed, so " 3 " gives 3 and true, while "0" or "10" give false.
            return code >= 1 && code <= 9;
        } catch (NumberFormatException e) {
            // Text that is not an integer, such as "a1", falls back to true.
            return true;
        }
    }

    private void answer(final IDtuChangeListener listener, final boolean isMarket) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread; listener is dereferenced here, so a null listener would
                // fail at this point instead of in getRealDtu.
                listener.getDtuStatus(isMarket);
            }
        });
    }
}
