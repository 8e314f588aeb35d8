/*
 * Runnable that shows or hides the activity's current banner on the handler's thread, whichever
 * provider was chosen.
 */
package com.tellaro.reverserun;

final class ShowBannerTask implements Runnable {
    
    private final boolean visible;
    
    ShowBannerTask(boolean visible) {
        
        this.visible = visible;
    }
    
    public final void run() {

        ReverseRun.mainActivity.bannerAd.showBanner(visible);
    }
}
