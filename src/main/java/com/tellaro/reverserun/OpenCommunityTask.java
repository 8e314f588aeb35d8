/*
 * Runnable posted by RRGameCenter.openCommunity that starts the entry screen activity.
 */
package com.tellaro.reverserun;

final class OpenCommunityTask implements Runnable {
    
    public final void run() {
        
        RRGameCenter.openEntryScreen();
    }
}
