/*
 * These tests check how PoetViewModel turns paged author data into rows of dynasty headers and
 * poets. On the stub server, two pages hold 39 poets across Tang, Song and Yuan, and a header
 * appears only where the dynasty changes, so Song, running over the page break, gets no second
 * header. The other tests serve a success with no page, a non-zero code, or an unreachable port,
 * and each must set the error state. HabityApiUrl is global, so every test that changes it
 * restores the stub's URL in a finally block.
 */
package com.lanrorex.chengyu.vm;

import static org.cocos2dx.javascript.ShellTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrorex.chengyu.model.PoetItemBean;

import org.cocos2dx.javascript.api.HabityApiUrl;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PoetViewModelTest {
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

    private static List<String> headers(List<PoetItemBean> rows) {
        List<String> headers = new ArrayList<>();
        for (PoetItemBean row : rows) {
            // Only header rows are collected, and each carries the dynasty it opens.
            if (row.type == PoetItemBean.TYPE_HEADER) {
                headers.add(row.dynasty);
            }
        }
        return headers;
    }

    @Test
    public void pagesAuthorsWithOneHeaderPerDynasty() throws Exception {
        PoetViewModel vm = new PoetViewModel();
        List<List<PoetItemBean>> pages = new ArrayList<>();
        vm.getMainData().observeForever(rows -> {
            if (vm.isIdle()) {
                pages.add(rows);
            }
        });
        vm.loadMorePoets();
        // isLoading is already true right after the call returns, before any answer arrives.
        assertTrue(vm.isLoading());
        await(() -> pages.size() == 1);
        assertTrue(vm.hasMoreData());
        vm.loadMorePoets();
        await(() -> pages.size() == 2);
        // After the second page the model reports no further page.
        assertFalse(vm.hasMoreData());

        // Song goes on over the page break: page 2 starts with a poet and has no Song header.
        assertEquals(Arrays.asList("唐", "宋"), headers(pages.get(0)));
        assertEquals(PoetItemBean.TYPE_POET, pages.get(1).get(0).type);
        assertEquals(Arrays.asList("元"), headers(pages.get(1)));
        // Three rows are headers (唐 and 宋 on page one, 元 on page two), so the total row count
        // minus 3 gives the 39 poets.
        int poets = pages.get(0).size() + pages.get(1).size() - 3;
        assertEquals(39, poets);
    }

    @Test
    public void answerWithoutAPageSetsError() throws Exception {
        // A success with no page, then a refusal.
        for (String answer : new String[]{"{\"code\":0,\"message\":\"ok\"}", "{\"code\":500,\"message\":\"busy\"}"}) {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // A fresh one-off server is started on a free loopback port for each canned answer.
            HttpServer fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            fixed.createContext("/", ex -> {
                ex.getResponseHeaders().set("Content-Type", "application/json");
                // The status is always HTTP 200, so the error must come from the JSON body, either
                // a missing page or code 500.
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                // close ends the exchange so the client gets a complete response.
                ex.close();
            });
            fixed.start();
            HabityApiUrl.setBaseUrl("http://127.0.0.1:" + fixed.getAddress().getPort() + "/");
            try {
                PoetViewModel vm = new PoetViewModel();
                vm.loadMorePoets();
                // Every fixed answer, including the one with code 0, must end in isError.
                await(vm::isError);
            } finally {
                // stop(0) shuts down at once, and the stub's URL is restored even if await throws.
                fixed.stop(0);
                HabityApiUrl.setBaseUrl(server.baseUrl());
            }
        }
    }

    @Test
    public void transportErrorSetsError() throws Exception {
        PoetViewModel vm = new PoetViewModel();
        // Nothing normally listens on port 1, so the request fails at the transport level.
        HabityApiUrl.setBaseUrl("http://127.0.0.1:1/");
        try {
            vm.loadMorePoets();
            await(vm::isError);
        } finally {
            HabityApiUrl.setBaseUrl(server.baseUrl());
        }
    }
}
