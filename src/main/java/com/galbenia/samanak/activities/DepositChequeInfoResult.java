/*
 * Displays the cheque details held in AppState.chequeInfoResponse on each onResume. The account
 * and cheque number are always set. The date and amount rows become visible only when their
 * strings are long enough. The status row always becomes visible, with a fixed message chosen for
 * status codes 0 to 8. Both back paths finish and go to the main menu with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class DepositChequeInfoResult extends BaseActivity {

    PersianTextView account;
    PersianTextView chequeNumber;

    PersianTextView status;

    PersianTextView date;
    PersianTextView amount;

    /**
     * Row containers that showResult makes visible; a row that is not switched on keeps the
     * visibility set in the layout.
     */
    RelativeLayout dateLayout;
    RelativeLayout amountLayout;
    RelativeLayout statusLayout;

    private void showResult() {

        account = (PersianTextView) findViewById(R.id.deposit_cheque_info_result_deposit);
        chequeNumber = (PersianTextView) findViewById(R.id.deposit_cheque_info_result_number);

        dateLayout = (RelativeLayout) findViewById(R.id.deposit_cheque_layout_date);
        date = (PersianTextView) findViewById(R.id.deposit_cheque_info_result_date);
        amountLayout = (RelativeLayout) findViewById(R.id.deposit_cheque_layout_amount);
        amount = (PersianTextView) findViewById(R.id.deposit_cheque_info_result_amount);
        statusLayout = (RelativeLayout) findViewById(R.id.deposit_cheque_layout_status);
        status = (PersianTextView) findViewById(R.id.deposit_cheque_info_result_status);

        account.setText(AppState.chequeInfoResponse.getAccount());
        chequeNumber.setText(AppState.chequeInfoResponse.getChequeNumber());

        // The date needs more than one character: an empty or one-character value such as "0"
        // leaves the row as the layout defines it, and anything longer goes through
        // formatJalaliDateSlashes.
        if (AppState.chequeInfoResponse.getChequeDate().length() > 1) {
            dateLayout.setVisibility(View.VISIBLE);
            date.setText(AppUtils2.formatJalaliDateSlashes(AppState.chequeInfoResponse.getChequeDate()));
        }

        // The amount needs only one character, so "0" is still shown, formatted by
        // formatThousandsSeparator.
        if (AppState.chequeInfoResponse.getAmount().length() > 0) {
            amountLayout.setVisibility(View.VISIBLE);
            amount.setText(AppUtils2.formatThousandsSeparator(AppState.chequeInfoResponse.getAmount()));
        }

        // Stays empty for a status outside 0 to 8, because the switch has no default.
        String resultString = "";

        // The status must be an integer string; anything else throws NumberFormatException after
        // the account, number, date and amount have already been set.
        switch (Integer.parseInt(AppState.chequeInfoResponse.getStatus())) {
            case 0:
                resultString = "\u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647\u060c \u0647\u0646\u0648\u0632 \u0628\u0647 \u062f\u0633\u062a \u0628\u0627\u0646\u06a9 \u0646\u0631\u0633\u064a\u062f\u0647";
                break;
            case 1:
                resultString = "\u0646\u0642\u062f \u0634\u062f\u0647";
                break;
            case 2:
                resultString = "\u0628\u0631\u06af\u0634\u062a \u062e\u0648\u0631\u062f\u0647";
                break;
            case 3:
                resultString = "\u0639\u0648\u062f\u062a\u064a";
                break;
            case 4:
                resultString = "\u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0633\u0645\u062a\u064a \u0627\u0632 \u0648\u062c\u0647";
                break;
            case 5:
                resultString = "\u0645\u0633\u062f\u0648\u062f";
                break;
            case 6:
                resultString = "\u0645\u0633\u062f\u0648\u062f \u0627\u0632 \u0637\u0631\u064a\u0642 \u0627\u064a\u0646\u062a\u0631\u0646\u062a \u0628\u0627\u0646\u06a9";
                break;
            case 7:
                resultString = "\u0627\u0628\u0637\u0627\u0644\u064a";
                break;
            case 8:
                resultString = "\u062b\u0628\u062a \u0645\u0628\u0644\u063a \u0634\u062f\u0647";
                break;
        }

        // The status row is shown even when resultString is still empty.
        statusLayout.setVisibility(View.VISIBLE);
        status.setText(resultString);
    }

    public void onBackClick(View view) {
        finish();
        Intent intent = new Intent(this, MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_cheque_info_result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showResult();
    }
}
