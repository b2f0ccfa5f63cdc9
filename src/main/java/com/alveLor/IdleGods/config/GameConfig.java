/*
 * Fills the public fields of a lazily created singleton from a JSON object given as text.
 * resolveNetConfigProperties parses the text, then copies the required keys one by one; on any
 * parse failure it shows a long Toast on MainActivity and returns false. Because fields are
 * assigned in sequence, a failure partway leaves earlier fields updated and later ones at their
 * previous values. bReady tells callers whether a full parse has ever succeeded.
 */
package com.alveLor.IdleGods.config;

import android.widget.Toast;

import com.alveLor.IdleGods.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GameConfig {
    private static GameConfig _ins = null;

    public String sTitle = "";  //游戏分享标题
    public String sDesc = "";  //游戏分享描述
    public String sWebUrl = ""; //游戏分享web地址
    public String sImageUrl = ""; //游戏分享图片地址
    public int nResourceType = 0; //游戏分享资源类型
    public String sVerifyUrl = ""; //验证地址
    public String sReportRoot = "";
    public String sAgent = "";
    public String sGateServer = "";
    public String sGetuiPushId = "";
    public String sUpdateURL = "";
    public String sCache = "";
    public String sGameURL = "";
    public String sFireBaseSender = "";
    public String sAppFlyerDevKey = "";
    public String adMobAppId = "";

    public String tracking_app_key = "";
    public String um_app_key = "";

    /**
     * Set to true only after every required key was read; nothing shown resets it to false.
     */
    public boolean bReady = false;

    public static GameConfig getInstance(){
        if(null == _ins){
            _ins = new GameConfig();
        }
        return _ins;
    }

    public Boolean resolveNetConfigProperties(String sJsonData) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(sJsonData);
        } catch (JSONException e) {
            Toast.makeText(MainActivity.getInstance(), "Application profile parsing failed", Toast.LENGTH_LONG).show();
        }
        // Null here means the text was not a JSON object, and the Toast has already been shown.
        if (jsonObject == null) return false;
        try {
            // getString and getInt throw JSONException for an absent key, so each key from
            // ShareTitle through um_app_key is required.
            sTitle = jsonObject.getString("ShareTitle");
            sDesc = jsonObject.getString("ShareDesc");
            sWebUrl = jsonObject.getString("ShareWebUrl");
            sImageUrl = jsonObject.getString("ShareImageUrl");
            nResourceType = jsonObject.getInt("ShareResourceType");

            sVerifyUrl = jsonObject.getString("VerifyURL");
            sReportRoot = jsonObject.getString("ReportRoot");
            sUpdateURL = jsonObject.getString("UpgradeURL");
            sAgent = jsonObject.getString("Agent");
            sGateServer = jsonObject.getString("GateServer");
            sGetuiPushId = jsonObject.getString("GtPushID");
            sGameURL = jsonObject.getString("gameURL");
            sFireBaseSender = jsonObject.getString("firebaseSenderId");
            sAppFlyerDevKey = jsonObject.getString("appFlyerDevKey");

            tracking_app_key = jsonObject.getString("tracking_app_key");
            um_app_key = jsonObject.getString("um_app_key");

            // Optional: Cache12 wins over Cache, and if neither exists sCache keeps its previous
            // value instead of failing the parse.
            if (jsonObject.has("Cache12")) {
                sCache = jsonObject.getString("Cache12");
            } else if (jsonObject.has("Cache")) {
                sCache = jsonObject.getString("Cache");
            }

            bReady = true;
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(MainActivity.getInstance(), "Application profile parsing failed", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

}
