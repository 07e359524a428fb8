// Stand-in for the platform SDK's com.norvarel.framework.core.common.App (not served):
// holds the Application the app hands over at start-up.
package com.norvarel.framework.core.common;

import android.app.Application;

public class App {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application get() {
        return sApp;
    }
}
