package com.alveLor.IdleGods;

import android.app.Activity;
import android.os.Bundle;

import com.alveLor.IdleGods.config.AndroidConfig;

public class MainActivity extends Activity {
    private static MainActivity _ins = null;

    public static MainActivity getInstance() {
        return _ins;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _ins = this;
        AndroidConfig.getInstance();
    }
}
