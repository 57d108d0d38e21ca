/*
 * Keeps the running application and its application context in static fields when the process
 * starts, then starts Fresco with the shared image pipeline config. The static getters return null
 * until onCreate has run.
 */
package com.ralmebex;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ralmebex.cache.FrescoConfig;
import com.ralmebex.utilities.AppUtils;

public class LaputApplication extends Application {

    private static Context appContext;
    private AppUtils utils;
    private static LaputApplication instance;


    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        appContext = getApplicationContext();


        // Fresco must be initialized before any image view or pipeline call is used. It is done
        // here so that it happens once per process.
        Fresco.initialize(this, FrescoConfig.createImagePipelineConfig(getApplicationContext()));
    }

    public static Context getAppContext() {

        return appContext;
    }

    public static LaputApplication getInstance() {
        return instance;
    }

    /**
     * Builds AppUtils on the first call with the application context and returns the same object
     * afterwards. This needs onCreate to have run, because getInstance is null before then.
     */
    public static AppUtils getUtils() {
        if (getInstance().utils == null)
            getInstance().utils = new AppUtils(getAppContext());

        return getInstance().utils;
    }

}
