package com.galbenia.samanak.activities;

import android.content.Intent;
import android.view.View;

import com.galbenia.samanak.util.AppState;

/**
 * Opens the payer transfer result for the row clicked in TransferPayerResultAdapter; the twin of
 * CardlessHistoryItemClickListener.
 */
class TransferPayerItemClickListener implements android.view.View.OnClickListener {
    final TransferPayerResultAdapter adapter;

    TransferPayerItemClickListener(TransferPayerResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the row position in the adapter's (filtered) items.
        String stringTag = String.valueOf(v.getTag());

        // The result screen reads the request from AppState, not from the intent.
        AppState.fundTransferPayerRequest = adapter.items.get(Integer.parseInt(stringTag));

        Intent i = new Intent(adapter.activity.getApplicationContext(), DepositPayerFundTransferResult.class);
        i.putExtra("FROM_HISTORY", true);
        adapter.activity.startActivity(i);
    }
}
