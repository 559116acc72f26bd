package com.galbenia.samanak.util.state;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Keeps the card lists' open rows (by card key) across a configuration change: the adapter saves
 * them into the activity's state and reads them back when the activity is restored.
 */
public class CardStateHelper {

    private static final String OPEN_CARDS = "card_state_open_cards";

    private final ArrayList<String> openCards = new ArrayList<>();

    public void saveState(Bundle outState) {
        outState.putStringArrayList(OPEN_CARDS, openCards);
    }

    /**
     * A bundle saved without this key leaves the current state as it is.
     */
    public void restoreState(Bundle savedInstanceState) {
        ArrayList<String> saved = savedInstanceState.getStringArrayList(OPEN_CARDS);
        if (saved != null) {
            openCards.clear();
            openCards.addAll(saved);
        }
    }
}
