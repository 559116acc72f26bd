/*
 * Passes a row click to the host's onClickItem with the clicked view, whose tag fillValues set to
 * "fullNumber,customerName".
 */
package com.galbenia.samanak.activities;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final DepositGprsAdapter adapter;

    ItemClickListener(DepositGprsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.host.onClickItem(view);
    }
}
