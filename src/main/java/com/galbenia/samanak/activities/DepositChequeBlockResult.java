/*
 * Shows the result of a cheque block held in AppState.chequeBlockResponse. On each onResume it
 * fills the account and cheque number and maps the numeric status to a fixed message, text colour
 * and status image. Status 0 is the only success case, with dark text and the ok image; 1, 2 and
 * any other value get red text and the failure image. Both back paths finish and return to the
 * main menu with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;

public class DepositChequeBlockResult extends BaseActivity {

    ImageView notifyImage;
    PersianTextView account;
    PersianTextView chequeNumber;
    PersianTextView result;

    private void showResult() {
        notifyImage = (ImageView) findViewById(R.id.notify_image);
        account = (PersianTextView) findViewById(R.id.deposit_cheque_hot_result_deposit);
        chequeNumber = (PersianTextView) findViewById(R.id.deposit_cheque_hot_result_number);
        result = (PersianTextView) findViewById(R.id.deposit_cheque_hot_result_result);

        chequeNumber.setText(AppState.chequeBlockResponse.getChequeNumber());
        account.setText(AppState.chequeBlockResponse.getAccount());
        String resultString = "";
        // The status must parse as an int; a non-numeric value throws NumberFormatException after
        // the account and cheque number are already set.
        switch (Integer.parseInt(AppState.chequeBlockResponse.getStatus())) {
            case 2:
                resultString = "\u0648\u0636\u0639\u064a\u062a \u0686\u06a9 \u0628\u0631\u0627\u06cc \u0627\u0646\u0633\u062f\u0627\u062f \u0645\u0646\u0627\u0633\u0628 \u0646\u06cc\u0633\u062a";
                // Colours are ARGB ints with alpha 0xDD: red for failures, black for success.
                result.setTextColor(0xDDE03030);
                notifyImage.setImageResource(R.drawable.nok);
                break;
            case 0:
                resultString = "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0645\u0633\u062f\u0648\u062f \u0634\u062f";
                result.setTextColor(0xDD000000);
                notifyImage.setImageResource(R.drawable.ok);
                break;
            case 1:
                resultString = "\u0634\u0645\u0627\u0631\u0647 \u0686\u06a9 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f";
                result.setTextColor(0xDDE03030);
                notifyImage.setImageResource(R.drawable.nok);
                break;
            // Any status other than 0, 1 or 2 gets the generic failure message.
            default:
                resultString = "\u0645\u0633\u062f\u0648\u062f \u0646\u0634\u062f";
                result.setTextColor(0xDDE03030);
                notifyImage.setImageResource(R.drawable.nok);
                break;
        }
        result.setText(resultString);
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
        setContentView(R.layout.deposit_cheque_hot_result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showResult();
    }
}
