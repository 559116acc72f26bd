package com.galbenia.samanak.showcase;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Ends hide(): once the overlay has faded out it is taken out of the layout, so it no longer
 * catches taps, and the showcase listener, if one is set, hears of the dismissal.
 */
class HideAnimationListener implements ViewPropertyAnimatorListener {
    final ShowcaseBuilder showcase;

    HideAnimationListener(ShowcaseBuilder showcase) {
        super();
        this.showcase = showcase;
    }

    public void onAnimationStart(View view) {
    }

    public void onAnimationEnd(View view) {
        this.showcase.overlay.setVisibility(View.GONE);
        if (this.showcase.listener != null) {
            this.showcase.listener.onDismiss();
        }
    }

    public void onAnimationCancel(View view) {
    }
}
