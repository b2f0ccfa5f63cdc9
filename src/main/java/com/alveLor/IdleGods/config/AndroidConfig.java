/*
 * Reads a bundled properties asset into public string fields of a lazily created singleton. The
 * first getInstance call builds the object, and its constructor immediately opens the asset
 * through MainActivity.getInstance(), so that activity must already exist; later calls return the
 * same fields.
 */
package com.alveLor.IdleGods.config;

import com.alveLor.IdleGods.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class AndroidConfig{
    private static AndroidConfig _ins = null;
    public String sGameConfig = ""; //游戏配置文件
    public String sPushAppId = ""; //个推应用id
    public String sPlatformVersion = ""; //版本
    public String sAdUrl = "";   //广告服务器
    public String sLocal = "false";   //本地化
    private Boolean _isDebug = false;

    public String loginViewType = "1";

    public String tracking_app_key = "";
    public String um_app_key = "";

    /**
     * Creates the instance on the first call only; the asset is not reread afterwards unless
     * resolveNetConfigProperties is called again.
     */
    public static AndroidConfig getInstance() {
        if (null == _ins) {
            _ins = new AndroidConfig();
        }
        return _ins;
    }

    public AndroidConfig() {
        resolveNetConfigProperties();
    }

    public void resolveNetConfigProperties() {
        Properties properties = new Properties();
        try {
            String configFile = "android_config";

            //是否是debug模式
            if (_isDebug) {
                configFile = "android_config_test";
            }

            InputStream inputStream = MainActivity.getInstance().getAssets().open(configFile);
            BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream));
            properties.load(bf);
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the asset could not be opened, properties is empty and getProperty returns null, so
        // these fields become null rather than keeping their defaults; the same happens for any
        // key missing from the file.
        sGameConfig = properties.getProperty("GameConfigUrl");
        sAdUrl = properties.getProperty("AdUrl");
        sLocal = properties.getProperty("Localize");

        tracking_app_key = properties.getProperty("tracking_app_key");
        um_app_key = properties.getProperty("um_app_key");

    }

}
