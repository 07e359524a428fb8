/*
 * Collects the request paths used by the SDK's network calls as string constants, grouped by
 * feature such as configuration, anti-addiction and identity checks, payment, face verification,
 * cards, notices and limited-time sign-in. Each value is only a path beginning with a slash and
 * carries no scheme or host, so it has to be joined to a base address before a request is made.
 * The paths use several prefix families, such as /x/, /v1/ and /app/.
 */
package com.quaveza.gcenter.common.common;

/**
 * These static final String constants are set from literals, so their values are copied into
 * calling classes at compile time; changing one requires recompiling every class that uses it.
 */
public class GBaseUrls {
    //接口
    public static final String URL_CALL_START = "/x/v1/app/config";
    public static final String URL_HEART_BEAT = "/x/v1/heartbeat";
    public static final String URL_ECPM_REPORT = "/x/open/deviceinfo/reportEcpm";

    /**
     * These two payment-related paths use different prefixes, /v1/ and /x/gapp/, so a shared
     * prefix cannot be assumed within a group.
     */
    public static final String URL_LOAD_MINI_PAY_RESULT = "/v1/third/order/info";
    public static final String URL_GET_QAP_TOKEN = "/x/gapp/pay-config";

    public static final String URL_GET_PAY_LIMIT = "/x/gapp/pay-limit";
    public static final String URL_GET_TEENAGER_STATUS = "/x/anti_addiction/tip";
    public static final String URL_GET_TEENAGER_DIALOG = "/x/anti_addiction/teen_mode";
    public static final String URL_GET_CERT = "/x/anti_addiction/cert";
    public static final String URL_GET_CERT_STATUS = "/x/cert/status";

    /**
     * The teen-mode password and closing paths sit under /x/cert/ with the certification calls,
     * not under /x/anti_addiction/ like the tip and teen-mode dialog paths above.
     */
    public static final String URL_TEEN_SET_ID_INFO = "/x/cert/save/info";
    public static final String URL_TEEN_SET_PWD = "/x/cert/pass_set";
    public static final String URL_TEEN_CHECK_PWD = "/x/cert/teen/check";
    public static final String URL_TEEN_MODIFY_PWD = "/x/cert/pass_modify";
    public static final String URL_TEEN_CLOSE = "/x/cert/teen/close";
    public static final String URL_CERT_COMMIT = "/x/cert/commit";
    /**
     * Within this group only this path uses the /app/ prefix.
     */
    public static final String URL_GET_REAL_DTU = "/app/superlink";
    public static final String URL_TEST_GET_OPEN_ID = "/x/open/user/ticket";
    public static final String URL_REPORT_SDK_LOGIN_SUCCESS = "/x/event/account/login";
    public static final String URL_REPORT_ROLE_LOGIN_SUCCESS = "/x/event/role/login";
    public static final String URL_OPEN_GAME = "/x/open/game";

    public static final String URL_MARKET_TOKEN = "/x/market/login";
    public static final String URL_MARKET_ORDER_CREATE = "/v1/market/order/create";
    public static final String URL_MARKET_ORDER_SYNC = "/v1/market/order/sync-notice";

    public static final String URL_LOAD_USER_VERIFY_STATE = "/x/face/v2/pre_check";
    public static final String URL_GET_FACE_BIZ_TOKEN = "/x/face/build_token";
    public static final String URL_SEND_FACE_VERIFY_DATA = "/x/face/verify";

    public static final String URL_GET_USER_LABEL = "/x/guide/collect/info";
    public static final String URL_SEND_USER_LABEL = "/x/guide/collect/set";
    /**
     * The v2 query path exists alongside the original info path, so callers can still use either
     * one.
     */
    public static final String URL_GET_USER_LABEL_V2 = "/x/guide/collect/v2/query";

    public static final String URL_COUPON_SELL_INFO = "/x/gapp/cpwithdraw/itemList";
    public static final String URL_COUPON_WITHDRAW = "/x/gapp/cpwithdraw/createOrder";
    public static final String URL_GET_NLX_SHARE = "/x/gapp/nlx-share";

    public static final String URL_POST_LAXIN_REPORT = "/x/laxin/report";

    //卡片相关
    public static final String URL_CARDS_INDEX = "/app/actcard/index";
    /**
     * Finishing a card task goes to /app/task/setDone rather than to a path under /app/actcard/
     * like the rest of this group.
     */
    public static final String URL_CARDS_GET_TASK_COIN = "/app/actcard/getCoin";
    public static final String URL_CARDS_START_TASK = "/app/actcard/start";
    public static final String URL_CARDS_FINISH_TASK = "/app/task/setDone";
    public static final String URL_CARDS_REFRESH = "/app/actcard/refresh";

    //开屏公告
    public static final String URL_GET_NOTICE_LIST = "/x/gapp/open-screen-notice/list";
    public static final String URL_REPORT_NOTICE_SHOW = "/x/gapp/open-screen-notice/read";

    //用户信息
    public static final String URL_GET_USER_INFO = "/x/home-page/gapp/user-info";

    //限时签到
    public static final String URL_APP_LIMIT_SIGN_INFO = "/app/limitSign/info";
    public static final String URL_APP_LIMIT_SIGN_IN = "/app/limitSign/signIn";
    public static final String URL_APP_LIMIT_SIGN_FINISH_AD = "/app/limitSign/finishAd";

    public static final String URL_GET_G_TOKEN = "/x/user/token";

    /**
     * Still defined and usable although marked deprecated, so existing references compile with a
     * warning rather than failing.
     */
    @Deprecated
    public static final String URL_ALL_CONFIG = "/x/gapp/config/info";
}
