/*
 * Renders a NavRadioButton into a bitmap and counts strongly red pixels in its top-right corner to
 * tell whether a badge was drawn for a given message.
 */
package org.cocos2dx.javascript.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make draw produce real pixels, which the pixel count depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavRadioButtonTest {

    /** Counts the badge's red pixels in the top-right corner of a 200x100 button. */
    private int badgePixels(String msg) {
        NavRadioButton button = new NavRadioButton(RuntimeEnvironment.getApplication());
        button.setChecked(true);
        button.setMsg(msg);
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        int red = 0;
        // The scanned area is the 50x40 block at x 150-199, y 0-39.
        for (int x = 150; x < 200; x++) {
            for (int y = 0; y < 40; y++) {
                int pixel = bitmap.getPixel(x, y);
                // Red channel above 200 and green below 100; for example 0xFFFF0000 has red 255
                // and green 0 and counts, while white 0xFFFFFFFF fails on green.
                if (((pixel >> 16) & 0xff) > 200 && ((pixel >> 8) & 0xff) < 100) {
                    red++;
                }
            }
        }
        return red;
    }

    @Test
    public void badgeShowsForPositiveNumbersAndText() {
        assertTrue(badgePixels("3") > 0);
        assertTrue(badgePixels("新") > 0);
        // Zero and an empty message draw no badge at all.
        assertEquals(0, badgePixels("0"));
        assertEquals(0, badgePixels(""));
    }
}
