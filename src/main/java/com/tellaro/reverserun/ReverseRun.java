/*
 * Main game activity that loads the native library and keeps a static reference to itself plus a
 * main-thread handler for the other classes. It picks a banner ad provider by country and forwards
 * lifecycle events to the banner and the game center. The static rate and showBanner methods post
 * tasks to mainHandler, so they depend on onCreate having set mainActivity and mainHandler.
 * Activity results and dialog creation go to RRGameCenter first.
 */
package com.tellaro.reverserun;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ReverseRun extends Cocos2dxActivity{
    
    static final int REQUEST_GAMEPLAY = 100;
    static final int REQUEST_POST_PLAY = 101;
    
    static final int DIALOG_POST_SCORE = 1;
    
    public interface IRRBannerAd {
        public void onActivityResume();
        public void onActivityPause();
        public void onActivityDestroy();
        public void showBanner(boolean showed);
    }
    
    /**
     * Created in onCreate on the activity's thread, so posted tasks run on that thread.
     */
    public Handler mainHandler;
    
    /**
     * Set in onCreate and read by the tasks and by RRGameCenter; a later onCreate replaces it.
     */
    public static ReverseRun mainActivity;

    /**
     * Either an AdMob or a Baidu banner, chosen once in onCreate.
     */
    IRRBannerAd bannerAd;
    
    /*
     * Static Methods
     */
    
    public static void rate() {
        
        mainActivity.mainHandler.post(new RateAppTask());        
    }
    
    public static void showBanner(boolean showed) {
        
        mainActivity.mainHandler.post(new ShowBannerTask(showed));
    }

    /*
     * Life cycle.
     * 
     */
    
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        
        if (!RRGameCenter.get().handleActivityResult(requestCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mainActivity = this;
        
        mainHandler = new Handler();
        
        boolean useAdmob = false;
        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);  
        String deviceid = tm.getDeviceId(); 
        
        // A null device id or the all-zero one skips the country check, leaving useAdmob false
        // and selecting Baidu.
        if (deviceid != null && !deviceid.equals("000000000000000")) {
            
            // The network country takes priority, and the locale country is used only when the
            // network one is empty. For example, network "US" becomes "us" and selects AdMob,
            // while an empty network country with locale "CN" gives "cn" and selects Baidu.
            String defaultCountry = Locale.getDefault().getCountry().toLowerCase();
            String networkCountry = tm.getNetworkCountryIso().toLowerCase();
            if (networkCountry != null && networkCountry.length() > 0) {

                if (0 == networkCountry.compareTo("cn")) {
                    useAdmob = false;
                } else {
                    useAdmob = true;
                }
            } else {
                if (defaultCountry != null && defaultCountry.length() > 0) {
                    if (0 == defaultCountry.compareTo("cn")) {
                        useAdmob = false;
                    } else {
                        useAdmob = true;
                    }
                }  
            } 
        }

        // AdMob is used only when a country other than China is known. Otherwise Baidu is used.
        if (useAdmob == true) {
            
            //admob
            bannerAd = new RRAdmobBannerAd(this);
        } else {
            
            bannerAd = new RRBaiduBannerAd(this);
        }
         
        // Pending local scores are submitted on every activity creation.
        RRGameCenter.submitLocalScore();   
    }
    
    protected void onDestroy() {
        
        super.onDestroy();
        bannerAd.onActivityDestroy();
    }
    
    protected void onPause() {
        
        // The observer is cleared while the activity is paused and registered again in onResume.
        RRGameCenter.clearScoreObserver();
        bannerAd.onActivityPause();
    
        super.onPause();
    }
    
    protected void onResume() {
        
        RRGameCenter.get().registerScoreObserver();
        
        bannerAd.onActivityResume();
        super.onResume();
    }
    
    static {
        // Loads the native library when the class is initialized, before any instance exists.
        System.loadLibrary("reverserun");
    }
    
    /*
     * Override default dialog creation
     */
    
    protected Dialog onCreateDialog(int dialogId) {
        
        // Gives the game center's dialog for DIALOG_POST_SCORE and the default dialog for any
        // other id.
        Dialog dialog = RRGameCenter.createProgressDialog(dialogId);
        if (dialog == null) {
            dialog = super.onCreateDialog(dialogId);
        }
        return dialog;
    }
    
}
