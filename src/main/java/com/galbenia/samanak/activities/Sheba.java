/*
 * Result screen that shows AppState.mobileNumber and the value AppUtils2.buildIbanCode derives
 * from it, with two ways back to MainMenu.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class Sheba extends BaseActivity {
    PersianTextView shebaText;
    PersianTextView depositText;

    /**
     * Starts MainMenu before finishing and sets no flags, unlike hardware back below, which
     * finishes first and uses FLAG_ACTIVITY_CLEAR_TOP.
     */
    public void onBackClick(final View view) {

        Intent i = new Intent(this, MainMenu.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(this, MainMenu.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.deposit_shaba_result);

        // Both views are looked up only after setContentView, which is when findViewById can find
        // them.
        depositText = (PersianTextView) findViewById(R.id.deposit_shaba_deposit);
        shebaText = (PersianTextView) findViewById(R.id.deposit_shaba_shaba);

        // Both fields come from AppState.mobileNumber. The second is passed through
        // AppUtils2.buildIbanCode.
        depositText.setText(AppState.mobileNumber);
        shebaText.setText(AppUtils2.buildIbanCode(AppState.mobileNumber));
    }
}
