package com.galbenia.samanak.activities;

import android.view.View;

/**
 * Asks the host to offer camera or gallery for the picture of the row at the position captured
 * when it was created.
 */
class RemoveItemClickListener implements View.OnClickListener {
    final DepositGprsAdapter adapter;
    final int position;

    RemoveItemClickListener(DepositGprsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.host.showPicModeSelector(position);
    }
}
