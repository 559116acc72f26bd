package com.b.a;

/**
 * Stand-in for the tap-target tour library (served only as an AndroidX build): what happens on
 * the taps of a shown step. Subclasses override what they need.
 */
public class u {
    /** The target was tapped; dismisses the step. */
    public void a(g view) {
        view.b(true);
    }

    /** A tap away from the target; dismisses the step. */
    public void d(g view) {
        view.b(false);
    }

    /** The step was dismissed; userInitiated is true when a tap on the target did it. */
    public void a(g view, boolean userInitiated) {
    }
}
