// Stand-in for the Scoreloop client's Score: keeps its result and mode.
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {

    private final Double result;
    private Integer mode;

    /**
     * Drops the context, which Scoreloop's Score keeps.
     */
    public Score(Double result, Map<String, Object> context) {
        this.result = result;
    }

    public Double getResult() {
        return result;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }
}
