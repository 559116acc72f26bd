/*
 * Long-click listener that asks MainMenu to show the remove-shortcut snackbar for slot 2;
 * returning true marks the press handled.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class ShortcutTwoLongClickListener implements View.OnLongClickListener {
    final MainMenu menu;

    ShortcutTwoLongClickListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onLongClick(View view) {
        menu.showRemoveShortcutSnackbar(view, (byte) 2);
        return true;
    }
}
