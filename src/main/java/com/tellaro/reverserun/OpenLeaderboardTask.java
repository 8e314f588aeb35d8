package com.tellaro.reverserun;

/**
 * Opens one leaderboard, the global one when isGlobal is set.
 */
final class OpenLeaderboardTask implements Runnable{
    
    private final boolean isGlobal;
    private final int leaderboardMode;
    
    OpenLeaderboardTask(int leaderboardmode, boolean isGlobalScore) {
        
        this.leaderboardMode = leaderboardmode;
        this.isGlobal = isGlobalScore;
    }
    
    public final void run() {
        
        RRGameCenter.openLeaderboardScreen(leaderboardMode, isGlobal);
    }
}
