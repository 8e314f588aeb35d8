/*
 * Wraps the Scoreloop manager through one shared instance, made by initializeWithContext, which
 * remembers the last game mode and submit status. The static open and submit methods only post
 * tasks to ReverseRun.mainActivity.mainHandler, and those tasks call back into the package-private
 * methods that start Scoreloop activities. A score goes to reportGameEnd, then onScoreSubmit
 * stores the status and removes the progress dialog, then handleActivityResult chains the
 * post-score overlay and a leaderboard. ReverseRun registers the observer in onResume and clears
 * it in onPause.
 */
package com.tellaro.reverserun;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.PostScoreOverlayActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class RRGameCenter implements OnScoreSubmitObserver {

    /**
     * Mode of the last reported game, reused to open the leaderboard after the overlay.
     */
    private int gameMode;
    /**
     * Status from the last onScoreSubmit, which handleActivityResult compares with 4 and 2.
     */
    private int scoreState;
    
    private static RRGameCenter _defaultInstance = null;
    
    /*
     * Global Factory Methods
     */

    public static RRGameCenter get() {
        
        // Null until initializeWithContext runs from RRApplication.onCreate.
        return _defaultInstance;
    }
    
    public static void finish() {
        
        ScoreloopManagerSingleton.destroy();
    }
     
    public static void initializeWithContext(Context context) { 
        
        // Repeat calls keep the existing instance but still call init again.
        if (_defaultInstance == null) {
            _defaultInstance = new RRGameCenter();
        }
        
        ScoreloopManagerSingleton.init(context, "8M/x6NybumRDm3ckilMJfeo0ftXVncONujd9mY/oZwIE0D45tB6zSA==");
    }
 
    public static void submitLocalScore() {
        
        ScoreloopManagerSingleton.get().submitLocalScores(null);
    }
    
    public static void openCommunity() {
        
        // Posting lets callers on any thread open screens, because the task runs on the thread
        // that created mainHandler.
        ReverseRun.mainActivity.mainHandler.post(new OpenCommunityTask());
    }
 
    public static void openLeaderboards() {
        
        ReverseRun.mainActivity.mainHandler.post(new OpenLeaderboardsTask());
    }
    
    public static void openLeaderboard(int mode, boolean globalScore) {
        
        ReverseRun.mainActivity.mainHandler.post(new OpenLeaderboardTask(mode, globalScore));
    }
 
    public static void submitSore(int mode, int score, boolean localSubmit) {
        
        // localSubmit reaches reportGameEnd as offline, so true skips the progress dialog.
        ReverseRun.mainActivity.mainHandler.post(new SubmitScoreTask(mode, score, localSubmit));
    }

    static void clearScoreObserver() {
        
        ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(null);
    }
  
    static void openEntryScreen() {
        
        Intent intent = new Intent(ReverseRun.mainActivity, EntryScreenActivity.class);
        ReverseRun.mainActivity.startActivity(intent);
    }
    
    static void openLeaderboardsScreen() {
        
        Intent intent = new Intent(ReverseRun.mainActivity, LeaderboardsScreenActivity.class);
        
        ReverseRun.mainActivity.startActivity(intent);
    }
    
    static void openLeaderboardScreen(int mode, boolean isGlobal) {
        
        Intent intent = new Intent(ReverseRun.mainActivity, LeaderboardsScreenActivity.class);
        
        // Mode 0 adds no extra, which matches reportGameEnd, since it also sets a score mode only
        // when the mode is nonzero.
        if (mode != 0) {
            intent.putExtra("mode", mode);
        }

        intent.putExtra("leaderboard", isGlobal? 3 : 0);
        
        ReverseRun.mainActivity.startActivity(intent);
    }
    
    static Dialog createProgressDialog(int dialogId) {
        
        ProgressDialog progressDialog = null;
        // Only DIALOG_POST_SCORE is built here, and it cannot be cancelled, so it stays until
        // onScoreSubmit removes it. Any other id yields null.
        if (dialogId == ReverseRun.DIALOG_POST_SCORE ) {
            
            progressDialog = new ProgressDialog(ReverseRun.mainActivity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(ReverseRun.mainActivity.getString(R.string.sc_overlay_post_score));
        }
        return progressDialog;
    }
  
    /**
     * Returns false for request codes it does not own, so ReverseRun passes them to the
     * superclass.
     */
    final boolean handleActivityResult(int requestCode) {
        
        boolean handled = true;
        
        switch (requestCode) {
        
            case ReverseRun.REQUEST_GAMEPLAY: {
                // Status 4 skips the post-score overlay. Any other status, including the initial
                // 0, starts the overlay, and its result returns as REQUEST_POST_PLAY.
                if (scoreState != 4) {
                    Intent intent = new Intent(ReverseRun.mainActivity, PostScoreOverlayActivity.class);
                    ReverseRun.mainActivity.startActivityForResult(intent, ReverseRun.REQUEST_POST_PLAY);
                }
                break;
            }
        
            case ReverseRun.REQUEST_POST_PLAY: {
                // For example, mode 1 with status 2 opens the leaderboard with extras mode 1 and
                // leaderboard 3.
                openLeaderboardScreen(this.gameMode, (2 == scoreState));
                break;
            }
            
            default: {
                handled =  false;
            }
        }
        return handled;
      }
    
    final void registerScoreObserver() {
        
        ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
    }
    
    final void reportGameEnd(int gameMode, int score, boolean offline) {
        
        this.gameMode = gameMode;
        // Only online submissions show the progress dialog that onScoreSubmit later removes.
        if (!offline) {
            ReverseRun.mainActivity.showDialog(ReverseRun.DIALOG_POST_SCORE);
        }
        Score scoreEntry = new Score(Double.valueOf(score), null);
        if (gameMode != 0) {
            scoreEntry.setMode(gameMode);
        }
        ScoreloopManagerSingleton.get().onGamePlayEnded(scoreEntry, offline);
    }
    
    /**
     * Keeps the status for handleActivityResult and removes the post-score dialog.
     */
    public void onScoreSubmit(int status, Exception error) {
        
        scoreState = status;
        ReverseRun.mainActivity.removeDialog(ReverseRun.DIALOG_POST_SCORE);
    }
}
