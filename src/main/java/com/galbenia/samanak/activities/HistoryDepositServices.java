/*
 * Menu screen for deposit transaction history, where each click handler opens one deposit history
 * list screen. The cardless entry is a shimmer text view drawn in a font loaded from the app's
 * assets. Back navigation closes this menu and opens the deposit services screen.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.romainpiel.shimmer.ShimmerTextView;
import com.galbenia.samanak.R;

public class HistoryDepositServices extends BaseActivity {

    ShimmerTextView cardLessIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_deposit_services);

        // The icon text comes from R.string.ic_cardLess and is drawn with the typeface loaded from
        // fonts/saman.ttf. Typeface.createFromAsset throws a RuntimeException if that asset cannot
        // be read, and onCreate would then fail.
        cardLessIcon = (ShimmerTextView) findViewById(R.id.ic_cardLess);
        cardLessIcon.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/saman.ttf"));
        cardLessIcon.setText(getResources().getString(R.string.ic_cardLess));




    }


    /**
     * None of the click handlers reads its View argument. Each one only starts its history screen
     * and leaves this menu on the stack.
     */
    public void onFundTransferClick(View v) {
        Intent i = new Intent(HistoryDepositServices.this, HistoryDepositFundTransfer.class);
        startActivity(i);
    }


    public void onBillPaymentClick(View v) {
        Intent i = new Intent(HistoryDepositServices.this, HistoryDepositBillPayment.class);
        startActivity(i);
    }

    public void onChargeClick(View v) {
        Intent i = new Intent(HistoryDepositServices.this, HistoryDepositCharge.class);
        startActivity(i);
    }

    public void onCardlessClick(View v) {
        Intent i = new Intent(HistoryDepositServices.this, HistoryDepositCardLess.class);
        startActivity(i);
    }

    public void onFundTransferPayerClick(View v) {
        Intent i = new Intent(HistoryDepositServices.this, HistoryDepositTransferPayer.class);
        startActivity(i);
    }





    public void onAchFundTransferClick(View v) {
        Intent i = new Intent(HistoryDepositServices.this, HistoryDepositAchFundTransfer.class);
        startActivity(i);
    }



    @Override
    public void onBackPressed() {
        // Finishes first and then starts DepositServices, so this menu is dropped from the stack
        // instead of staying under the new screen.
        finish();
        startActivity(new Intent(this, DepositServices.class));
    }

    public void onPhoneFundTransferClick(View v) {
        Intent i = new Intent(HistoryDepositServices.this, HistoryDepositPhoneFundTransfer.class);
        startActivity(i);
    }
}
