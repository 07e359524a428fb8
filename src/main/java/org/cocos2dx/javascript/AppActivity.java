package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.game.R;

import org.cocos2dx.javascript.route.RouteConstants;

/**
 * The game's main page: a content area and a bottom nav bar of three tabs. No game engine runs
 * here; the tabs and their visibility are what the rest of the app drives.
 */
public class AppActivity extends AppBaseActivity {

    /**
     * The live instance, null when none is created.
     */
    public static AppActivity sInstance;

    private static final int[] TAB_IDS = {R.id.nav_tab_1, R.id.nav_tab_2, R.id.nav_tab_3};

    private RadioGroup navBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        setContentView(R.layout.activity_app);
        navBar = findViewById(R.id.nav_bar);
        navBar.check(R.id.nav_tab_1);
    }

    /**
     * Checks the tab at index ("0" or the home page is the first); any other index that is no tab
     * number is ignored.
     */
    public void showTab(String index, Object extra) {
        int position;
        try {
            position = RouteConstants.PAGE_HOME.equals(index) ? 0 : Integer.parseInt(index);
        } catch (Exception e) {
            LogUtils.d("AppActivity", "showTab ignores " + index);
            return;
        }
        if (position >= 0 && position < TAB_IDS.length) {
            navBar.check(TAB_IDS[position]);
        }
    }

    public void showNavBar(int id, boolean anim) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideNavBar(int id, boolean anim) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "游戏主界面";
    }
}
