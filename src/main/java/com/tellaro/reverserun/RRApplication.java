/*
 * Sets up the game center when the process starts, before any activity is created, and destroys
 * the Scoreloop manager on termination.
 */
package com.tellaro.reverserun;

import android.app.Application;

public class RRApplication extends Application {
    
    public void onCreate() {
        
        super.onCreate();
        
        RRGameCenter.initializeWithContext(this);
    }
    
    public void onTerminate() {
        
        super.onTerminate();
        RRGameCenter.finish();
    }
}
