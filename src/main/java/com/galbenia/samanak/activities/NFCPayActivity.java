/*
 * NFC payment screen: it shows the POS animation drawable and starts POSApduService, passing on
 * the "token" extra it was launched with under the "current_token" key.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.services.POSApduService;

public class NFCPayActivity extends BaseActivity {

    SharedPreferences registeredCardPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfc_pay);

        registeredCardPrefs = getSharedPreferences("registeredCardPref", Context.MODE_PRIVATE);

        // Set POS GIF
        ImageView posGIFImage = (ImageView) findViewById(R.id.pos_gif);
        posGIFImage.setBackgroundResource(R.drawable.rr);

        // Read token
        Intent getIntent = getIntent();
        // A missing "token" extra gives null, and null is passed on to the service.
        String message = getIntent.getStringExtra("token");

        // Intent to POSAPDU Service
        Intent serviceIntent = new Intent(NFCPayActivity.this, POSApduService.class);
        serviceIntent.putExtra("current_token", message);
        // Started from onCreate, so each time this screen is created the service gets the token it
        // was opened with.
        startService(serviceIntent);
    }
}
