/*
 * Steps back one statement page on click, but only when AppState.stepIndex is above zero.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.util.AppState;

class StatementSyncListener implements View.OnClickListener {

    final DepositStatement statement;

    StatementSyncListener(DepositStatement statement) {
        this.statement = statement;
    }

    @Override
    public void onClick(View v) {
        if (AppState.stepIndex > 0) {
            statement.loadPreviousPage();
            // Setting pending lets the next StatementRetryListener click load a page without
            // checking the total.
            statement.pending = true;
        }
    }
}
