/*
 * Runnable posted by RRGameCenter.openLeaderboards that starts the leaderboards screen activity.
 */
package com.tellaro.reverserun;

final class OpenLeaderboardsTask implements Runnable {
    
    public final void run() {
        
        RRGameCenter.openLeaderboardsScreen();
    }
}
