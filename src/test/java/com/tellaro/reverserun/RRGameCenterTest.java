/*
 * Each test builds a resumed ReverseRun and calls RRGameCenter's static entry points as the native
 * side would. The work those calls queue on the main thread then has to run before screens, the
 * dialog or observer callbacks appear. Scores land in the stub ScoreloopManagerSingleton, whose
 * lists and posted statuses the assertions read.
 */
package com.tellaro.reverserun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.PostScoreOverlayActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the Scoreloop screens, score submission and activity results as the native game and
 * Android call them.
 */
@RunWith(RobolectricTestRunner.class)
public class RRGameCenterTest {

    private ReverseRun activity;
    private ShadowActivity shadowActivity;

    /**
     * setup() runs create, start and resume, so every test begins from a live activity.
     */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(ReverseRun.class).setup().get();
        shadowActivity = shadowOf(activity);
    }

    /**
     * Runs every queued main-looper task, including the stub's posted observer callback.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the oldest started intent not yet read and checks its target class. If nothing was
     * started, the intent is null and the test fails at getComponent.
     */
    private Intent nextStarted(Class<?> screen) {
        Intent intent = shadowActivity.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void openScreensStartTheScoreloopActivities() {
        RRGameCenter.openCommunity();
        idle();
        nextStarted(EntryScreenActivity.class);

        RRGameCenter.openLeaderboards();
        idle();
        nextStarted(LeaderboardsScreenActivity.class);

        // Mode 0 on the global board gives no mode extra and leaderboard 3. At 71, mode 2 locally
        // gives mode 2 and leaderboard 0.
        RRGameCenter.openLeaderboard(0, true);
        idle();
        Intent global = nextStarted(LeaderboardsScreenActivity.class);
        assertFalse(global.hasExtra("mode"));
        assertEquals(3, global.getIntExtra("leaderboard", -1));

        RRGameCenter.openLeaderboard(2, false);
        idle();
        Intent local = nextStarted(LeaderboardsScreenActivity.class);
        assertEquals(2, local.getIntExtra("mode", -1));
        assertEquals(0, local.getIntExtra("leaderboard", -1));
    }

    @Test
    public void onlineScoreShowsDialogUntilObserverIsTold() {
        RRGameCenter.submitSore(2, 100, false);
        // Only the first queued task runs, so the dialog is up and the score is recorded while the
        // stub's observer callback still waits.
        shadowOf(Looper.getMainLooper()).runOneTask();

        ProgressDialog dialog = (ProgressDialog) shadowActivity.getDialogById(ReverseRun.DIALOG_POST_SCORE);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.sc_overlay_post_score), shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        Score score = ScoreloopManagerSingleton.get().getSubmittedScores().get(0);
        assertEquals(100.0, score.getResult(), 0);
        assertEquals(Integer.valueOf(2), score.getMode());

        // Running the waiting callback tells the observer, after which the dialog is gone.
        idle();
        assertNull(shadowActivity.getDialogById(ReverseRun.DIALOG_POST_SCORE));
        assertNull(activity.onCreateDialog(ReverseRun.DIALOG_POST_SCORE + 1));
    }

    @Test
    public void offlineScoreIsHeldUntilLocalScoresAreSubmitted() {
        // An offline score stays in the stub's local list: no dialog opens, and the held score has
        // no mode.
        RRGameCenter.submitSore(0, 5, true);
        idle();

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ScoreloopManagerSingleton.get().getSubmittedScores().isEmpty());
        assertNull(ScoreloopManagerSingleton.get().getLocalScores().get(0).getMode());

        // The stub moves held scores at once, so no idle() is needed before checking.
        RRGameCenter.submitLocalScore();
        assertEquals(1, ScoreloopManagerSingleton.get().getSubmittedScores().size());
        assertTrue(ScoreloopManagerSingleton.get().getLocalScores().isEmpty());
    }

    @Test
    public void activityResultsOpenOverlayThenLeaderboardOfLastMode() {
        // The stub will report status 3 once idle() runs.
        RRGameCenter.submitSore(3, 7, true);
        idle();

        // A finished game opens the post-score overlay for result under REQUEST_POST_PLAY.
        activity.onActivityResult(ReverseRun.REQUEST_GAMEPLAY, Activity.RESULT_OK, null);
        Intent overlay = nextStarted(PostScoreOverlayActivity.class);
        assertEquals(ReverseRun.REQUEST_POST_PLAY, shadowActivity.getNextStartedActivityForResult().requestCode);

        // receiveResult hands the overlay's result to onActivityResult. After status 3 that opens
        // the local board: mode 3, leaderboard 0.
        shadowActivity.receiveResult(overlay, Activity.RESULT_OK, null);
        Intent leaderboard = nextStarted(LeaderboardsScreenActivity.class);
        assertEquals(3, leaderboard.getIntExtra("mode", -1));
        assertEquals(0, leaderboard.getIntExtra("leaderboard", -1));

        // An online score reports status 2, so the next post-play result opens leaderboard 3.
        RRGameCenter.submitSore(3, 8, false);
        idle();
        activity.onActivityResult(ReverseRun.REQUEST_POST_PLAY, Activity.RESULT_OK, null);
        assertEquals(3, nextStarted(LeaderboardsScreenActivity.class).getIntExtra("leaderboard", -1));

        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertNull(shadowActivity.getNextStartedActivity());
    }
}
