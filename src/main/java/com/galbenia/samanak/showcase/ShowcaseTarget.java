/*
 * Ties one activity view to a ShowcaseBuilder and its own TargetConfig. withFinger registers a
 * one-shot pre-draw listener on the target view, which calls animateFinger once the view is laid
 * out. animateFinger measures the target's visible rectangle on screen, adds a finger image to the
 * shared overlay, and passes both to a FingerPlacementListener.
 */
package com.galbenia.samanak.showcase;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galbenia.samanak.R;

public class ShowcaseTarget {
    private final ShowcaseBuilder showcase;
    final View target;
    final TargetConfig options;
    private final boolean fitsSystemWindows;

    public ShowcaseTarget(ShowcaseBuilder showcase, View target, boolean fitsSystemWindows) {
        super();
        this.showcase = showcase;
        this.target = target;
        this.options = new TargetConfig();
        this.fitsSystemWindows = fitsSystemWindows;
    }

    final void animateFinger(boolean movingLeft) {
        Rect rect = new Rect();
        this.target.getGlobalVisibleRect(rect);
        ImageView imageView = new ImageView(this.target.getContext());
        if (movingLeft) {
            imageView.setImageResource(R.drawable.finger_moving_left);
        } else {
            imageView.setImageResource(R.drawable.finger_moving_right);
        }

        imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        // The listener is registered before the image joins the overlay, so it is in place for the
        // image's first draw.
        imageView.getViewTreeObserver().addOnPreDrawListener(new FingerPlacementListener(this, imageView, movingLeft, rect));
        this.showcase.overlay.addView(imageView);
        this.showcase.overlay.invalidate();
    }

    public ShowcaseBuilder show() {
        return this.showcase.show();
    }

    public TargetOptions withFinger() {
        this.target.getViewTreeObserver().addOnPreDrawListener(new StartFingerListener(this));
        return new TargetOptions(this);
    }
}
