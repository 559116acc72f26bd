/*
 * Collects the current, new and confirmation PINs, plus card expiry and CVV2 when
 * AppState.requestCount is 1, validates them in onNextClick and sends a command-24
 * CardChangePinDTO. fillViews runs on each onResume; it binds the inputs, loads the year and month
 * pickers, and shows or hides the expiry and CVV2 rows. It uses the same requestCount test as
 * onNextClick, so the checks and the fields sent match what is on screen.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.CardChangePinDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.NumberPicker;
import com.galbenia.samanak.ui.widgets.PassEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

public class CardChangePin extends BaseActivity {

	PassEditText currentPinInput;
	PassEditText newPinInput;
	PassEditText confirmPinInput;
	ProgressBar progressBar;
	NumberPicker yearPicker;
	NumberPicker monthPicker;
	PassEditText cvv2Input;

	private void fillViews() {
		currentPinInput = (PassEditText) findViewById(R.id.current_pin_edittext);
		newPinInput = (PassEditText) findViewById(R.id.new_pin_edittext);
		confirmPinInput = (PassEditText) findViewById(R.id.new_pin_again_edittext);

		yearPicker = (NumberPicker) findViewById(R.id.card_pin_expiration_date_year);
		// The year picker gets values from getNextSixYearSuffixes and the month picker from
		// getRemainingMonths. onNextClick later joins their text as year, then month.
		int[] years = AppUtils2.getNextSixYearSuffixes();
		yearPicker.setTypedArray(years);
		monthPicker = (NumberPicker) findViewById(R.id.card_pin_expiration_date_month);
		int[] months = AppUtils2.getRemainingMonths();
		monthPicker.setTypedArray(months);

		yearPicker = (NumberPicker) findViewById(R.id.card_pin_expiration_date_year);
		yearPicker.setTypedArray(years);
		monthPicker = (NumberPicker) findViewById(R.id.card_pin_expiration_date_month);
		monthPicker.setTypedArray(months);

		cvv2Input = (PassEditText) findViewById(R.id.card_pin_cvv2_without_login);

		// A requestCount of exactly 1 is the only case that shows the expiry and CVV2 fields. Any
		// other value hides them, and onNextClick then skips their checks and does not send them.
		if (AppState.requestCount == 1) {
			((PersianTextView) findViewById(R.id.dateTitle))
					.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.dateValue))
					.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.v1)).setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.v2)).setVisibility(View.VISIBLE);
			cvv2Input.setVisibility(View.VISIBLE);
		} else {
			((PersianTextView) findViewById(R.id.dateTitle))
					.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.dateValue))
					.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.v1)).setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.v2)).setVisibility(View.GONE);
			cvv2Input.setVisibility(View.GONE);
		}

		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);
	}

	public void onBackClick(View src) {
		finish();
		startActivity(new Intent(this, MainMenu.class));
	}

	public void onBackPressed() {
		startActivity(new Intent(this, MainMenu.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_change_pin2);
	}

	public void onNextClick(View src) {
		// Checks run in order and only the first failure is reported: current PIN format, new PIN
		// format, new PIN equal to the confirmation, new PIN different from the current one,
		// expiry, then CVV2.
		if (!InputValidator.isValidShortCode(currentPinInput.getText()
				.toString())) {
			new MessageDialog(this, getString(R.string.badCardPin2)).show();
		} else if (!InputValidator.isValidShortCode(newPinInput.getText()
				.toString())) {
			new MessageDialog(this, getString(R.string.badCardPin)).show();
		} else if (!newPinInput
				.getText()
				.toString()
				.equalsIgnoreCase(
						confirmPinInput.getText().toString())) {
			// The confirmation comparison ignores case, while the old-versus-new comparison below
			// is exact.
			new MessageDialog(this,
					getString(R.string.new_password_not_equal_confirm)).show();
		} else if (currentPinInput.getText().toString()
				.equals(newPinInput.getText().toString())) {
			new MessageDialog(this, getString(R.string.old_and_new_equal))
					.show();
		} else if (AppState.requestCount == 1
				&& yearPicker.input.getText().toString()
						.equals(AppUtils2.getYearMonthCode().substring(2, 4))
				&& Integer.parseInt(monthPicker.input.getText().toString()) < Integer
						.parseInt(AppUtils2.getYearMonthCode().substring(4))) {
			// Refuses an expiry in the current year with an earlier month. Year is compared with
			// characters 2-3 of getYearMonthCode and month with the rest. If that date were
			// "140305", year "03" with month "02" is refused. parseInt throws on non-numeric month
			// text.
			new MessageDialog(this, getString(R.string.bad_date)).show();
		} else if (AppState.requestCount == 1
				&& !InputValidator.isValidThreeOrFourDigits(cvv2Input.getText()
						.toString())) {
			// CVV2 must pass isValidThreeOrFourDigits, and it is checked only when the field is
			// shown.
			new MessageDialog(this, getString(R.string.bad_cvv)).show();
		} else {
			CardChangePinDTO request = new CardChangePinDTO();
			request.setCommand((byte) 24);
			request.setAccount(AppUtils2.stripDashesAndPrefix(AppState.mobileNumber));
			request.setOldPass(currentPinInput.getText().toString());
			request.setNewPass(newPinInput.getText().toString());

			// The expiry is the year text followed by the month text, with nothing added between
			// them; for example "05" and "11" give "0511".
			if (AppState.requestCount == 1) {
				request.setCvv2(cvv2Input.getText().toString());
				request.setExpDate(yearPicker.input.getText().toString()
						+ monthPicker.input.getText().toString());
			}

			// The progress bar and button go into the busy state before sending and are restored
			// only if sendOrQueueRequest returns false.
			progressBar.setVisibility(View.VISIBLE);
			src.setEnabled(false);
			boolean result = AppUtils2.sendOrQueueRequest(this,
					request.toString(), false, false);
			if (!result) {
				progressBar.setVisibility(View.INVISIBLE);
				src.setEnabled(true);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs fillViews on each resume, so picker values and field visibility follow the current
		// AppState.requestCount.
		fillViews();
	}
}
