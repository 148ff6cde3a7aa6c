/*
 * Checks small classes of this package under Robolectric, handing each one a single-thread pool as
 * its executor. Two tests go through oo0.f. One expects its output future to fail with a
 * TimeoutException once lt.a is replaced by a lambda returning 20L. The other expects the output
 * to complete with the input's value when the input completes first. lt.a is a static field the
 * tests overwrite, so its value is captured when the test is built and put back after each test.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@RunWith(RobolectricTestRunner.class)
public class AdsPiecesTest {

    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    /**
     * Captured when the test instance is created, before any test body changes lt.a.
     */
    private final eo2 timeout = lt.a;

    @After
    public void tearDown() {
        lt.a = timeout;
        // shutdownNow interrupts any task still waiting, so the pool's thread does not outlive the
        // test.
        pool.shutdownNow();
    }

    @Test
    public void providerAndHeaderGiveTheirValues() {
        l11 provider = new l11();
        assertTrue(provider.d() instanceof j11);
        // assertNotSame requires each call to d to return a new object.
        assertNotSame(provider.d(), provider.d());
        cb0 header = new cb0();
        header.h = "banner";
        assertEquals("banner", new ll("id", header, "name", new JSONObject(), true).d);
    }

    @Test
    public void signalTaskRunsOnExecutor() throws Exception {
        g90 config = new g90();
        // The future from d() must hand back the very config object passed in, within 5 seconds.
        assertSame(config, new ll1(config, new ib0(pool), null).d().get(5, TimeUnit.SECONDS));
    }

    @Test
    public void resultIsForwardedAndFutureTimesOut() throws Exception {
        lt.a = () -> 20L;
        List<go0> sink = new ArrayList<>();
        go0 result = new go0();
        // f passes the result to the sink before it returns, which the next line checks without
        // waiting.
        f62 out = new oo0(new qo0(pool), sink::add, new f62()).f(result);
        assertEquals(List.of(result), sink);
        try {
            out.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof TimeoutException);
        }
    }

    @Test
    public void futureCompletesWithInputBeforeTimeout() throws Exception {
        f62 input = new f62();
        f62 out = new oo0(new qo0(pool), r -> { }, input).f(null);
        input.complete("signal");
        // The input is completed only after f returns, and its value must still reach the output.
        assertEquals("signal", out.get(5, TimeUnit.SECONDS));
    }
}
