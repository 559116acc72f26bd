/*
 * Collects a card number, national code and mobile number for registering another bank's card, and
 * sends a token request with command 108 through AppUtils2.sendOrQueueRequest. onCreate registers
 * this activity as the static callback of CardDepositFundTransfer and builds the progress dialog
 * that onError dismisses. A copy of the request fields is kept in AppState.tokenRequest and stored
 * through DatabaseHelper's token-request DAO once sending reports success.
 */
package com.galbenia.samanak.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.TokenRequestDTO;
import com.galbenia.samanak.listeners.DepositCallback;
import com.galbenia.samanak.ui.widgets.DigitOnlyTextWatcher;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.TimeoutDialog;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class RegisterOtherBank extends BaseActivity implements DepositCallback {
    public RegisterOtherBank() {
        super();
    }

    EditText cardNumberEdit;
    private PersianEditText nationalCodeEdit;
    private PersianEditText mobileEdit;
    TextWatcher cardNumberWatcher = new CardNumberDashTextWatcher(this);

    /**
     * Shows a string resource in a TimeoutDialog that cannot be cancelled with back.
     */
    public void showMessage(final int stringResourceId) {
        final TimeoutDialog dlg = new TimeoutDialog(this,
                SamanakApplication.getInstance().getString(stringResourceId));
        dlg.setCancelable(false);
        dlg.show();

    }

    ProgressDialog progressDialog;

    @Override
    public void onError() {
        // progressDialog is created in onCreate, so this relies on onCreate having run before the
        // callback arrives.
        progressDialog.dismiss();
    }

    @Override
    public void onSuccess() {

    }

    public void sendOtherBankFToken(final View view) {
        // AppState.tokenRequest is replaced with an empty DTO on every tap, even when validation
        // below fails.
        AppState.tokenRequest = new TokenRequestDTO();

        // The card text must be exactly 19 characters, and whitespace-only input also fails.
        // National code and mobile are only checked for being non-blank, in that order, and only
        // the first failing check shows its message.
        if (cardNumberEdit.getText().toString().trim().equals("") || cardNumberEdit.getText().length() != 19) {
            showMessage(R.string.badCardNumber);
        } else if (nationalCodeEdit.getText().toString().trim().equals("")) {

            showMessage(R.string.invalid_melli_code);
        } else if (mobileEdit.getText().toString().trim().equals("")) {
            showMessage(R.string.invalid_mobile_code);
        } else {
            // The request that is sent is a separate object. Only command, card, national code,
            // mobile and mid are copied into AppState.tokenRequest, so tokenRequestMode is set
            // only on the sent one.
            final TokenRequestDTO reqest = new TokenRequestDTO();
            reqest.setCommand((byte) 108);
            reqest.setCardNumber(String.valueOf(cardNumberEdit.getText()));
            reqest.setNationalCode(String.valueOf(nationalCodeEdit.getText()));
            reqest.setMobileNumber(String.valueOf(mobileEdit.getText()));
            // mid comes from a timestamp formatted for file names, shared by both objects.
            reqest.setMid(AppUtils2.timestampForFileName());
            reqest.setTokenRequestMode(true);
            AppState.tokenRequest.setCommand((byte) 108);
            AppState.tokenRequest.setCardNumber(reqest.getCardNumber());
            AppState.tokenRequest.setNationalCode(reqest.getNationalCode());
            AppState.tokenRequest.setMobileNumber(reqest.getMobileNumber());
            AppState.tokenRequest.setMid(reqest.getMid());

            // The request goes out as its toString() text. A false result shows the not-sent
            // message and skips both the database write and the progress dialog.
            if (!AppUtils2.sendOrQueueRequest(this, reqest.toString(), false, false)) {
                showMessage(R.string.sms_not_sent);
            } else {
                // The row is stored only after sendOrQueueRequest reports success; a SQLException is printed
                // and the progress dialog is still shown.
                try {
                    new DatabaseHelper(SamanakApplication.getInstance()
                            .getApplicationContext()).getTokenRequestDao().create(
                            AppState.tokenRequest);

                } catch (SQLException e) {
                    e.printStackTrace();
                }
                progressDialog.show();
            }
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.register_other_bank_card);
        // The field is static, so the most recently created instance of this screen receives the
        // callbacks.
        CardDepositFundTransfer.callback = this;
        cardNumberEdit = (EditText) findViewById(R.id.m_card_number);
        nationalCodeEdit = (PersianEditText) findViewById(R.id.national_code);
        mobileEdit = (PersianEditText) findViewById(R.id.mobile_number);
        cardNumberEdit.addTextChangedListener(new DigitOnlyTextWatcher(
                cardNumberEdit));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("لطفا منتظر بمانید ...");
        // Back cannot dismiss the dialog; onError is the place it is dismissed.
        progressDialog.setCancelable(false);
    }


}
