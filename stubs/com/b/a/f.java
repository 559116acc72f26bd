package com.b.a;

import android.view.View;

/**
 * Stand-in for the tap-target tour library (served only as an AndroidX build, and this app uses
 * the support library): the target of one tour step, a view with a title and a description, and
 * how the step looks. Colour and size arguments are resource ids.
 */
public class f {
    final View view;
    final CharSequence title;
    final CharSequence description;
    boolean cancelable = true;
    boolean drawShadow;
    boolean transparentTarget;
    int textSizeRes;
    int outerColorRes;
    int targetColorRes;
    int textColorRes;
    float outerAlpha = 0.96f;

    private f(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static f a(View view, CharSequence title, CharSequence description) {
        return new f(view, title, description);
    }

    /** Whether a tap away from the target is passed on (u.d) instead of ignored. */
    public f a(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Whether the text casts a shadow. */
    public f b(boolean drawShadow) {
        this.drawShadow = drawShadow;
        return this;
    }

    /** Whether the circle behind the target is left unfilled. */
    public f c(boolean transparentTarget) {
        this.transparentTarget = transparentTarget;
        return this;
    }

    /** Text size, a dimension resource. */
    public f d(int dimenRes) {
        textSizeRes = dimenRes;
        return this;
    }

    /** Colour of the overlay, a colour resource. */
    public f a(int colorRes) {
        outerColorRes = colorRes;
        return this;
    }

    /** Colour of the circle behind the target, a colour resource. */
    public f b(int colorRes) {
        targetColorRes = colorRes;
        return this;
    }

    /** Colour of the text, a colour resource. */
    public f c(int colorRes) {
        textColorRes = colorRes;
        return this;
    }

    /** Opacity of the overlay, 0 to 1. */
    public f a(float alpha) {
        outerAlpha = alpha;
        return this;
    }
}
