/*
 * Dispatches a RouteData object to the Navigator call chosen by its page name. Empty routes are
 * dropped, and calls from a background thread are re-posted to the main thread before any screen
 * opens. Page names without a case do nothing.
 */
package org.cocos2dx.javascript.route;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.utils.ToolUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用跳转工具
 */
public class NavigatorHelper {


    public static void handleRoute(RouteData routeData) {

        // A null route or an empty page name returns without navigating.
        if (ObjectUtils.isEmpty(routeData)
                || ObjectUtils.isEmpty(routeData.page)) {
            return;
        }

        //如果在子线程，切回主线程
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Re-enters on the UI thread, so the checks above run again there.
                    handleRoute(routeData);
                }
            });
            return;
        }

        // A missing params map becomes empty so the lookups below need no null checks.
        Map<String, Object> params = routeData.params;
        if (params == null) {
            params = new HashMap<>();
        }

        //跳转目的地
        String page = routeData.page;
        switch (page) {
            case RouteConstants.PAGE_HOME:
                // The page string itself ("home") is passed as the tab index.
                Navigator.gotoGamePage(routeData.page);
                break;
            case RouteConstants.PAGE_SETTING:
                Navigator.gotoSettingsPage();
                break;
            case RouteConstants.PAGE_ABOUT:
                Navigator.gotoAboutUsPage();
                break;
            //内部webview打开
            case RouteConstants.PAGE_WEB_PAGE:
                String title = routeData.title;
                String url = routeData.url;
                //如果路由数据中没有，从params中取
                if (ObjectUtils.isEmpty(title)) {
                    title = ToolUtil.getOrDefault(params, "title", "");
                }
                if (ObjectUtils.isEmpty(url)) {
                    url = ToolUtil.getOrDefault(params, "url", "");
                }
                Navigator.gotoWebPageActivity(title, "", url, "", "");
                break;
            default:
                break;
        }
    }
}
