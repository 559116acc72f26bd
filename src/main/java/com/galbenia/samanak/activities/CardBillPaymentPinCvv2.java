package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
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
 * Collects the PIN, plus CVV2 and expiry when AppState.requestCount is 1, and sends
 * AppState.billPaymentRequest.
 */
public class CardBillPaymentPinCvv2 extends BaseActivity {
	PersianTextView cardNumberText;
	int[] yearValues = { 94, 95, 96, 97, 98, 99, 0, 1 };
	int[] monthValues = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
	NumberPicker yearPicker;
	NumberPicker monthPicker;
	PassEditText cvv2Edit;
	PassEditText pinEdit;
	ProgressBar progressBar;

	/**
	 * Runs on every resume. Pickers get the next six year suffixes and the remaining months, and
	 * views are refetched each time.
	 */
	private void exitApp() {
		cardNumberText = (PersianTextView) findViewById(R.id.card_number_without_login);

		yearPicker = (NumberPicker) findViewById(R.id.card_pin_expiration_date_year);
		int[] yearSuffixes = AppUtils2.getNextSixYearSuffixes();
		yearPicker.setTypedArray(yearSuffixes);
		monthPicker = (NumberPicker) findViewById(R.id.card_pin_expiration_date_month);
		int[] remainingMonths = AppUtils2.getRemainingMonths();
		monthPicker.setTypedArray(remainingMonths);
		yearPicker = (NumberPicker) findViewById(R.id.card_pin_expiration_date_year);
		yearPicker.setTypedArray(yearSuffixes);
		monthPicker = (NumberPicker) findViewById(R.id.card_pin_expiration_date_month);
		monthPicker.setTypedArray(remainingMonths);

		cvv2Edit = (PassEditText) findViewById(R.id.card_pin_cvv2_without_login);
		// The date and CVV2 rows are shown only when requestCount is 1, matching the checks in
		// onNextClick.
		if (AppState.requestCount == 1) {
			PersianTextView dateTitle = (PersianTextView) findViewById(R.id.dateTitle);
			LinearLayout dateValue = (LinearLayout) findViewById(R.id.dateValue);
			LinearLayout v1Layout = (LinearLayout) findViewById(R.id.v1);
			LinearLayout v2Layout = (LinearLayout) findViewById(R.id.v2);
			dateTitle.setVisibility(View.VISIBLE);
			dateValue.setVisibility(View.VISIBLE);
			v1Layout.setVisibility(View.VISIBLE);
			v2Layout.setVisibility(View.VISIBLE);
			cvv2Edit.setVisibility(View.VISIBLE);
		} else {
			PersianTextView dateTitle = (PersianTextView) findViewById(R.id.dateTitle);
			LinearLayout dateValue = (LinearLayout) findViewById(R.id.dateValue);
			LinearLayout v1Layout = (LinearLayout) findViewById(R.id.v1);
			LinearLayout v2Layout = (LinearLayout) findViewById(R.id.v2);
			dateTitle.setVisibility(View.GONE);
			dateValue.setVisibility(View.GONE);
			v1Layout.setVisibility(View.GONE);
			v2Layout.setVisibility(View.GONE);
			cvv2Edit.setVisibility(View.GONE);
		}
		pinEdit = (PassEditText) findViewById(R.id.card_pin_pass_without_login);
		cardNumberText.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(AppState.billPaymentRequest.getAccount())));
		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);
	}

	/**
	 * Opens MainMenu without finishing this screen.
	 */
	public void onBackClick(View view) {
		startActivity(new Intent(this, MainMenu.class));
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, MainMenu.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_code_pin_login);
	}

	public void onNextClick(final View view) {
		// Rejects only an earlier month in the current year. For a code "139507", year "95" with a
		// month below 7 fails, and other years pass.
		if (AppState.requestCount == 1
				&& yearPicker.input.getText().toString().equals(AppUtils2.getYearMonthCode().substring(2, 4))
				&& Integer.parseInt(monthPicker.input.getText().toString()) < Integer.parseInt(AppUtils2.getYearMonthCode().substring(4))) {
			MessageDialog md = new MessageDialog(this, getString(R.string.bad_date));
			md.show();
		} else if (!InputValidator.isValidShortCode(pinEdit.getText().toString())) {
			MessageDialog md = new MessageDialog(this, getString(R.string.badCardPin));
			md.show();
		} else if (AppState.requestCount == 1 && !InputValidator.isValidThreeOrFourDigits(cvv2Edit.getText().toString())) {
			MessageDialog md = new MessageDialog(this, getString(R.string.bad_cvv));
			md.show();
		} else {
			View vIn = getCurrentFocus();
			if (vIn != null)
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(vIn.getWindowToken(), 0);

			AppState.billPaymentRequest.setPin(pinEdit.getText().toString());
			if (AppState.requestCount == 1) {
				AppState.billPaymentRequest.setCvv2(cvv2Edit.getText().toString());
				// The expiry is the year text followed by the month text, exactly as the pickers
				// display them.
				AppState.billPaymentRequest.setExpDate(yearPicker.input.getText().toString() + monthPicker.input.getText().toString());
			}
			AppState.billPaymentRequest.setMid(AppUtils2.timestampForFileName());
			AppState.billPaymentRequest.setDatetime(AppUtils2.currentDateTime());
			AppState.billPaymentRequest.setUser(AppState.deviceId);
			AppState.billPaymentRequest.setDepositService(false);
			progressBar.setVisibility(View.VISIBLE);
			// Blocks repeat taps while sending. The button and progress bar are restored only if
			// sendOrQueueRequest returns false.
			view.setEnabled(false);
			if (!AppUtils2.sendOrQueueRequest(this, AppState.billPaymentRequest.toString(), false, false)) {
				progressBar.setVisibility(View.INVISIBLE);
				view.setEnabled(true);
			} else
				try {
					DatabaseHelper dbHelper = new DatabaseHelper(SamanakApplication.getInstance()
							.getApplicationContext());

					// PIN, CVV2 and expiry are nulled on the shared request before it is stored.
					// This keeps them out of the database and out of AppState afterwards.
					AppState.billPaymentRequest.setPin(null);
					AppState.billPaymentRequest.setCvv2(null);
					AppState.billPaymentRequest.setExpDate(null);
					dbHelper.getBillPaymentDao().create(AppState.billPaymentRequest);
					dbHelper.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		exitApp();
	}
}
