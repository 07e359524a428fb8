/*
 * This test checks that AdHelper.setAdApngBorder puts an animated PNG drawable on an ImageView,
 * and that the drawable's intrinsic size comes from the decoded image rather than the view.
 */
package com.lanrorex.chengyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.github.penfeizhou.animation.apng.APNGDrawable;

import org.cocos2dx.javascript.utils.AdHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    @Test
    public void setAdApngBorderSetsTheDecodedBorder() {
        // A bare ImageView on the application context is enough, since only its drawable is
        // inspected.
        ImageView iv = new ImageView(RuntimeEnvironment.getApplication());
        AdHelper.setAdApngBorder(iv);
        Drawable border = iv.getDrawable();
        assertTrue(border instanceof APNGDrawable);
        // The size comes from the decoder reading the asset's header (the small borders are 64x32).
        assertEquals(64, border.getIntrinsicWidth());
        assertEquals(32, border.getIntrinsicHeight());
    }
}
