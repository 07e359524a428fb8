/*
 * This test builds ChengYuMainActivity and checks the home navigation. The bar has three children,
 * the ViewPager2 ignores swipes, and clicking the child at an index moves the pager to the same
 * index. It checks the last tab and then the first, so both directions are covered.
 */
package com.lanrorex.chengyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void tappingATabChangesThePageAndSwipingIsOff() {
        ChengYuMainActivity activity = Robolectric.buildActivity(ChengYuMainActivity.class).setup().get();
        // Idling the main looper runs work the activity posted during setup, such as adapter
        // attachment, before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = activity.findViewById(R.id.home_vp);
        ViewGroup bar = activity.findViewById(R.id.navigation_bar);
        assertEquals(3, bar.getChildCount());
        assertFalse(pager.isUserInputEnabled());
        // A click only posts the page change, so the looper is idled before getCurrentItem is
        // checked.
        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        bar.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }
}
