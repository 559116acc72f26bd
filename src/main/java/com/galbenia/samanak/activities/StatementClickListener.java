/*
 * Click listener that calls exitApp on its DepositStatement, whichever view was clicked.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class StatementClickListener implements View.OnClickListener {

    final DepositStatement statement;

    StatementClickListener(DepositStatement statement) {
        this.statement = statement;
    }

    @Override
    public void onClick(View v) {
        statement.exitApp();
    }
}
