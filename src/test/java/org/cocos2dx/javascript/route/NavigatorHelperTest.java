/*
 * Tests NavigatorHelper.handleRoute. The helper routeAndNext hands over a route, runs the main
 * looper so that posted work happens, and returns the intent the application started next, or
 * null. The tests map page names to activities, check that the home route selects the first tab of
 * an open game page, check the web page's title and URL rules, and check that a route made off the
 * main thread is posted to it. Null routes and unknown pages are ignored.
 */
package org.cocos2dx.javascript.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrorex.game.R;

import org.robolectric.RuntimeEnvironment;

import org.cocos2dx.javascript.AboutUsActivity;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SettingActivity;
import org.cocos2dx.javascript.h5.WebPageActivityApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class NavigatorHelperTest {

    /**
     * Builds a route that holds only a page name.
     */
    private Intent route(String page) {
        RouteData data = new RouteData();
        data.page = page;
        return routeAndNext(data);
    }

    private Intent routeAndNext(RouteData data) {
        NavigatorHelper.handleRoute(data);
        // The route can be posted rather than run at once, so the looper runs before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        // The returned intent is removed from the record, so a later call only sees newer starts.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void routesPagesByName() {
        // With no game page open, the home route starts AppActivity.
        assertEquals(AppActivity.class.getName(), route(RouteConstants.PAGE_HOME).getComponent().getClassName());
        // With the game page open, the home route shows its first tab.
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        Navigator.gotoGamePage("2");
        // The returned intent is ignored here; what is checked is the open game page's nav bar.
        route(RouteConstants.PAGE_HOME);
        RadioGroup navBar = game.findViewById(R.id.nav_bar);
        assertEquals(R.id.nav_tab_1, navBar.getCheckedRadioButtonId());
        // The checked tab's colour tells it apart.
        assertNotEquals(((TextView) game.findViewById(R.id.nav_tab_1)).getCurrentTextColor(),
                ((TextView) game.findViewById(R.id.nav_tab_3)).getCurrentTextColor());
        // The setting and about routes each start their own activity.
        assertEquals(SettingActivity.class.getName(), route(RouteConstants.PAGE_SETTING).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), route(RouteConstants.PAGE_ABOUT).getComponent().getClassName());
    }

    @Test
    public void webPageTakesTitleAndUrlFromParamsWhenFieldsAreEmpty() {
        RouteData data = new RouteData();
        data.page = RouteConstants.PAGE_WEB_PAGE;
        data.title = "标题";
        data.params = new HashMap<>();
        data.params.put("title", "忽略");
        data.params.put("url", "http://127.0.0.1/page.html");
        Intent intent = routeAndNext(data);
        assertEquals(WebPageActivityApp.class.getName(), intent.getComponent().getClassName());
        assertEquals("标题", intent.getStringExtra("title"));
        assertEquals("http://127.0.0.1/page.html", intent.getStringExtra("url"));
    }

    @Test
    public void offMainThreadRouteIsPostedToTheMainThread() throws Exception {
        final RouteData data = new RouteData();
        data.page = RouteConstants.PAGE_ABOUT;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread, not on the main looper.
                NavigatorHelper.handleRoute(data);
            }
        });
        worker.start();
        // join ensures handleRoute has returned before anything is checked.
        worker.join();
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is started yet, because the route was posted to the main looper rather than run
        // on the worker.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Running the looper executes the posted route.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void nullRouteAndUnknownPageDoNothing() {
        // A null route starts nothing and must not throw.
        assertNull(routeAndNext(null));
        // A known page name with no handling also starts nothing.
        assertNull(route(RouteConstants.PAGE_GUIDE));
    }
}
