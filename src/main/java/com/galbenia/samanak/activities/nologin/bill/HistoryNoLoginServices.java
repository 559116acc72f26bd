/*
 * Menu of history screens that can be used without logging in: one button opens the bill payment
 * history and the other opens the gift card history. Back starts BillNoLoginServices without
 * finishing this screen, so this screen stays on the stack.
 */
package com.galbenia.samanak.activities.nologin.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.activities.nologin.giftCard.HistoryGiftCardNoLogin;

public class HistoryNoLoginServices extends ThemeActivity {

    ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, BillNoLoginServices.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_services_without_login);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
    }

    public void onBillPaymentHistory(View v) {
        startActivity(new Intent(this, HistoryBillPaymentNoLogin.class));
    }

    public void onGiftCard(View v) {
        startActivity(new Intent(this, HistoryGiftCardNoLogin.class));

    }

}
