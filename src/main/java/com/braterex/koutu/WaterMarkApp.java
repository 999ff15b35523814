/*
 * Keeps the running Application object in a static field, assigned in onCreate, so other code can
 * reach it through getInstance.
 */
package com.braterex.koutu;

import android.app.Application;

public class WaterMarkApp extends Application {
    public static WaterMarkApp app;

    public static WaterMarkApp getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
