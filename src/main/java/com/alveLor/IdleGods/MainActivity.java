/*
 * Starts the game by fetching its profile with a Volley GET from the URL held in AndroidConfig,
 * then handing the text to GameConfig for parsing. Only when parsing succeeds does it report a
 * login step carrying the device's ANDROID_ID; a network error is only logged. The activity also
 * publishes itself through a static accessor.
 */
package com.alveLor.IdleGods;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alveLor.IdleGods.config.AndroidConfig;
import com.alveLor.IdleGods.config.GameConfig;
import com.alveLor.IdleGods.tools.GameDotReporter;

public class MainActivity extends Activity {
    private static MainActivity _ins = null;

    /**
     * Returns null until the first onCreate runs; after that it holds the most recently created
     * activity.
     */
    public static MainActivity getInstance() {
        return _ins;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _ins = this;
        String sGameConfigUrl = AndroidConfig.getInstance().sGameConfig;

        // Fetches the game's profile; once it parses, reports the login step.
        StringRequest request = new StringRequest(Request.Method.GET, sGameConfigUrl,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (GameConfig.getInstance().resolveNetConfigProperties(response)) {
                        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        GameDotReporter.getInstance().reqLoginDot("config", "1", deviceId);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("TAG volley error", error.toString());
                }
            });
        // A new queue is built on each onCreate, and Volley delivers both listener callbacks on
        // the main thread.
        Volley.newRequestQueue(this).add(request);
    }
}
