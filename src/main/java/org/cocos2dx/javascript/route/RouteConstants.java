/*
 * Names the page keys that route data carries, and the intent key for passing a route object.
 */
package org.cocos2dx.javascript.route;

/**
 * 项目路由常量配置
 */
public class RouteConstants {

    //--------------------intent 参数key值----------------------------
    public final static String INTENT_PARAMS_ROUTE = "params_route";//路由对象

    /**
     * NavigatorHelper switches on these four; the other keys fall to its default branch and open
     * nothing.
     */
    public final static String PAGE_HOME = "home";
    public final static String PAGE_WEB_PAGE = "webPage";
    public final static String PAGE_SETTING = "setting";
    public final static String PAGE_ABOUT = "about";

    public final static String PAGE_UPDATE = "update";
    public final static String PAGE_GUIDE = "guide";
    public final static String PAGE_ME = "me";
    public final static String PAGE_PRIVACY = "privacy";//隐私政策
    public final static String PAGE_AGREEMENT = "agreement";//用户协议
    public final static String PAGE_GAME_WEB = "gameWeb";//游戏


}
