package com.github.mikephil.charting.f;

import android.view.MotionEvent;

/** Stand-in for the pie chart library that no registry serves: gestures on the chart. */
public interface c {
    /** A touch on the chart began; gesture is NONE at that point. */
    void a(MotionEvent me, b_2 gesture);

    /** A touch ended; gesture is the last one recognised. */
    void b(MotionEvent me, b_2 gesture);

    /** The chart was long-pressed. */
    void a(MotionEvent me);

    /** The chart was double-tapped. */
    void b(MotionEvent me);
}
