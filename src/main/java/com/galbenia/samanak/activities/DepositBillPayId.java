/*
 * Takes a bill code and a payment code, checks them with ChequeValidator, and passes the values it
 * derives to DepositBillShow. The barcode button opens CaptureActivity instead. Every way of
 * leaving through this screen's own code calls setSessionChecked(true) first, and onPause finishes
 * the screen when the flag is false, so any other exit closes it.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galbenia.samanak.R;
import com.galbenia.samanak.barcode.client.android.CaptureActivity;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.ChequeValidator;

public class DepositBillPayId extends BaseActivity {

    PersianTextView cardText;
    PersianEditText billCodeInput;
    PersianEditText paymentCodeInput;

    private void initViews() {
        cardText = (PersianTextView) findViewById(R.id.deposit_bill_code_number);
        cardText.setText(AppState.mobileNumber);
        billCodeInput = (PersianEditText) findViewById(R.id.bill_code_edit);
        paymentCodeInput = (PersianEditText) findViewById(R.id.payment_code_edit);
        // Resets the shared AppState.selectedIndex each time this screen is created.
        AppState.selectedIndex = 0;
    }

    @Override
    public void onBackPressed() {
        // The session flag is set before finish and the MainMenu start.
        setSessionChecked(true);
        finish();
        Intent i = new Intent(this, MainMenu.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public void onBarCodeClick(View view) {
        // Setting the flag keeps onPause from finishing this screen while the scanner is open.
        setSessionChecked(true);
        Intent i = new Intent(this, CaptureActivity.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_code_deposit);
        initViews();
    }

    public void onNextClick(View view) {

        // Both fields must be non-empty before the payment code is parsed below.
        if (billCodeInput.getText().toString().length() < 1) {
            MessageDialog dialog = new MessageDialog(this, getString(R.string.invalid_bill_code));
            dialog.show();
            return;
        }
        if (paymentCodeInput.getText().toString().length() < 1) {
            MessageDialog dialog = new MessageDialog(this, getString(R.string.invalid_payment_code));
            dialog.show();
            return;
        }

        String bill = billCodeInput.getText().toString();
        // Parsing drops leading zeros, so "000123" becomes "123". Text that is not a valid long
        // throws NumberFormatException, which nothing here catches.
        String payment = String.valueOf(Long.parseLong(paymentCodeInput.getText().toString()));


        ChequeValidator validator = new ChequeValidator(bill, payment);
        int validationResult = validator.validate();

        // Each validator error code maps to its own message, and any other result continues to the
        // next step.
        if (validationResult == ChequeValidator.ERROR_INVALID) {
            MessageDialog dialog = new MessageDialog(this, getString(R.string.invalid_bill_code));
            dialog.show();
            return;
        }
        if (validationResult == ChequeValidator.ERROR_MISSING) {
            MessageDialog dialog = new MessageDialog(this, getString(R.string.invalid_payment_code));
            dialog.show();
            return;
        }
        if (validationResult == ChequeValidator.ERROR_CHECKSUM) {
            MessageDialog dialog = new MessageDialog(this, getString(R.string.invalid_bill));
            dialog.show();
            return;
        }

        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        // The amount comes from getDateMillis and the type from getControlDigit. Integer.parseInt
        // on that digit throws if it is not numeric.
        String amount = String.valueOf(validator.getDateMillis());
        String type = validator.getControlDigit();

        Intent i = new Intent(this, DepositBillShow.class);
        i.putExtra("card", AppState.mobileNumber);
        i.putExtra("amount", amount);
        i.putExtra("type", Integer.parseInt(type));
        i.putExtra("billCode", bill);
        i.putExtra("payCode", payment);
        // The flag is set before startActivity so that the onPause this triggers does not finish
        // the screen.
        setSessionChecked(true);
        startActivity(i);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // leaving the app closes this screen
    	if (!getSessionChecked()) {
    		finish();
    	}
    }
}
