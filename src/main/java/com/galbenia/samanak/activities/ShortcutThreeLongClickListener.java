/*
 * Long-click listener that asks MainMenu to show the remove-shortcut snackbar for slot 3;
 * returning true marks the press handled.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class ShortcutThreeLongClickListener implements View.OnLongClickListener {
    final MainMenu menu;

    ShortcutThreeLongClickListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onLongClick(View view) {
        menu.showRemoveShortcutSnackbar(view, (byte) 3);
        return true;
    }
}
