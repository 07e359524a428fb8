/*
 * This test opens the home screen on tab 0 and checks the idiom tab from start to end. The title
 * bar is pushed below the top of the window, the header shows a four-character idiom with a
 * non-empty meaning, and the grid holds and lays out eight cells. Tapping the cell at index 5
 * starts IdiomDetailActivity, which is then built from that same intent and must show the same
 * idiom, an example containing it without the "～" mark, and a derivation. word() reads the four
 * single-character views of any layout that uses the four ids, so it serves the header, a grid
 * cell and the detail screen alike.
 */
package com.lanrorex.chengyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.game.R;

import org.cocos2dx.javascript.ShellTestUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdiomTabTest {

    /**
     * These are the view ids of the four characters in reading order, so word() joins them left to
     * right.
     */
    private static final int[] CHAR_IDS = {R.id.idiom_tv_1, R.id.idiom_tv_2, R.id.idiom_tv_3, R.id.idiom_tv_4};

    /** The four single-character views under root joined into a word. */
    private static String word(View root) {
        StringBuilder sb = new StringBuilder();
        for (int id : CHAR_IDS) {
            CharSequence c = ((TextView) root.findViewById(id)).getText();
            // Each view must hold exactly one character, so a word that passes always has length
            // four.
            assertEquals(1, c.length());
            sb.append(c);
        }
        return sb.toString();
    }

    @Test
    public void showsTodayIdiomAndGridAndOpensDetail() {
        ChengYuMainActivity host = ShellTestUtil.home(0);
        // getLocationInWindow fills [x, y], and index 1 is the vertical offset checked next.
        int[] titleAt = new int[2];
        host.findViewById(R.id.title_bar).getLocationInWindow(titleAt);
        // The title bar leaves room for the translucent status bar.
        assertTrue(titleAt[1] > 0);

        View header = host.findViewById(R.id.idiom_detail_container);
        assertEquals(4, word(header).length());
        assertTrue(((TextView) host.findViewById(R.id.idiom_meaning_tv)).getText().length() > 0);

        RecyclerView grid = host.findViewById(R.id.idiom_pack_rv);
        assertEquals(8, grid.getAdapter().getItemCount());
        // The child count as well as the adapter count must be 8, which proves all cells were
        // actually laid out and that getChildAt(5) exists.
        assertEquals(8, grid.getChildCount());

        View cell = grid.getChildAt(5);
        String cellWord = word(cell);
        cell.performClick();
        // Robolectric records startActivity instead of launching anything. getNextStartedActivity
        // removes and returns the recorded intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IdiomDetailActivity.class.getName(), intent.getComponent().getClassName());

        // The detail screen is built from the captured intent, so it gets exactly the extras the
        // grid cell sent.
        IdiomDetailActivity detail = Robolectric.buildActivity(IdiomDetailActivity.class, intent).setup().get();
        assertEquals(cellWord, word(detail.findViewById(R.id.idiom_detail_container)));
        String example = ((TextView) detail.findViewById(R.id.idiom_exam_tv)).getText().toString();
        assertTrue(example, example.contains(cellWord));
        // Passing example as the message prints the full text when either check fails.
        assertFalse(example, example.contains("～"));
        assertTrue(((TextView) detail.findViewById(R.id.idiom_derivation_tv)).getText().length() > 0);
    }
}
