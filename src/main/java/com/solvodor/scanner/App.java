package com.solvodor.scanner;

import android.app.Application;

// TEMP placeholder for integration: the real App is written elsewhere.
public class App extends Application {
    private static App instance;
    public Long dirId;
    public Long dirServiceId;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getFileTypeTitle(Integer docType) {
        return "type" + docType;
    }
}
