package com.alveLor.IdleGods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alveLor.IdleGods.config.AndroidConfig;
import com.alveLor.IdleGods.config.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** The start, run against the stand-in server in stubs/: also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STAND_IN = "http://127.0.0.1:18080";

    @Test
    public void startFetchesProfile() throws Exception {
        GameConfig.getInstance().bReady = false;

        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(STAND_IN + "/profile.json", AndroidConfig.getInstance().sGameConfig);
        idleUntil(() -> GameConfig.getInstance().bReady);
        assertEquals("IdleGods", GameConfig.getInstance().sTitle);
        assertEquals("cache12", GameConfig.getInstance().sCache);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
