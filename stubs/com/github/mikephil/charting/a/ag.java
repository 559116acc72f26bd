package com.github.mikephil.charting.a;

import android.animation.TimeInterpolator;

/**
 * Stand-in for the pie chart library that no registry serves: the easing curves an animation of
 * the chart can follow.
 */
public enum ag implements TimeInterpolator {
    /** Speeds up over the first half and slows down over the second (quadratic). */
    EaseInOutQuad;

    @Override
    public float getInterpolation(float t) {
        return t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
    }
}
