/*
 * Baidu counterpart of the AdMob banner, which ReverseRun picks when AdMob is not chosen. The
 * constructor registers the ids with the Baidu SDK, creates the ad view, listens to it and adds it
 * at the bottom center of the activity. Every listener callback and all three lifecycle hooks are
 * empty, so after construction only showBanner changes anything.
 */
package com.tellaro.reverserun;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

public class RRBaiduBannerAd implements AdViewListener, ReverseRun.IRRBannerAd {
    
    private ReverseRun activity;
    private AdView adView;
    
    RRBaiduBannerAd(ReverseRun mainActivity) {
        
        activity = mainActivity;
        
        // Both ids are set through static SDK calls before the AdView is constructed.
        AdView.setAppSec(activity, "YOUR_BAIDU_APP_ID");
        AdView.setAppSid(activity, "YOUR_BAIDU_APP_ID");
        
        adView = new AdView(activity);
        adView.setListener(this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 
            FrameLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        activity.addContentView(adView, params);
    }

    /**
     * Ad and video events are received but ignored, so a failed ad is neither retried nor
     * reported.
     */
    public void onAdClick(JSONObject arg0) {

    }

    public void onAdFailed(String arg0) {

    }

    public void onAdReady(AdView arg0) {

    }

    public void onAdShow(JSONObject arg0) {

    }

    public void onAdSwitch() {

    }

    public void onVideoClickAd() {

    }

    public void onVideoClickClose() {

    }

    public void onVideoClickReplay() {

    }

    public void onVideoError() {

    }

    public void onVideoFinish() {

    }

    public void onVideoStart() {

    }
    
    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {
        
    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void showBanner(boolean showed) {
        // Uses the same guard as the AdMob version: when the visibility already matches, nothing
        // changes and nothing is invalidated.
        if (showed) {
            if (adView.getVisibility() == View.VISIBLE) {
                return;
            }
            adView.setVisibility(View.VISIBLE);
        } else {
            if (adView.getVisibility() == View.GONE) {
                return;
            }
            adView.setVisibility(View.GONE);
        }
        adView.invalidate();        
    }
}
