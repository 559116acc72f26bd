/*
 * Long-click listener that asks MainMenu to show the remove-shortcut snackbar for slot 1;
 * returning true marks the press handled.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class ShortcutOneLongClickListener implements View.OnLongClickListener {
    final MainMenu menu;

    ShortcutOneLongClickListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onLongClick(View view) {
        menu.showRemoveShortcutSnackbar(view, (byte) 1);
        return true;
    }
}
