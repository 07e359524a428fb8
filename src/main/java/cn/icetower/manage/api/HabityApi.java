/*
 * Builds a Retrofit client over OkHttp for the address held in HabityApiUrl.sBaseUrl and offers
 * each server call as a static method that returns an RxJava Observable. Every public method first
 * gets a proxy through service() or adService(). Both go through ensureClients(), which rebuilds
 * the proxies when the base address has changed since the last build. Each result then passes
 * through schedule(), so the request runs on the io scheduler and the answer arrives on the
 * Android main thread. Request bodies are ApiRequest objects that Gson writes as flat JSON, and
 * answers are parsed into ApiResponse envelopes. The three static fields are shared state, guarded
 * by the class lock.
 */
package cn.icetower.manage.api;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiRequest;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.chengyu.model.PagedData;
import com.lanrorex.chengyu.model.PoemBean;
import com.lanrorex.chengyu.model.PoetListBean;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import org.cocos2dx.javascript.api.AdApiService;
import org.cocos2dx.javascript.api.HabityApiUrl;
import org.cocos2dx.javascript.model.AdCollectBean;
import org.cocos2dx.javascript.model.AdRewardBean;
import org.cocos2dx.javascript.update.UpdateBean;

/**
 * Calls of the app's server (base address HabityApiUrl.sBaseUrl). Each answer arrives on the main
 * thread. The logged-in user's token goes with every request in the "token" header.
 */
public class HabityApi {

    /**
     * The paths have no leading slash, so Retrofit resolves them relative to the path of the base
     * address. A leading "/" would resolve them against the host root instead.
     */
    private interface Service {
        @GET("api/poem/daily")
        Observable<ApiResponse<PagedData<PoemBean>>> getDailyPoem();

        /**
         * Retrofit turns the parameters into the page_num, page_size and author query values and
         * leaves a null author out of the query string.
         */
        @GET("api/poem/by_author")
        Observable<ApiResponse<PagedData<PoemBean>>> getPoemByAuthor(@Query("page_num") int page,
                @Query("page_size") int size, @Query("author") String author);

        @GET("api/poem/by_dynasty")
        Observable<ApiResponse<PagedData<PoemBean>>> getPoemByDynasty(@Query("page_num") int page,
                @Query("page_size") int size, @Query("dynasty") String dynasty);

        /**
         * Retrofit omits a null dynasty from the query string, so the request carries no dynasty
         * filter at all.
         */
        @GET("api/poet/list")
        Observable<ApiResponse<PagedData<PoetListBean>>> getPoetList(@Query("page_num") int page,
                @Query("page_size") int size, @Query("dynasty") String dynasty);

        /**
         * The caller's version name is sent as version_name; getUpdate below fills it from
         * AppManager.
         */
        @GET("api/app/update")
        Observable<ApiResponse<UpdateBean>> getUpdate(@Query("version_name") String versionName);

        /**
         * These three reward calls take no parameters, so the requests differ only by path and by
         * the token header that the interceptor adds.
         */
        @POST("api/reward/deep_video")
        Observable<ApiResponse<AdRewardBean>> getDeepVideoReward();

        @POST("api/reward/deep_inspire")
        Observable<ApiResponse<AdRewardBean>> getDeepInspireReward();

        @POST("api/reward/super_video")
        Observable<ApiResponse<AdRewardBean>> getSuperVideoReward();

        @POST("api/ad/video_show_callback")
        Observable<ApiResponse<AdCollectBean>> sendAdvVideoShowCallBack(@Body ApiRequest request);

        @POST("api/app/action_log")
        Observable<ApiResponse<EmptyData>> reportAction(@Body ApiRequest request);

        @POST("api/user/visit_login")
        Observable<ApiResponse<UserInfoData>> visitLogin(@Body ApiRequest request);

        @POST("api/user/wechat_login")
        Observable<ApiResponse<UserInfoData>> loginWechat(@Body ApiRequest request);
    }

    /**
     * Holds the base address the current proxies were built from. ensureClients compares it with
     * HabityApiUrl.sBaseUrl to notice a change.
     */
    private static String sBuiltForUrl;
    /**
     * sService and sAdService are always created together from one Retrofit instance, so they
     * share the client, the interceptor and the Gson converter.
     */
    private static Service sService;
    private static AdApiService sAdService;

