// Stand-in for the Scoreloop client's manager. Its server is not rebuilt: a submitted score is kept
// here, an offline one is held until submitLocalScores, and the registered observer is told of each
// result from the main thread, as an answer from the server would arrive. Its statuses are read by
// RRGameCenter: 2 (submitted) opens the global leaderboard after play, 3 (held locally) the local one.
package com.scoreloop.client.android.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.List;

public final class ScoreloopManagerSingleton {

    private static final int STATUS_SUBMITTED = 2;
    private static final int STATUS_HELD_LOCALLY = 3;

    private static ScoreloopManagerSingleton manager;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Score> submittedScores = new ArrayList<Score>();
    private final List<Score> localScores = new ArrayList<Score>();
    private OnScoreSubmitObserver observer;

    /**
     * The game secret is ignored here, though the Scoreloop client needs it to identify the game.
     */
    public static void init(Context context, String gameSecret) {
        manager = new ScoreloopManagerSingleton();
    }

    public static ScoreloopManagerSingleton get() {
        return manager;
    }

    public static void destroy() {
        manager = null;
    }

    public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
        this.observer = observer;
    }

    public OnScoreSubmitObserver getOnScoreSubmitObserver() {
        return observer;
    }

    public void onGamePlayEnded(Score score, Boolean submitLocallyOnly) {
        final int status;
        if (submitLocallyOnly) {
            localScores.add(score);
            status = STATUS_HELD_LOCALLY;
        } else {
            submittedScores.add(score);
            status = STATUS_SUBMITTED;
        }
        handler.post(new Runnable() {
            public void run() {
                if (observer != null) {
                    observer.onScoreSubmit(status, null);
                }
            }
        });
    }

    /**
     * The continuation runs at once on the calling thread here; the Scoreloop client calls it only
     * after the server answers.
     */
    public void submitLocalScores(Runnable continuation) {
        submittedScores.addAll(localScores);
        localScores.clear();
        if (continuation != null) {
            continuation.run();
        }
    }

    public List<Score> getSubmittedScores() {
        return submittedScores;
    }

    public List<Score> getLocalScores() {
        return localScores;
    }
}
