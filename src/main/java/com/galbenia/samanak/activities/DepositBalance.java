/*
 * Shows the account and balance from AppState.balanceResponse, filled once in onCreate, and
 * returns to MainMenu on either back action.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class DepositBalance extends BaseActivity {

    PersianTextView accountText;
    PersianTextView dateText;
    PersianTextView balanceText;
    PersianTextView realBalanceText;

    private void populateViews(){
        accountText = (PersianTextView) findViewById(R.id.deposit_balance_deposit);
        dateText = (PersianTextView) findViewById(R.id.deposit_balance_date);
        balanceText = (PersianTextView) findViewById(R.id.deposit_balance_balance);
        realBalanceText = (PersianTextView) findViewById(R.id.deposit_real_balance_balance);

        accountText.setText(AppState.balanceResponse.getAccount());
        // Both balance fields show the same getBalance value, formatted with thousands separators.
        balanceText.setText(AppUtils2.formatThousandsSeparator(AppState.balanceResponse.getBalance()));
        realBalanceText.setText(AppUtils2.formatThousandsSeparator(AppState.balanceResponse.getBalance()));
        // The date is the device's current time when the screen is built, not a value from the
        // response.
        dateText.setText(AppUtils2.currentDateTime());
    }

    public void onBackClick(View view) {
        finish();
        startActivity(new Intent(this, MainMenu.class));
    }

    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, MainMenu.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_balance_result);
        // Filling in onCreate only means the fields are not refreshed if the activity resumes
        // later.
        populateViews();
    }
}
