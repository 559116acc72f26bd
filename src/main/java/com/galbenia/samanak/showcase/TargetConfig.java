/*
 * Per-target finger settings read by FingerPlacementListener. The defaults animate with no start
 * delay and a 300 ms duration.
 */
package com.galbenia.samanak.showcase;

class TargetConfig {
    boolean animate;
    private boolean finished;
    Integer startDelay;
    Integer duration;

    TargetConfig() {
        super();
        this.animate = true;
        this.finished = false;
        this.startDelay = 0;
        this.duration = 300;
    }
}
