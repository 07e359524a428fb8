/*
 * These tests run PoemListViewModel against the stub server. idlePages keeps only the lists posted
 * while the model is idle, one per finished load, and skips posts made during loading. Filtering
 * by author returns three poems by 王维 and ends paging. A load with no dynasty makes the server
 * answer with an error code, which sets the error state but leaves paging open.
 */
package com.lanrorex.chengyu.vm;

import static org.cocos2dx.javascript.ShellTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrorex.chengyu.PoemListActivity;
import com.lanrorex.chengyu.model.PoemBean;

import org.cocos2dx.javascript.api.HabityApiUrl;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PoemListViewModelTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        HabityApiUrl.setBaseUrl(server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static List<List<PoemBean>> idlePages(PoemListViewModel vm) {
        List<List<PoemBean>> pages = new ArrayList<>();
        // observeForever needs no lifecycle owner, so the model's LiveData can be watched directly
        // in a test.
        vm.getMainData().observeForever(list -> {
            // Lists posted while a load is still running are skipped, so each entry is one
            // finished page.
            if (vm.isIdle()) {
                pages.add(list);
            }
        });
        return pages;
    }

    @Test
    public void filtersByAuthor() throws Exception {
        PoemListViewModel vm = new PoemListViewModel();
        List<List<PoemBean>> pages = idlePages(vm);
        vm.loadMorePoem(PoemListActivity.TYPE_AUTHOR, "王维");
        await(() -> pages.size() == 1);
        assertEquals(3, pages.get(0).size());
        assertEquals("王维", pages.get(0).get(0).getAuthor());
        // After the three poems the model reports no further page, so a later loadMorePoem would
        // not request again.
        assertFalse(vm.hasMoreData());
    }

    @Test
    public void errorAnswerSetsError() throws Exception {
        PoemListViewModel vm = new PoemListViewModel();
        boolean[] sawError = new boolean[1];
        // Using |= keeps the flag true once any post saw the error, even if a later post clears
        // it.
        vm.getMainData().observeForever(list -> sawError[0] |= vm.isError());
        // No dynasty: the server answers an error code.
        vm.loadMorePoem(PoemListActivity.TYPE_DYNASTY, null);
        await(vm::isError);
        assertTrue(sawError[0]);
        // An error leaves hasMoreData true, so the same load can be tried again.
        assertTrue(vm.hasMoreData());
    }
}
