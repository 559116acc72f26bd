/*
 * Snackbar action that tries to create a shortcut for the long-pressed view and reports the
 * outcome in a new snackbar.
 */
package com.galbenia.samanak.activities;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.galbenia.samanak.R;

class ShortcutConfirmListener implements View.OnClickListener {

    final ShortcutLongClickListener listener;
    final View view;

    ShortcutConfirmListener(ShortcutLongClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // There are three outcomes. If prepareShortcut is false, duplicate_shortcut is shown.
        // Otherwise, if saveShortcut is true, shortcut_created is shown briefly; if it is false,
        // limited_shortcut is shown for longer. Messages are anchored to the clicked action view
        // v, not to the stored view.
        if (listener.activity.prepareShortcut(view))
            if (listener.activity.saveShortcut())
                Snackbar.make(v, listener.activity.getResources().getText(R.string.shortcut_created), Snackbar.LENGTH_SHORT).show();
            else
                Snackbar.make(v, listener.activity.getResources().getText(R.string.limited_shortcut), Snackbar.LENGTH_LONG).show();
        else
            Snackbar.make(v, listener.activity.getResources().getText(R.string.duplicate_shortcut), Snackbar.LENGTH_LONG).show();
    }
}
