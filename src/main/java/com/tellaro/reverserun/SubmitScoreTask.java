/*
 * Runnable posted by RRGameCenter.submitSore that reports a finished game to the shared instance,
 * with localOnly becoming reportGameEnd's offline flag.
 */
package com.tellaro.reverserun;

final class SubmitScoreTask implements Runnable {
    
    private final int mode, score;
    private final boolean localOnly;
    
    SubmitScoreTask(int mode, int score, boolean localOnly) {
        
        this.mode = mode;
        this.score = score;
        this.localOnly = localOnly;
    }
    
    public final void run() {
        
        RRGameCenter.get().reportGameEnd(mode, score, localOnly);
    }
}
