/*
 * Collects the card expiry, PIN and CVV2 for the bill payment that BillPaymentNoLoginShow placed
 * in AppState.billPaymentRequest. It adds them to that shared request, along with a mid and a
 * timestamp, and then sends it. exitApp runs in onResume, so views and picker ranges are rebuilt
 * each time the screen comes back. When sendOrQueueRequest succeeds, PIN and CVV2 are blanked and
 * the request is stored through the bill payment DAO. BillPaymentNoLoginResult later reads that
 * stored row back by its mid.
 */
package com.galbenia.samanak.activities.nologin.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.NumberPicker;
import com.galbenia.samanak.ui.widgets.PassEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

import java.sql.SQLException;

public class BillPaymentNoLoginPinCvv2 extends ThemeActivity {

    PersianTextView cardNumberText;
    PassEditText pinField;
    PassEditText cvv2Field;
    NumberPicker yearPicker;
    NumberPicker monthPicker;

    ProgressBar progressBar;

    /**
     * AppState.billPaymentRequest must be set before this runs, because its account is read for
     * display without a null check.
     */
    private void exitApp() {
        cardNumberText = (PersianTextView) findViewById(
                R.id.card_number_without_login);

        yearPicker = (NumberPicker) findViewById(
                R.id.card_pin_expiration_date_year);
        // The year list comes from AppUtils2.getNextSixYearSuffixes and the month list from
        // getRemainingMonths. The year picker's text is later compared with getYearMonthCode.
        final int[] yearList = AppUtils2.getNextSixYearSuffixes();
        yearPicker.setTypedArray(yearList);
        monthPicker = (NumberPicker) findViewById(
                R.id.card_pin_expiration_date_month);
        final int[] monthList = AppUtils2.getRemainingMonths();
        monthPicker.setTypedArray(monthList);
        yearPicker = (NumberPicker) findViewById(
                R.id.card_pin_expiration_date_year);
        yearPicker.setTypedArray(yearList);
        monthPicker = (NumberPicker) findViewById(
                R.id.card_pin_expiration_date_month);
        monthPicker.setTypedArray(monthList);

        cvv2Field = (PassEditText) findViewById(
                R.id.card_pin_cvv2_without_login);

        pinField = (PassEditText) findViewById(
                R.id.card_pin_pass_without_login);
        cardNumberText.setText(AppUtils2.formatCardNumber(AppState.billPaymentRequest
                .getAccount()));
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        // Hidden at setup, so the bar shows only while a send is in progress.
        progressBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onBackPressed() {
        // Opens the services menu without finishing this screen.
        final Intent intent = new Intent(this, BillNoLoginServices.class);
        this.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_code_pin_without_login);
    }

    @Override
    protected void onResume() {
        super.onResume();
        exitApp();
    }

    public void onNextClick(View view) {
        // Rejects an expiry in the current year whose month is earlier than the current month. The
        // year text is compared with characters 2–3 of getYearMonthCode and the month with the
        // characters after that. Other years pass this check.
        if (yearPicker.input
                .getText()
                .toString()
                .equals(AppUtils2.getYearMonthCode().substring(2, 4))
                && (Integer.parseInt(monthPicker.input
                .getText().toString()) < Integer
                .parseInt(AppUtils2.getYearMonthCode().substring(
                        4)))) {
            new MessageDialog(this, getString(
                    R.string.bad_date)).show();
            return;
        }
        // The PIN must pass isValidShortCode and the CVV2 must pass isValidThreeOrFourDigits. Both
        // run after the date check, and each failure shows its own dialog and stops.
        if (!InputValidator.isValidShortCode(pinField
                .getText().toString())) {
            new MessageDialog(this, getString(
                    R.string.badCardPin)).show();
            return;
        }
        if (!InputValidator
                .isValidThreeOrFourDigits(cvv2Field.getText()
                        .toString())) {
            new MessageDialog(this, getString(
                    R.string.bad_cvv)).show();
            return;
        }
        final View currentView = this.getCurrentFocus();
        if (currentView != null) {
            final InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(
                    currentView.getWindowToken(), 0);
        }
        AppState.billPaymentRequest
                .setPin(pinField.getText().toString());
        AppState.billPaymentRequest.setCvv2(cvv2Field
                .getText().toString());
        // The expiry is the year text followed by the month text; for example, pickers showing 05
        // and 09 give "0509".
        AppState.billPaymentRequest.setExpDate(yearPicker.input
                .getText().toString()
                + monthPicker.input.getText()
                .toString());
        // The mid becomes the stored row's id. BillPaymentNoLoginResult finds the row with
        // queryForId on this value.
        AppState.billPaymentRequest.setMid(AppUtils2
                .timestampForFileName());
        AppState.billPaymentRequest
                .setDatetime(AppUtils2.currentDateTime());
        AppState.billPaymentRequest.setDepositService(false);
        progressBar.setVisibility(View.VISIBLE);
        // The button stays disabled while the request is outstanding and is re-enabled only when
        // sendOrQueueRequest fails.
        view.setEnabled(false);
        if (!AppUtils2.sendOrQueueRequest(this, AppState.billPaymentRequest.toString(), false, false)) {
            progressBar.setVisibility(View.INVISIBLE);
            view.setEnabled(true);
        } else {
            // PIN and CVV2 are blanked in the shared request before it is written, so the stored
            // row is created with empty values for them.
            AppState.billPaymentRequest.setPin("");
            AppState.billPaymentRequest.setCvv2("");
            // A new helper is opened for this insert and closed in finally even if create throws.
            // A SQLException is only printed, so the user sees no sign that the insert failed.
            final DatabaseHelper databaseHelper = new DatabaseHelper(
                    SamanakApplication.getInstance().getApplicationContext());
            try {
                databaseHelper
                        .getBillPaymentDao().create(
                        AppState.billPaymentRequest);
            } catch (final SQLException e) {
                e.printStackTrace();
            } finally {
                databaseHelper.close();
            }

        }

    }

    public void onBackClick(View view) {
        // Does the same as the back key.
        startActivity(new Intent(this, BillNoLoginServices.class));
    }

}
