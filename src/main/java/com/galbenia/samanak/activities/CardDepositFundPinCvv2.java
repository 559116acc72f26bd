package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.AcceptRequestDTO;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.NumberPicker;
import com.galbenia.samanak.ui.widgets.PassEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

import java.sql.SQLException;

/**
 * Last step of a card transfer: collects the card's expiry date, PIN and CVV2, and takes source,
 * destination, amount and recipient name from AppState.acceptResponse, which earlier screens must
 * have filled.
 */
public class CardDepositFundPinCvv2 extends BaseActivity {

    PersianTextView cardNumberView;

    NumberPicker yearPicker, monthPicker;

    PassEditText cvv2Input, pinInput;

    ProgressBar progressBar;

    private void initViews() {
        cardNumberView = (PersianTextView) findViewById(R.id.card_deposit_fund_pin_cvv_number);
        yearPicker = (NumberPicker) findViewById(R.id.card_deposit_expiration_date_year);

        int[] years = AppUtils2.getNextSixYearSuffixes();

        yearPicker.setTypedArray(years);
        monthPicker = (NumberPicker) findViewById(R.id.card_deposit_expiration_date_month);

        int[] months = AppUtils2.getRemainingMonths();

        monthPicker.setTypedArray(months);
        cvv2Input = (PassEditText) findViewById(R.id.card_deposit_fund_cvv_cvv);
        pinInput = (PassEditText) findViewById(R.id.card_deposit_fund_pin_cvv_pass);

        // The card number shown comes from AppState.acceptResponse, so it must be set before this
        // screen resumes.
        cardNumberView.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(AppState.acceptResponse.getFromAccount())));

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);

    }

    /**
     * Opens the main menu without finishing this activity.
     */
    public void onBackClick(View v) {

        this.startActivity(new Intent(this, MainMenu.class));
    }

    public void onBackPressed() {

        this.startActivity(new Intent(this, MainMenu.class));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_deposit_fund_pin_cvv);


    }

    /**
     * Checks run in order (expiry date, then PIN, then CVV2), and only the first failure is shown.
     * getYearMonthCode() needs at least five characters: chars 2-3 are compared with the year
     * text and chars from 4 on are parsed as the month. Non-numeric picker text makes parseInt
     * throw.
     */
    public void onNextClick(View v) {

        // A card expiring in the current year must not have a month earlier than the current one
        if (!yearPicker.input.getText().toString().equals(AppUtils2.getYearMonthCode().substring(2, 4)) || Integer.parseInt(monthPicker.input.getText().toString()) >= Integer
                .parseInt(AppUtils2.getYearMonthCode().substring(4))) {


            if (!InputValidator.isValidShortCode(pinInput.getText().toString())) {

                new MessageDialog(this, getString(R.string.badCardPin)).show();
            } else if (!InputValidator.isValidThreeOrFourDigits(cvv2Input.getText().toString())) {

                new MessageDialog(this, getString(R.string.bad_cvv)).show();
            } else {

                View view = getCurrentFocus();

                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                AcceptRequestDTO request = new AcceptRequestDTO();

                request.setCommand((byte) 20);
                request.setAccount(AppState.acceptResponse.getFromAccount());
                request.setToAccount(AppState.acceptResponse.getToAccount());
                request.setAmount(AppState.acceptResponse.getAmount());
                request.setPin(pinInput.getText().toString());
                request.setCvv2(cvv2Input.getText().toString());
                // Year text and month text are joined with no separator, so "05" and "08" give
                // "0508".
                request.setExpDate(yearPicker.input.getText().toString() + monthPicker.input.getText().toString());
                request.setMid(AppUtils2.timestampForFileName());
                request.setToName(AppUtils2.convertToKeyboardText(AppState.acceptResponse.getToName()));

                // AppState.acceptResponse becomes the pending record for this transfer: response
                // "0", command 21 and the same mid as the request. The result screen finds the
                // record by that mid.
                AppState.acceptResponse.setUser(AppState.deviceId);
                AppState.acceptResponse.setMid(request.getMid());
                AppState.acceptResponse.setResponse("0");
                AppState.acceptResponse.setCommand((byte) 21);
                AppState.acceptResponse.setDatetime(AppUtils2.currentDateTime());

                progressBar.setVisibility(View.VISIBLE);
                // Disabled so the request can't be sent twice. It is re-enabled only when
                // sendRequest reports failure.
                v.setEnabled(false);
                if (!AppUtils2.sendOrQueueRequest(this, request.toString(), false, false)) {
                    progressBar.setVisibility(View.INVISIBLE);
                    v.setEnabled(true);
                } else {
                    DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance()
                            .getApplicationContext());
                    try {
                        // The record is stored only after the send succeeds. A SQLException is
                        // only logged, so no row exists for this mid.
                        helper.getAcceptResponseDao().create(AppState.acceptResponse);
                    } catch (SQLException e) {

                        e.printStackTrace();
                    } finally {
                        helper.close();
                    }
                }
            }


        } else {
            new MessageDialog(this, getString(R.string.bad_date)).show();
        }
    }

    /**
     * Views are looked up and filled on every resume, not in onCreate, so the card number is
     * always read from the current AppState.
     */
    protected void onResume() {
        super.onResume();
        initViews();
    }
}
