/*
 * Sets the start position of the finger image that ShowcaseTarget.animateFinger adds to the
 * overlay. It reads display metrics through ShowcaseBuilder's static context and the animate,
 * delay and duration values from the target's TargetConfig. It depends on the image having been
 * registered before it joins the overlay.
 */
package com.galbenia.samanak.showcase;

import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

class FingerPlacementListener implements ViewTreeObserver.OnPreDrawListener {
    final ShowcaseTarget target;
    final ImageView finger;
    final boolean movingLeft;
    final Rect targetRect;

    FingerPlacementListener(ShowcaseTarget target, ImageView finger, boolean movingLeft, Rect targetRect) {
        super();
        this.target = target;
        this.finger = finger;
        this.movingLeft = movingLeft;
        this.targetRect = targetRect;
    }

    // Places the finger image once and optionally slides it towards the target, then stops listening
    public boolean onPreDraw() {
        float targetX;
        // The start point is the display size divided by 2.70 on each axis: a 1080 by 1920 display
        // puts the finger at x 400 and y about 711.
        float fingerX = (float) (ShowcaseBuilder.appContext.getResources().getDisplayMetrics().widthPixels / 2.70);
        float fingerY = (float) (ShowcaseBuilder.appContext.getResources().getDisplayMetrics().heightPixels / 2.70);
        ViewCompat.setTranslationY(this.finger, fingerY);
        ViewCompat.setTranslationX(this.finger, fingerX);
        if (this.target.options.animate) {

            if (this.movingLeft) {
                targetX = ((float) this.targetRect.left);
            } else {
                // Moving right ends at 70% of the target's width: a target whose left edge is 100
                // and whose width is 200 ends at 240.
                targetX = ((float) this.targetRect.left) + this.targetRect.width() * 0.7f;
            }

            // A null delay or duration falls back to 500 or 600 ms; TargetConfig starts them at 0
            // and 300.
            ViewCompat.animate(this.finger).translationX(targetX).setStartDelay((this.target.options.startDelay != null) ? this.target.options.startDelay.intValue() : 500L).setDuration((this.target.options.duration != null) ? this.target.options.duration.intValue() : 600L).setInterpolator(new DecelerateInterpolator());

        }

        this.finger.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false cancels the current draw pass, so the finger is not drawn once at its
        // old position.
        return false;
    }
}
