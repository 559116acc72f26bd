/*
 * Offers two cheque services. Each handler stores a status code (7 or 6) in AppState and then
 * opens a deposit list: ListDepositGprs with a noShowTotalAmount extra of 1 when notifications are
 * enabled, and ListDeposit otherwise.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AppState;

public class DepositCheque extends BaseActivity {

    public void onHot(View view) {
        AppState.statusCode = 7;
        openListDeposit();
    }

    public void onInfo(View view) {
        AppState.statusCode = 6;
        openListDeposit();
    }

    /**
     * Callers set AppState.statusCode first, so it is already in place when the list screen is
     * started.
     */
    private void openListDeposit() {
        if (SamanakApplication.isNotificationsEnabled()) {
            Bundle extras = new Bundle();

            extras.putShort("noShowTotalAmount", (short) 1);
            Intent intent = new Intent(this, ListDepositGprs.class);
            intent.putExtras(extras);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, ListDeposit.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cheque_services);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DepositServices.class));
    }
}
