package com.alveLor.IdleGods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.alveLor.IdleGods.config.AndroidConfig;
import com.alveLor.IdleGods.config.GameConfig;
import com.alveLor.IdleGods.tools.GameDotReporterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The start, run against the stand-in server in stubs/: also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STAND_IN = "http://127.0.0.1:18080";

    @Test
    public void startFetchesProfileAndReportsLoginStep() throws Exception {
        // Does the report host's part: points it at the stand-in.
        RequestQueue reportQueue = Volley.newRequestQueue(RuntimeEnvironment.getApplication(),
            new HurlStack(url -> url.replace("https://dotreport.example", STAND_IN)));
        List<String> finished = new ArrayList<>();
        // Records the URL of each request the queue reports as finished; it is the unrewritten
        // URL, which is what the final URL assertion compares.
        reportQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished.add(request.getUrl());
        });
        GameDotReporterTest.useQueue(reportQueue);
        // GameConfig is a shared singleton, so the flag is cleared first and the wait below passes
        // only after this run's parse.
        GameConfig.getInstance().bReady = false;

        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(STAND_IN + "/profile.json", AndroidConfig.getInstance().sGameConfig);
        idleUntil(() -> GameConfig.getInstance().bReady);
        assertEquals("IdleGods", GameConfig.getInstance().sTitle);
        assertEquals("cache12", GameConfig.getInstance().sCache);
        idleUntil(() -> !finished.isEmpty());
        assertEquals("https://dotreport.example/v2/log/", finished.get(0));
        assertTrue(ShadowLog.getLogsForTag("TAG volley error").isEmpty());
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 seconds), idling the main looper each time so
     * Volley's main-thread callbacks are delivered, and fails if the condition is still false at
     * the end.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
