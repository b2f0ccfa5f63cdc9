package com.alveLor.IdleGods;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alveLor.IdleGods.config.AndroidConfig;
import com.alveLor.IdleGods.config.GameConfig;

public class MainActivity extends Activity {
    private static MainActivity _ins = null;

    public static MainActivity getInstance() {
        return _ins;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _ins = this;
        String sGameConfigUrl = AndroidConfig.getInstance().sGameConfig;

        // Fetches the game's profile.
        StringRequest request = new StringRequest(Request.Method.GET, sGameConfigUrl,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    GameConfig.getInstance().resolveNetConfigProperties(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("TAG volley error", error.toString());
                }
            });
        Volley.newRequestQueue(this).add(request);
    }
}
