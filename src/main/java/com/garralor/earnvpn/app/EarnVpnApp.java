/*
 * Application subclass that stores the application Context in a static field at startup, so code
 * without its own Context, such as the preferences singleton, can reach it. It also enables
 * MultiDex and initializes the Mobile Ads SDK.
 */
package com.garralor.earnvpn.app;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class EarnVpnApp extends Application {

    /**
     * Computed once when the class loads and ends with a separator, so file names can be appended
     * directly.
     */
    public static final String EXTERNAL_FILEPATH = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "earnVpn" + File.separator;

    private static Context sCtx;

    @Override
    public void onCreate() {
        super.onCreate();

        // getContext returns null until this line has run.
        sCtx = getApplicationContext();

        initAdMob();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before any class from a secondary dex file is loaded.
        MultiDex.install(this);     // MultiDex support
    }

    public static Context getContext(){
        return sCtx;
    }

    private void initAdMob(){
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
    }
}
