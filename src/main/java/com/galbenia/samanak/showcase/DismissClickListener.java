/*
 * Hides the showcase on click. ShowcaseBuilder.show sets this listener on the whole overlay, so a
 * tap anywhere on it dismisses.
 */
package com.galbenia.samanak.showcase;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ShowcaseBuilder showcase;

    DismissClickListener(ShowcaseBuilder showcase) {
        super();
        this.showcase = showcase;
    }

    public void onClick(View view) {
        this.showcase.hide();
    }
}
