/*
 * Click listener that opens the MainMenu screen named by the bound shortcut, passing its getHint
 * value to openScreen.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.model.HighlightStyle;

class ShortcutClickListenerTwo implements View.OnClickListener {
    final MainMenu menu;
    final HighlightStyle shortcut;

    ShortcutClickListenerTwo(MainMenu menu, HighlightStyle shortcut) {
        this.menu = menu;
        this.shortcut = shortcut;
    }

    @Override
    public void onClick(View view) {
        menu.openScreen(shortcut.getHint());
    }
}
