package com.tellaro.reverserun;

/**
 * Opens one leaderboard. filtered holds the isGlobalScore argument and is passed on as isGlobal.
 */
final class OpenLeaderboardTask implements Runnable{
    
    private final boolean filtered;
    private final int leaderboardMode;
    
    OpenLeaderboardTask(int leaderboardmode, boolean isGlobalScore) {
        
        this.leaderboardMode = leaderboardmode;
        this.filtered = isGlobalScore;
    }
    
    public final void run() {
        
        RRGameCenter.get().openLeaderboardScreen(leaderboardMode, filtered);
    }
}
