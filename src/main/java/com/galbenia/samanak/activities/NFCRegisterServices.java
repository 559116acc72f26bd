/*
 * Offers two ways to register a card for NFC: one handler opens the other-bank registration form,
 * the other opens the card list in NFC selection mode. Back always leads to the NFC services menu.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.swip.CardRecyclerActivity;
import com.galbenia.samanak.util.AppState;

public class NFCRegisterServices extends BaseActivity {

    public NFCRegisterServices() {
        super();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfc_register_services);
    }

    @Override
    public void onBackPressed() {
        // Back opens NFCServices without calling finish or super.onBackPressed.
        final Intent mainIntetn = new Intent(this, NFCServices.class);
        startActivity(mainIntetn);

    }

    public void goRegisterform(final View v) {
        final Intent intetn = new Intent(this, RegisterOtherBank.class);
        startActivity(intetn);
    }

    public void onSamanCardRegistration(final View view) {
        final Intent intetn = new Intent(this, CardRecyclerActivity.class);
        // The shared AppState.statusCode (50) and the "selectNFCForCard" mode extra both mark this
        // launch. The status code is global, so it stays set after this screen is left.
        AppState.statusCode = 50;
        intetn.putExtra("mode", "selectNFCForCard");
        startActivity(intetn);

    }


}
