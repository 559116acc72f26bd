/*
 * Opens DepositCardlessResult for a tapped history row. The row's tag holds a position, which
 * selects a request from the activity's requests list. That request is published in
 * AppState.cardlessRequest for the result screen to read, and FROM_HISTORY is set to true on the
 * intent.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.view.View;

import com.galbenia.samanak.activities.cardless.DepositCardlessResult;
import com.galbenia.samanak.util.AppState;

class CardlessHistoryItemClickListener implements android.view.View.OnClickListener {
    final CardlessRequestAdapter2 adapter;

    CardlessHistoryItemClickListener(CardlessRequestAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position set by CardlessRequestAdapter2, turned into text and
        // then parsed back to an index.
        String stringTag = String.valueOf(v.getTag()).toString();

        AppState.cardlessRequest = adapter.activity.requests.get(Integer.parseInt(stringTag));

        Intent i = new Intent(adapter.activity.getApplicationContext(), DepositCardlessResult.class);
        i.putExtra("FROM_HISTORY", true);
        adapter.activity.startActivity(i);
    }
}
