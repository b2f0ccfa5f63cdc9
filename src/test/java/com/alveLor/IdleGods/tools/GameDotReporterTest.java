/*
 * Checks the login report GameDotReporter builds by swapping its shared queue for one whose add
 * only records the request, so nothing goes to the network. The body is read back as JSON and both
 * its fixed fields and the passed-in values are compared.
 */
package com.alveLor.IdleGods.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameDotReporterTest {
    private final List<Request<?>> queued = new ArrayList<>();

    /**
     * MainActivityTest also calls this to give the reporter a real queue; the reporter is a
     * singleton, so the queue set here serves later calls until it is replaced.
     */
    public static void useQueue(RequestQueue queue) {
        GameDotReporter.getInstance().requestQueue = queue;
    }

    @Before
    public void captureRequests() {
        // The queue is never started and has no network, so requests only land in the list.
        useQueue(new RequestQueue(new NoCache(), null) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                queued.add(request);
                return request;
            }
        });
    }

    @Test
    public void postsLoginStep() throws Exception {
        assertEquals("", GameDotReporter.getInstance().reqLoginDot("login", "42", "device-1"));

        Request<?> request = queued.get(0);
        assertEquals(Request.Method.POST, request.getMethod());
        assertEquals("https://dotreport.example/v2/log/", request.getUrl());
        JSONObject body = new JSONObject(new String(request.getBody(), "UTF-8"));
        assertEquals("1003", body.get("dataType"));
        assertEquals("6", body.get("gameId"));
        assertEquals("device-1", body.get("deviceId"));
        assertEquals("login", body.getJSONObject("info").get("name"));
        // The progress string "42" arrives as the integer 42, so it is parsed rather than copied.
        assertEquals(42, body.getJSONObject("info").get("progress"));
    }

    @Test
    public void nonIntegerProgressThrowsAndQueuesNothing() {
        // Parsing "4.5" as an integer throws before anything is added to the queue.
        assertThrows(NumberFormatException.class, () -> GameDotReporter.getInstance().reqLoginDot("login", "4.5", "device-1"));
        assertTrue(queued.isEmpty());
    }
}
