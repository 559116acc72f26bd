/*
 * Shows the debit statement stored in AppState.debitStatementResponse. onCreate inflates the
 * layout and then calls loadBalances, which binds four text views and fills them with the account
 * number, the first pay date, the balance and the pay respite date. Both back actions close the
 * screen and open MainMenu.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class DebitCardBalance extends BaseActivity {

    PersianTextView depositAccountText;
    PersianTextView realBalanceText;
    PersianTextView firstPayDateText;
    PersianTextView payRespiteText;

    private void loadBalances() {

        depositAccountText = (PersianTextView) findViewById(R.id.deposit_balance_deposit);
        // The account is formatted like a card number, through prefixBankCode and then
        // formatCardNumber.
        depositAccountText.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(AppState.debitStatementResponse.getAccount())));
        firstPayDateText = (PersianTextView) findViewById(R.id.deposit_balance_date);
        // The first pay and pay respite values both go through formatJalaliDateSlashes.
        firstPayDateText.setText(AppUtils2.formatJalaliDateSlashes(AppState.debitStatementResponse.getFirstPay()));
        realBalanceText = (PersianTextView) findViewById(R.id.deposit_real_balance_balance);
        realBalanceText.setText(AppUtils2.formatThousandsSeparator(AppState.debitStatementResponse.getBalance()));
        // The pay respite date goes into the view with id deposit_balance_balance, while the
        // balance uses deposit_real_balance_balance.
        payRespiteText = (PersianTextView) findViewById(R.id.deposit_balance_balance);
        payRespiteText.setText(AppUtils2.formatJalaliDateSlashes(AppState.debitStatementResponse.getPayRespite()));

    }

    /**
     * back button click handler
     */
    public void onBackClick(View v) {
        // Finishes and starts MainMenu without flags; onBackPressed below adds
        // FLAG_ACTIVITY_CLEAR_TOP so an existing MainMenu is reused.
        finish();
        startActivity(new Intent(this, MainMenu.class));
    }

    /**
     * When the back button is pressed this method is called. It creates an intent which will go back to the menu.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(DebitCardBalance.this, MainMenu.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Opens debit_card_balance_result.xml
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debit_card_balance_result);

        loadBalances();
    }

}
