/*
 * These tests drive the poem tab, opened with home(1), against the stub server. The daily test
 * matches the shown poem against the API's daily list by title, checks the author line and body
 * formatting, and reads the tab indicator's rendered pixels to see that it moves from the first
 * third to the last when tab 2 is selected. The dynasty test checks the hidden dynasty buttons,
 * the list intent for Tang, paging of the list up to all 34 poems, and that a tapped row opens its
 * poem. The author test checks that the header row opens nothing and that a poet row opens that
 * poet's list. showTab and the indicator lookup both rely on the same child layout under
 * tab_indicator.
 */
package com.lanrorex.chengyu.poem;

import static org.cocos2dx.javascript.ShellTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lanrorex.chengyu.ChengYuMainActivity;
import com.lanrorex.chengyu.PoemDetailActivity;
import com.lanrorex.chengyu.PoemListActivity;
import com.lanrorex.chengyu.model.PoemBean;
import com.lanrorex.chengyu.utils.PoemShowUtil;
import com.lanrorex.game.R;

import cn.icetower.manage.api.HabityApi;

import org.cocos2dx.javascript.ShellTestUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics mode makes View.draw paint real pixels, which whiteByThird needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PoemTabsTest {

    private ChengYuMainActivity host;

    @Before
    public void setUp() throws Exception {
        // Server setup runs before the activity is built, ahead of the tab's first load.
        ShellTestUtil.server();
        host = ShellTestUtil.home(1);
    }

    /** Taps the poem tab's title at index (0 daily picks, 1 dynasties, 2 authors). */
    private void showTab(int index) {
        // The first child of tab_indicator is the navigator. Its child 0 holds the tab titles, and
        // its child 1 is the indicator drawn in whiteByThird.
        ViewGroup navigator = (ViewGroup) ((ViewGroup) host.findViewById(R.id.tab_indicator)).getChildAt(0);
        ((ViewGroup) navigator.getChildAt(0)).getChildAt(index).performClick();
        // Idling applies the posted page change and indicator move before the caller inspects
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        // This removes the intent it returns, and gives null once nothing more was started, which
        // the author test relies on.
        return shadowOf(host.getApplication()).getNextStartedActivity();
    }

    /** How many white pixels the indicator draws in each third of its width. */
    private static int[] whiteByThird(View indicator) {
        // The bitmap matches the view's size, so the view must already be laid out, because
        // createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        int[] thirds = new int[3];
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only exact opaque white is counted, so blended edge pixels of the indicator are
                // ignored.
                if (bitmap.getPixel(x, y) == Color.WHITE) {
                    // x * 3 / width maps a column to its third. With a width of 300, x 99 maps to
                    // 0, x 100 to 1 and x 299 to 2, and x < width keeps the index at most 2.
                    thirds[x * 3 / bitmap.getWidth()]++;
                }
            }
        }
        return thirds;
    }

    @Test
    public void dailyPickShowsOnePoemAndTheIndicatorFollowsThePager() {
        // The poem loads asynchronously, so the test waits until a title is shown before reading
        // it.
        await(() -> text(host.getWindow().getDecorView(), R.id.poem_title_tv).length() > 0);
        View root = host.getWindow().getDecorView();
        List<PoemBean> daily = new ArrayList<>();
        // The same daily list is fetched straight from the API to learn which poem the screen
        // chose.
        HabityApi.getDailyPoem().subscribe(response -> daily.addAll(response.getData().list));
        await(() -> !daily.isEmpty());
        PoemBean shown = null;
        for (PoemBean poem : daily) {
            // Poems are matched by title. If several share a title, the last one wins, and if none
            // matches, shown stays null and the next assertion fails.
            if (poem.getTitle().equals(text(root, R.id.poem_title_tv))) {
                shown = poem;
            }
        }
        assertEquals(shown.getAuthor() + " / " + shown.getDynasty(), text(root, R.id.poem_author_tv));
        // The paragraphs are joined by newlines and end with a newline, so ["a", "b"] must show as
        // "a\nb\n".
        assertEquals(String.join("\n", shown.getParagraphs()) + "\n", text(root, R.id.poem_content_tv));
        // A PoemBean with nothing set formats to an empty string rather than failing.
        assertEquals("", PoemShowUtil.formatPoemText(new PoemBean()));

        ViewGroup navigator = (ViewGroup) ((ViewGroup) host.findViewById(R.id.tab_indicator)).getChildAt(0);
        View indicator = navigator.getChildAt(1);
        // With tab 0 selected, the indicator draws some white in the first third.
        assertTrue(whiteByThird(indicator)[0] > 0);
        showTab(2);
        int[] thirds = whiteByThird(indicator);
        // After moving to tab 2, the first third is empty and the last third has white, so the
        // indicator followed the pager.
        assertEquals(0, thirds[0]);
        assertTrue(thirds[2] > 0);
    }

    @Test
    public void dynastyListPagesByTwentyAndOpensAPoem() {
        showTab(1);
        // Ming and Qing are hidden on the dynasty tab. Tang is then clicked and must start the
        // list activity.
        assertEquals(View.GONE, host.findViewById(R.id.dynasty_ming).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.dynasty_qing).getVisibility());
        host.findViewById(R.id.dynasty_tang).performClick();
        Intent intent = nextStarted();
        assertEquals(PoemListActivity.TYPE_DYNASTY, intent.getIntExtra(PoemListActivity.PARAM_TYPE, 0));
        assertEquals("唐", intent.getStringExtra(PoemListActivity.PARAM_KEYWORD));

        // The list is built from the captured intent, so it loads with the dynasty type and the
        // keyword "唐".
        PoemListActivity list = Robolectric.buildActivity(PoemListActivity.class, intent).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        await(() -> recycler.getAdapter().getItemCount() > 20);
        // The first page gives 21 rows for 20 poems, and the full set gives 35 rows for 34, so the
        // adapter keeps one row beyond the poems at both counts.
        assertEquals(21, recycler.getAdapter().getItemCount());
        // Scrolling to the end loads the next (last) page of the server's 34 Tang poems.
        recycler.scrollToPosition(20);
        await(() -> recycler.getAdapter().getItemCount() == 35);

        // Scrolling back and idling makes child 0 the first row again before its title is read.
        recycler.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        String title = text(recycler.getChildAt(0), R.id.title_tv);
        recycler.getChildAt(0).performClick();
        // The detail intent was started from the list activity, so it is read from that activity's
        // shadow rather than the application's.
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        PoemDetailActivity detail = Robolectric.buildActivity(PoemDetailActivity.class, detailIntent).setup().get();
        assertEquals(title, text(detail.getWindow().getDecorView(), R.id.poem_title_tv));
    }

    @Test
    public void authorRowOpensThatAuthorsPoems() {
        showTab(2);
        RecyclerView recycler = host.findViewById(R.id.recycler_view);
        // The test waits until more than two rows exist, so that both row 0 and row 1 are laid
        // out.
        await(() -> recycler.getChildCount() > 2);
        // Row 0 is a dynasty header with the text Tang, and row 1 is the first poet under it.
        assertEquals("唐", text(recycler.getChildAt(0), R.id.dynasty_tv));
        String author = text(recycler.getChildAt(1), R.id.name_tv);
        // The header is clicked before the poet row, so if it had started anything, that intent
        // would come out first and the assertions below would fail.
        recycler.getChildAt(0).performClick();
        recycler.getChildAt(1).performClick();
        Intent intent = nextStarted();
        assertEquals(PoemListActivity.TYPE_AUTHOR, intent.getIntExtra(PoemListActivity.PARAM_TYPE, 0));
        assertEquals(author, intent.getStringExtra(PoemListActivity.PARAM_KEYWORD));
        // The header row opened nothing.
        assertNull(nextStarted());
    }
}
