// Stand-in for the Scoreloop client's observer, told the outcome of each score submission.
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {

    void onScoreSubmit(int status, Exception error);
}