    /**
     * Builds the client for the current base address, again after HabityApiUrl.setBaseUrl.
     */
    private static synchronized void ensureClients() {
        // This is the fast path. For example, if the address changes from A to B, sBuiltForUrl
        // still holds A, so equals fails and both proxies are rebuilt for B.
        if (sService != null && HabityApiUrl.sBaseUrl.equals(sBuiltForUrl)) {
            return;
        }
        // Connecting may take up to 10 s and each read up to 15 s before OkHttp fails the call.
        // The interceptor runs on every request this client sends.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {
                        // The account is read when each request is sent, not when the client is
                        // built, so a login or logout applies to the next request without a
                        // rebuild.
                        Request.Builder builder = chain.request().newBuilder();
                        AccountManager account = AccountManager.getInstance();
                        if (account.isUserLogin()) {
                            // header() replaces any token header already on the request instead of
                            // adding a second one. When nobody is logged in, no token is sent.
                            builder.header("token", account.getAccountInfo().getToken());
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        // Retrofit rejects a base URL whose path does not end in "/", so a changed sBaseUrl must
        // keep the trailing slash or this build throws.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HabityApiUrl.sBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        sBuiltForUrl = HabityApiUrl.sBaseUrl;
        sService = retrofit.create(Service.class);
        sAdService = retrofit.create(AdApiService.class);
    }

    /**
     * Static synchronized methods share the class lock with ensureClients, so the proxy returned
     * is the one that was just checked or built.
     */
    private static synchronized Service service() {
        ensureClients();
        return sService;
    }

    private static synchronized AdApiService adService() {
        ensureClients();
        return sAdService;
    }

    /**
     * Retrofit observables are cold: each subscription sends the request again, and nothing is
     * sent until someone subscribes.
     */
    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Today's selection of poems (one page).
     */
    public static Observable<ApiResponse<PagedData<PoemBean>>> getDailyPoem() {
        return schedule(service().getDailyPoem());
    }

    public static Observable<ApiResponse<PagedData<PoemBean>>> getPoemByAuthor(int page, int size, String author) {
        return schedule(service().getPoemByAuthor(page, size, author));
    }

    public static Observable<ApiResponse<PagedData<PoemBean>>> getPoemByDynasty(int page, int size, String dynasty) {
        return schedule(service().getPoemByDynasty(page, size, dynasty));
    }

    /**
     * Authors grouped by dynasty; dynasty null lists every dynasty.
     */
    public static Observable<ApiResponse<PagedData<PoetListBean>>> getPoetList(int page, int size, String dynasty) {
        return schedule(service().getPoetList(page, size, dynasty));
    }

    /**
     * Asks whether a version newer than the running one exists.
     */
    public static Observable<ApiResponse<UpdateBean>> getUpdate() {
        return schedule(service().getUpdate(AppManager.getAppVersionName()));
    }

    /**
     * The four values become adv_type, event, pos_id and error, in that order, in one flat JSON
     * body.
     */
    public static Observable<ApiResponse<EmptyData>> reportAd(String advType, String event, String posId, String error) {
        ApiRequest request = new ApiRequest()
                .put("adv_type", advType)
                .put("event", event)
                .put("pos_id", posId)
                .put("error", error);
        // This call goes through adService(). The report address from HabityApiUrl is passed to
        // AdApiService.reportAd next to the body.
        return schedule(adService().reportAd(request, HabityApiUrl.sAdReport));
    }

    /**
     * Reports one user action (AppActLogger).
     */
    public static Observable<ApiResponse<EmptyData>> reportAction(String actEntryId, String subEntryId, String actId,
            String extra, String materialId, String type) {
        // The keys are sent exactly as written here, in this order, as one flat JSON object.
        ApiRequest request = new ApiRequest()
                .put("actentryid", actEntryId)
                .put("subentryid", subEntryId)
                .put("actid", actId)
                .put("extra", extra)
                .put("materialid", materialId)
                .put("type", type);
        return schedule(service().reportAction(request));
    }

    public static Observable<ApiResponse<AdRewardBean>> getDeepVideoReward() {
        return schedule(service().getDeepVideoReward());
    }

    public static Observable<ApiResponse<AdRewardBean>> getDeepInspireReward() {
        return schedule(service().getDeepInspireReward());
    }

    public static Observable<ApiResponse<AdRewardBean>> getSuperVideoReward() {
        return schedule(service().getSuperVideoReward());
    }

    /**
     * Tells the server a reward video was shown, with the ad's cpm price as rate.
     */
    public static Observable<ApiResponse<AdCollectBean>> sendAdvVideoShowCallBackQtt(String posId, double rate) {
        // Gson writes rate as a JSON number, for example {"pos_id":"p1","rate":12.5}.
        return schedule(service().sendAdvVideoShowCallBack(new ApiRequest().put("pos_id", posId).put("rate", rate)));
    }

    /**
     * Logs in as a new visitor.
     */
    public static Observable<ApiResponse<UserInfoData>> visitLogin() {
        // An ApiRequest with no fields serialises to the empty JSON object {}.
        return schedule(service().visitLogin(new ApiRequest()));
    }

    /**
     * Logs in with the WeChat account the sign-in SDK returned.
     */
    public static Observable<ApiResponse<UserInfoData>> loginQtt(String openId, String nickname, String avatar) {
        // open_id, nickname and avatar are posted to the login path declared by
        // Service.loginWechat. The answer carries the UserInfoData of the signed-in user.
        return schedule(service().loginWechat(new ApiRequest()
                .put("open_id", openId)
                .put("nickname", nickname)
                .put("avatar", avatar)));
    }
}
