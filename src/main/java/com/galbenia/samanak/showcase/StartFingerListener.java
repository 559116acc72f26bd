/*
 * Starts the finger hint on the target's first pre-draw, passing true for the left-moving image.
 * It then removes itself and cancels that pass, so it runs once.
 */
package com.galbenia.samanak.showcase;

import android.view.ViewTreeObserver;

class StartFingerListener implements ViewTreeObserver.OnPreDrawListener {
    final ShowcaseTarget target;

    StartFingerListener(ShowcaseTarget target) {
        super();
        this.target = target;
    }

    public boolean onPreDraw() {
        this.target.animateFinger(true);
        this.target.target.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
