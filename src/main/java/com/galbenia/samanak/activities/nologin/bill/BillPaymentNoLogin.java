/*
 * Collects a card number, bill code and payment code for a bill payment made without logging in.
 * exitApp, called from onCreate, binds the fields and pre-fills them from intent extras.
 * onNextWithoutLoginClick checks the inputs, runs ChequeValidator on the two codes, and passes the
 * card, the codes, the validator's date value and its control digit to BillPaymentNoLoginShow as
 * extras. The barcode button instead stores the card text in AppState and opens CaptureActivity.
 * Every navigation started here first calls setSessionChecked(true), and onPause uses that flag to
 * decide whether the screen finishes itself.
 */
package com.galbenia.samanak.activities.nologin.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.barcode.client.android.CaptureActivity;
import com.galbenia.samanak.ui.widgets.DigitOnlyTextWatcher;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.ChequeValidator;
import com.galbenia.samanak.util.InputValidator;

public class BillPaymentNoLogin extends ThemeActivity {

    PersianEditText cardNumberEdit;
    PersianEditText billCodeEdit;
    PersianEditText paymentCodeEdit;

    /**
     * Binds the input fields and pre-fills the bill and payment codes from the "billCode" and
     * "payCode" extras.
     */
    private void exitApp() {

        cardNumberEdit = (PersianEditText) findViewById(
                R.id.card_number_without_login_edit);
        cardNumberEdit.addTextChangedListener(new DigitOnlyTextWatcher(
                cardNumberEdit));
        billCodeEdit = (PersianEditText) findViewById(
                R.id.bill_code_without_login_edit);
        paymentCodeEdit = (PersianEditText) findViewById(
                R.id.payment_code_without_login_edit);
        // Writes the global AppState.selectedIndex each time this screen is set up.
        AppState.selectedIndex = 2;
        // getExtras returns null when the activity was started without extras. The empty catch
        // swallows the resulting exception, so both code fields simply stay empty.
        try {
            billCodeEdit.setText(this.getIntent().getExtras()
                    .getString("billCode"));
            paymentCodeEdit.setText(this.getIntent().getExtras()
                    .getString("payCode"));
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bill_code_without_login);
        // exitApp must run after setContentView, because it looks up views in this layout; before
        // it, findViewById would return null.
        exitApp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause that is not preceded by setSessionChecked(true) finishes this screen. The
        // barcode, next and back handlers set the flag first, so their own navigation keeps the
        // screen.
        if (!this.getSessionChecked()) {
            this.finish();
        }
    }

    public void onBarCodeWithoutLoginClick(View _v) {
        // This check only requires at least 16 characters once dashes are removed. For example,
        // "1234-5678-9012-3456" passes. The next button uses the stricter
        // InputValidator.isValidCardNumber instead.
        if (AppUtils2.removeDashes(cardNumberEdit.getText().toString())
                .length() < 16) {
            new MessageDialog(this, getString(R.string.badCardNumber)).show();
            return;
        }
        // The card text is stored as typed, dashes included.
        AppState.mobileNumber = cardNumberEdit.getText().toString();
        this.setSessionChecked(true);
        final Intent i = new Intent(this, CaptureActivity.class);
        this.startActivity(i);
        return;
    }

    public void onNextWithoutLoginClick(View view) {
        // The checks run in order: card number, non-empty bill code, non-empty payment code, then
        // ChequeValidator. The first failure shows its dialog and returns.
        if (!InputValidator.isValidCardNumber(cardNumberEdit.getText()
                .toString())) {
            new MessageDialog(this, getString(R.string.badCardNumber)).show();
            return;
        }
        if (billCodeEdit.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.invalid_bill_code))
                    .show();
            return;
        }
        if (paymentCodeEdit.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.invalid_payment_code))
                    .show();
            return;
        }
        final String billCode = this.billCodeEdit.getText().toString();
        // Parsing through Long drops leading zeros, so "000123" becomes "123". Non-digit text, or
        // a value above Long.MAX_VALUE, throws NumberFormatException, and nothing here catches it.
        final String payCode = String.valueOf(Long
                .parseLong(paymentCodeEdit.getText().toString()));
        ChequeValidator validator = new ChequeValidator(billCode, payCode);
        // ERROR_INVALID is reported as a bad bill code, ERROR_MISSING as a bad payment code, and
        // ERROR_CHECKSUM as an invalid bill. Any other result lets the flow go on.
        final int isValid = validator.validate();
        if (isValid == ChequeValidator.ERROR_INVALID) {
            new MessageDialog(this, getString(R.string.invalid_bill_code))
                    .show();
            return;

        }
        if (isValid == ChequeValidator.ERROR_MISSING) {
            new MessageDialog(this, getString(R.string.invalid_payment_code))
                    .show();
            return;

        }
        if (isValid == ChequeValidator.ERROR_CHECKSUM) {
            new MessageDialog(this, getString(R.string.invalid_bill)).show();
            return;

        }
        // getCurrentFocus can return null, so the keyboard is hidden only when some view has
        // focus.
        View currentFocus = this.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // The validator's date value travels under the "amount" key. The control digit is parsed
        // to an int for "type", which BillPaymentNoLoginShow switches on.
        final String strDate = String.valueOf(validator.getDateMillis());
        final String strType = validator.getControlDigit();
        final Intent i = new Intent(this, BillPaymentNoLoginShow.class);
        // The card goes on as typed; BillPaymentNoLoginShow removes the dashes before building the
        // request.
        i.putExtra("card", cardNumberEdit.getText().toString());
        i.putExtra("amount", strDate);
        i.putExtra("type", Integer.parseInt(strType));
        i.putExtra("billCode", billCode);
        i.putExtra("payCode", payCode);
        this.setSessionChecked(true);
        this.startActivity(i);

    }

    @Override
    public void onBackPressed() {
        // Setting the flag stops onPause from acting again. FLAG_ACTIVITY_CLEAR_TOP closes any
        // activities above an existing BillNoLoginServices and brings it to the front.
        this.setSessionChecked(true);
        finish();
        final Intent intent = new Intent(this, BillNoLoginServices.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

}
