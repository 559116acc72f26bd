/*
 * Requests the next statement page on click, gated by the statement's pending flag or the last
 * response's total.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.util.AppState;

class StatementRetryListener implements View.OnClickListener {

    final DepositStatement statement;

    StatementRetryListener(DepositStatement statement) {
        this.statement = statement;
    }

    @Override
    public void onClick(View v) {
        // If pending was set, it is cleared first and a page is loaded. Otherwise a page loads
        // only when AppState.statementResponse reports a positive total record count.
        if (statement.pending) {
            statement.pending = false;
            statement.loadNextPage();
        } else if (AppState.statementResponse.getTotalRecord() != 0 && AppState.statementResponse.getTotalRecord() > 0)
            statement.loadNextPage();
    }
}
