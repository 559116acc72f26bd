/*
 * Shows the menu of services that can be used without logging in, and sends each button to its
 * screen. Bill payment, payment history, Sheba and gift card each start a new activity. The
 * exchange-rate button instead builds an ExchangeRequestDTO and passes its string form to
 * AppUtils2.sendOrQueueRequest. The handlers are public methods that take a View, and no listener
 * is set for them in this class.
 */
package com.galbenia.samanak.activities.nologin.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.activities.nologin.giftCard.GiftCardNoLogin;
import com.galbenia.samanak.activities.nologin.sheba.ShebaNoLogin;
import com.galbenia.samanak.dto.ExchangeRequestDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.util.AppUtils2;

public class BillNoLoginServices extends ThemeActivity {

    ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // Starts Login without calling super or finish, so this screen is not closed and stays in
        // the back stack below Login.
        startActivity(new Intent(this, Login.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_services_without_login);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
    }

    public void onBillPayment(View v) {
        startActivity(new Intent(this, BillPaymentNoLogin.class));
    }

    public void onBillPaymentHistory(View v) {
        startActivity(new Intent(this, HistoryNoLoginServices.class));
    }

    public void onSheba(View v) {
        startActivity(new Intent(this, ShebaNoLogin.class));
    }

    public void onGiftCard(View v) {
        startActivity(new Intent(this, GiftCardNoLogin.class));
    }


    public void onExchangeRate(View v) {
        // A request is built and sent only when SamanakApplication.isNotificationsEnabled returns
        // true. Otherwise a dialog says the service is not available this way, and nothing is
        // sent.
        if(SamanakApplication.isNotificationsEnabled()) {
            ExchangeRequestDTO exchangeRequest = new ExchangeRequestDTO();
            // Only the command byte is set before toString turns the request into the message
            // text.
            exchangeRequest.setCommand((byte) 0x50);
            // The progress bar is shown before sending and hidden again only when
            // sendOrQueueRequest reports failure; on success it stays visible.
            progressBar.setVisibility(View.VISIBLE);
            if (!AppUtils2.sendOrQueueRequest(this, exchangeRequest.toString(), false, false)) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
        else {
            new MessageDialog(this, "این خدمت در بستر پیامک فعال نمی باشد.").show();
        }

    }


}
