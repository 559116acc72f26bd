/*
 * Opens the host's account options for the entry at the position captured at bind time, after
 * first setting the host's backEnabled to false.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class ItemDetailClickListener implements View.OnClickListener {

    final DepositGprsAdapter adapter;
    final int position;

    ItemDetailClickListener(DepositGprsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.host.backEnabled = false;
        adapter.host.showAccountOptions(adapter.items.get(position));

    }
}
