/*
 * Reports login progress as JSON POSTs through Volley. reqLoginDot creates one request queue bound
 * to MainActivity on its first call. It then builds a payload with a fixed type and game id, the
 * device id, a timestamp and an info object of device model, step name, progress and OS release,
 * and queues it. Sending is asynchronous: the response is ignored and errors are only logged. The
 * method returns an empty string whenever it returns normally.
 */
package com.alveLor.IdleGods.tools;

import android.os.Build;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.alveLor.IdleGods.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GameDotReporter{

    private static GameDotReporter _ins = null;
    public static GameDotReporter getInstance(){
        if(null == _ins){
            _ins = new GameDotReporter();
        }
        return _ins;
    }

    RequestQueue requestQueue;

    public String reqLoginDot(String loginStep, String progress, String deviceId){
        // Created lazily and reused for every later report, so MainActivity must exist by the
        // first one.
        if(requestQueue == null){
            requestQueue = Volley.newRequestQueue(MainActivity.getInstance());
        }

        JSONObject postData = new JSONObject();
        try{
            postData.put("dataType", "1003");
            postData.put("gameId", "6");
            postData.put("deviceId", deviceId);
            postData.put("timeStamp", Long.toString(System.currentTimeMillis()));

            JSONObject info = new JSONObject();
            info.put("model", Build.MODEL);
            info.put("name", loginStep);
            // progress must be a decimal integer. A NumberFormatException is not caught here, so it
            // leaves the method before anything is queued.
            info.put("progress", Integer.valueOf(progress));
            info.put("reportTime", Long.toString(System.currentTimeMillis()));
            info.put("system", Build.VERSION.RELEASE);
            info.put("version", "1.0.12");

            postData.put("info", info);
        }catch (JSONException e){
            e.printStackTrace();
        }

        final JsonObjectRequest jsObjRequest = new JsonObjectRequest
            (Request.Method.POST, "https://dotreport.example/v2/log/", postData, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("TAG volley error",error.toString());
                }
            });

        // Returns immediately; Volley sends the request later on its own threads.
        requestQueue.add(jsObjRequest);


        return "";
    }

}
