/*
 * Collects an amount, a cheque number and a date from three pickers for the account in
 * AppState.mobileNumber, then sends a DepositChequeRegisterRequestDTO with command byte 0x1c
 * through AppUtils2.sendOrQueueRequest. Views are bound on each onResume, and the amount field
 * gets its DecimalTextWatcher only once. The request takes the amount through getClearText and
 * builds the date by joining the three picker texts.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.DepositChequeRegisterRequestDTO;
import com.galbenia.samanak.ui.widgets.DecimalTextWatcher;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.NumberPicker;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class DepositChequeRegister extends BaseActivity {

    PersianTextView number;
    PersianEditText chequeNumber;
    PersianEditText amount;
    NumberPicker yearPicker;
    NumberPicker monthPicker;
    NumberPicker dayPicker;
    ProgressBar progressBar;

    /**
     * Year choices handed to the year picker, in this order.
     */
    int[] yearValues = new int[]{92, 93, 94, 95, 96, 97, 98, 99, 0, 1};
    int[] monthValues = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    /**
     * Days run from 1 to 31 whatever month is picked; nothing here limits them by month.
     */
    int[] dayValues = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
            12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31};

    private void initViews() {
        // The watcher is attached only while amount is still null, so repeated onResume calls do
        // not add a second DecimalTextWatcher to the same field.
        if (amount == null) {
            amount = (PersianEditText) findViewById(R.id.deposit_cheque_register_amount);
            amount.addTextChangedListener(new DecimalTextWatcher(amount));
        }

        chequeNumber = (PersianEditText) findViewById(R.id.deposit_cheque_register_cheque_number);
        number = (PersianTextView) findViewById(R.id.deposit_cheque_register_number);
        number.setText(AppState.mobileNumber);
        yearPicker = (NumberPicker) findViewById(R.id.deposit_cheque_register_year);
        yearPicker.setTypedArray(yearValues);
        monthPicker = (NumberPicker) findViewById(R.id.deposit_cheque_register_month);
        monthPicker.setTypedArray(monthValues);
        dayPicker = (NumberPicker) findViewById(R.id.deposit_cheque_register_day);
        dayPicker.setTypedArray(dayValues);

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Finishes first, then starts MainMenu with no intent flags.
     */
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
        setContentView(R.layout.deposit_cheque_register);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    public void onNextClick(View view) {
        // An empty amount is reported before an empty cheque number; the picked date is not
        // checked here.
        if (amount.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.badAmount)).show();
        } else if (chequeNumber.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.bad_cheque_number)).show();
        } else {

            DepositChequeRegisterRequestDTO request = new DepositChequeRegisterRequestDTO();

            request.setCommand((byte) 0x1c);
            request.setAccount(AppState.mobileNumber);

            // The three texts are joined with no separator or padding: pickers showing 94, 5 and 7
            // give "9457", while 94, 11 and 23 give "941123".
            request.setChequeDate(yearPicker.txtInput.getText().toString() + monthPicker.txtInput.getText().toString() + dayPicker.txtInput.getText().toString());
            // getClearText is used instead of getText, so the field's clear text is sent rather
            // than the displayed text.
            request.setAmount(amount.getClearText().toString());
            request.setChequeNumber(chequeNumber.getText().toString());

            progressBar.setVisibility(View.VISIBLE);
            // The clicked view is disabled and the progress shown; both are restored only if
            // sendOrQueueRequest returns false.
            view.setEnabled(false);

            if (!AppUtils2.sendOrQueueRequest(this, request.toString(), false, false)) {
                progressBar.setVisibility(View.INVISIBLE);
                view.setEnabled(true);
            }
        }

    }
}
