/*
 * Menu for NFC card services: it shows an optional toast passed in by the caller, opens NFC card
 * registration, or opens the registered-card list in pay-selection mode; back goes to
 * CardServices.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.swip.RegisteredCardActivity;
import com.galbenia.samanak.util.AppState;

public class NFCServices extends BaseActivity {

    public NFCServices() {
        super();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfc_services);
        // The "toast" extra is shown only when it is present and non-empty; an absent extra or an
        // empty string shows nothing.
        if (getIntent().getStringExtra("toast") != null && !getIntent().getStringExtra("toast").equals("")) {
            Toast.makeText(this, getIntent().getStringExtra("toast"), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onBackPressed() {
        final Intent mainIntetn = new Intent(this, CardServices.class);
        startActivity(mainIntetn);

    }

    public void onCardRegistration(final View view) {
        startActivity(new Intent(this, NFCRegisterServices.class));
    }

    public void onCardSelectForPay(final View view) {

        final Intent intetn = new Intent(this, RegisteredCardActivity.class);
        // Code 51 is written to the shared AppState before launch, together with the
        // "selectCardForPay" mode string and a "forpay" flag of true.
        AppState.statusCode = 51;
        intetn.putExtra("mode", "selectCardForPay");
        intetn.putExtra("forpay", true);
        startActivity(intetn);
    }


}
