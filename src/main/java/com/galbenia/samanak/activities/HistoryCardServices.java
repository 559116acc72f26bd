/*
 * Menu screen for card transaction history, where each of the three click handlers opens one
 * history list screen. Back navigation leads to the card services screen.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;

public class HistoryCardServices extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_card_services);
    }


    public void onCardFundClick(View v) {
        Intent i = new Intent(HistoryCardServices.this, HistoryCardFundTransfer.class);
        startActivity(i);
    }

    public void onCardDepositClick(View v) {
        Intent i = new Intent(HistoryCardServices.this, HistoryCardDepositFundTransfer.class);
        startActivity(i);
    }

    public void onBillClick(View v) {
        Intent i = new Intent(HistoryCardServices.this, HistoryCardBillPayment.class);
        startActivity(i);
    }

    /**
     * Back starts CardServices without calling finish, so this screen stays under it on the task
     * stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, CardServices.class));
    }
}
