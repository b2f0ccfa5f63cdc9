/*
 * Checks GameConfig's profile parsing on a fresh instance per test, starting from the sample
 * profile in stubs/profile.json and editing its keys. The tests cover which cache key wins, and
 * that non-JSON text or a missing key makes parsing return false and show a failure toast.
 */
package com.alveLor.IdleGods.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alveLor.IdleGods.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class GameConfigTest {
    private final GameConfig config = new GameConfig();
    private JSONObject profile;

    @Before
    public void setUp() throws Exception {
        // The toast needs MainActivity's instance.
        Robolectric.buildActivity(MainActivity.class).create();
        // The path is resolved against the working directory, so the tests need to run from the
        // module root.
        profile = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/profile.json")), "UTF-8"));
    }

    @Test
    public void cache12WinsOverCache() throws Exception {
        // With both keys present Cache12 is used; once it is removed, parsing falls back to Cache.
        profile.put("Cache12", "twelve").put("Cache", "plain");
        assertTrue(config.resolveNetConfigProperties(profile.toString()));
        assertEquals("twelve", config.sCache);

        profile.remove("Cache12");
        assertTrue(config.resolveNetConfigProperties(profile.toString()));
        assertEquals("plain", config.sCache);
    }

    @Test
    public void textThatIsNotJsonFails() {
        assertFalse(config.resolveNetConfigProperties("not json"));
        assertEquals("Application profile parsing failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingKeyFailsAndLeavesNotReady() throws Exception {
        profile.remove("um_app_key");
        assertFalse(config.resolveNetConfigProperties(profile.toString()));
        // bReady stays false because the instance is new and this parse failed.
        assertFalse(config.bReady);
        assertEquals("Application profile parsing failed", ShadowToast.getTextOfLatestToast());
    }
}
