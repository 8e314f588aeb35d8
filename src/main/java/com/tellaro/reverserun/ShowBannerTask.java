package com.tellaro.reverserun;

/**
 * Applies a banner visibility change on the handler's thread. bannerAd is set in
 * ReverseRun.onCreate.
 */
final class ShowBannerTask implements Runnable {
    
    private final boolean visiable;
    
    ShowBannerTask(boolean visiable) {
        
        this.visiable = visiable;
    }
    
    public final void run() {

        ReverseRun.mainActivity.bannerAd.showBanner(visiable);
    }
}
