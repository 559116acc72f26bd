/*
 * Calls togglePin for the position captured when fillValues bound the row, so that row's star pins
 * or unpins its entry.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class TogglePinClickListener implements View.OnClickListener {
    final DepositGprsAdapter adapter;
    final int position;

    TogglePinClickListener(DepositGprsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.togglePin(position);
    }

}
