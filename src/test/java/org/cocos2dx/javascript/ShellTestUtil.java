package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.lanrorex.chengyu.ChengYuMainActivity;
import com.lanrorex.game.R;

import org.cocos2dx.javascript.api.HabityApiUrl;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The stub server (one per test JVM), the home screen on a tab, and a bounded wait on the paused
 * main looper.
 */
public final class ShellTestUtil {

    private static StubServer server;

    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        HabityApiUrl.setBaseUrl(server.baseUrl());
        return server;
    }

    /**
     * Opens the home screen and taps its bottom tab at index (0 idioms, 1 poems, 2 my).
     */
    public static ChengYuMainActivity home(int tab) {
        ChengYuMainActivity activity = Robolectric.buildActivity(ChengYuMainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.navigation_bar)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Runs queued main-thread work until cond holds; fails after 10 s.
     */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Advances the main looper's clock, e.g. past a click debounce.
     */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
