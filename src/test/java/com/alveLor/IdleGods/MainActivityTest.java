package com.alveLor.IdleGods;

import static org.junit.Assert.assertEquals;

import com.alveLor.IdleGods.config.AndroidConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STAND_IN = "http://127.0.0.1:18080";

    @Test
    public void startReadsAsset() {
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(STAND_IN + "/profile.json", AndroidConfig.getInstance().sGameConfig);
    }
}
