package org.cocos2dx.javascript.route;

import java.io.Serializable;
import java.util.Map;

/**
 * A route for NavigatorHelper.handleRoute: the page name, and for web pages title and url (or
 * the same keys in params).
 */
public class RouteData implements Serializable {
    public String page;
    public String title;
    public String url;
    public Map<String, Object> params;
}
