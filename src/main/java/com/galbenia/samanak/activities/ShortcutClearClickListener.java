/*
 * Removes one of MainMenu's three saved shortcuts, stored as JSON strings under shortcut1 to
 * shortcut3, and redraws them. Later non-empty shortcuts move up one slot. After the commit, all
 * three strings are read back, parsed into HighlightStyle with Gson and passed to showShortcuts.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.model.HighlightStyle;

class ShortcutClearClickListener implements View.OnClickListener {
    final MainMenu menu;
    final byte slot;

    ShortcutClearClickListener(MainMenu menu, byte slot) {
        this.menu = menu;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        // shortcut2 and shortcut3 are read before any change because the editor overwrites those
        // keys below.
        String shortcut2 = menu.prefs.getString("shortcut2", "");
        String shortcut3 = menu.prefs.getString("shortcut3", "");
        // Remove the shortcut in the given slot and shift the later ones forward
        if (slot == 1) {
            // With A, B, C stored, clearing slot 1 leaves B, C and an empty slot 3; with only A
            // and B it leaves B and an empty slot 2.
            menu.prefsEditor.putString("shortcut1", "");
            if (!shortcut2.equals("")) {
                menu.prefsEditor.putString("shortcut2", "");
                menu.prefsEditor.putString("shortcut1", shortcut2);
            }
            if (!shortcut3.equals("")) {
                menu.prefsEditor.putString("shortcut3", "");
                menu.prefsEditor.putString("shortcut2", shortcut3);
            }
            // commit writes synchronously, so the reads further down see the new values.
            menu.prefsEditor.commit();
        } else if (slot == 2) {
            // With A, B, C stored, clearing slot 2 leaves A, C and an empty slot 3.
            menu.prefsEditor.putString("shortcut2", "");
            if (!shortcut3.equals("")) {
                menu.prefsEditor.putString("shortcut2", shortcut3);
            }
            menu.prefsEditor.putString("shortcut3", "");
            menu.prefsEditor.commit();
        } else if (slot == 3) {
            menu.prefsEditor.putString("shortcut3", "");
            menu.prefsEditor.commit();
        }
        String shortcut1 = menu.prefs.getString("shortcut1", "");
        shortcut2 = menu.prefs.getString("shortcut2", "");
        shortcut3 = menu.prefs.getString("shortcut3", "");

        // Gson returns null for an empty string, so an empty slot reaches showShortcuts as null.
        HighlightStyle shortcutOne = menu.gson.fromJson(shortcut1, HighlightStyle.class);
        HighlightStyle shortcutTwo = menu.gson.fromJson(shortcut2, HighlightStyle.class);
        HighlightStyle shortcutThree = menu.gson.fromJson(shortcut3, HighlightStyle.class);

        menu.showShortcuts(shortcutOne, shortcutTwo, shortcutThree);
    }
}
