/*
 * Shows an AdMob banner at the bottom center of the activity and passes the activity's pause,
 * resume and destroy events on to the ad view. The constructor builds the view, adds it over the
 * existing content and loads the first ad at once. ReverseRun.onCreate builds it after
 * super.onCreate. showBanner only toggles visibility and never loads a new ad.
 */
package com.tellaro.reverserun;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class RRAdmobBannerAd implements ReverseRun.IRRBannerAd {
    
    private ReverseRun activity;
    private AdView adView;
    private AdRequest adRequest;
    
    RRAdmobBannerAd(ReverseRun mainActivity) {
        
        activity = mainActivity;
        
        adView = new AdView(activity);
        adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        activity.addContentView(adView, params);

        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    
    public void onActivityDestroy() {
        adView.destroy();
    }
    
    public void onActivityPause() {
        adView.pause();
    }
    
    public void onActivityResume() {
        adView.resume();
    }
    
    /**
     * Returns early when the view already has the requested visibility, so invalidate runs only on
     * a real change. Hiding uses GONE, which also frees the banner's layout space.
     */
    public void showBanner(boolean showed) {
        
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
