package com.lanrorex.chengyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.game.R;
import com.quaveza.gcenter.common.activity.GCSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherReachesTheHomeScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<GCSplashActivity> splash = Robolectric.buildActivity(GCSplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(ChengYuMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tappingATabChangesThePageAndSwipingIsOff() {
        ChengYuMainActivity activity = Robolectric.buildActivity(ChengYuMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = activity.findViewById(R.id.home_vp);
        ViewGroup bar = activity.findViewById(R.id.navigation_bar);
        assertEquals(3, bar.getChildCount());
        assertFalse(pager.isUserInputEnabled());
        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        bar.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }
}
