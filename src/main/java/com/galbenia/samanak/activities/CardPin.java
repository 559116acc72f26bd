/*
 * Collects the card PIN, plus a CVV2 and an expiry date when AppState.requestCount is 1, for the
 * card operation already stored in AppState.statusCode. onCreate sets the title and card number
 * and, in that case, wires the CVV2 field and the expiry pickers. onResume calls bindViews, which
 * clears the PIN and hides progress each time the screen returns. onNextClick validates the inputs
 * in order and copies the PIN into AppState.authToken. It then either builds a request DTO and
 * passes its string form to AppUtils2.sendOrQueueRequest, or moves on to bill payment. Context is
 * read from static AppState fields, not from Intent extras.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.BalanceRequestDTO;
import com.galbenia.samanak.dto.CardBlockDTO;
import com.galbenia.samanak.dto.StatementRequestDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.NumberPicker;
import com.galbenia.samanak.ui.widgets.PassEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

public class CardPin extends BaseActivity {
	PersianTextView titleText, numberText, expDateLabel;
	PassEditText passwordField;
	ProgressBar progressBar;
	LinearLayout separatorFirst, separatorSecond;
	NumberPicker yearPicker, monthPicker;
	LinearLayout cvv2Layout;
	PassEditText cvv2Input;
	String yearValue = "", monthValue = "";
	/**
	 * The view last passed to onNextClick. It stays null until the first tap, and bindViews
	 * re-enables it so that a successful send does not leave it disabled after the user returns.
	 */
	private View nextButton;

	/**
	 * Called from every onResume, so the PIN field is cleared and the progress bar hidden each
	 * time the screen returns. The Next button is re-enabled here as well.
	 */
	private void bindViews() {
		if (nextButton != null) {
			nextButton.setEnabled(true);
		}
		passwordField = (PassEditText) findViewById(R.id.card_pin_pass);
		passwordField.setText("");
		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);
	}

	public void onBackClick(View v) {
		Intent intent = new Intent(this, MainMenu.class);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {

		Intent intent = new Intent(this, MainMenu.class);
		startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_pin);
		titleText = (PersianTextView) findViewById(R.id.card_pin_title);
		numberText = (PersianTextView) findViewById(R.id.card_pin_number);
		titleText.setText(AppState.lastMessage);
		cvv2Layout = (LinearLayout) findViewById(R.id.cvv2_layout);
		// The CVV2 field and the pickers are looked up only here when requestCount is 1, and
		// onNextClick touches them only under the same check, so requestCount must not change
		// between the two.
		if (AppState.requestCount == 1) {
			cvv2Layout.setVisibility(View.VISIBLE);
			cvv2Input = (PassEditText) findViewById(R.id.card_cvv2);
			expDateLabel = (PersianTextView) findViewById(R.id.expdatelbl);
			separatorFirst = (LinearLayout) findViewById(R.id.seperator1);
			separatorSecond = (LinearLayout) findViewById(R.id.seperator2);
			yearPicker = (NumberPicker) findViewById(R.id.expiration_date_year);
			// The pickers get their value lists from AppUtils2, and onNextClick reads their input
			// text back as the expiry.
			int[] yearsArray = AppUtils2.getNextSixYearSuffixes();
			yearPicker.setTypedArray(yearsArray);
			monthPicker = (NumberPicker) findViewById(R.id.expiration_date_month);
			int[] monthsArray = AppUtils2.getRemainingMonths();
			monthPicker.setTypedArray(monthsArray);
		}
		// For statement, this title replaces the one taken from AppState.lastMessage.
		if (AppState.statusCode == 22) {
			this.titleText.setText(getString(R.string.card_statement));
		}
		Intent intent = getIntent();
		// The number shown is AppState.mobileNumber formatted for display, and the requests send
		// the same value through stripDashesAndPrefix.
		numberText.setText(AppUtils2.formatCardNumber(AppState.mobileNumber));
	}

	public void onNextClick(View v) {
		nextButton = v;
		// Checks run expiry first, then CVV2, then PIN; the first failure shows its dialog and
		// returns before anything is stored or sent.
		if (AppState.requestCount == 1) {
			// expiry month already passed in the current year
			if (yearPicker.input.getText().toString().equals(AppUtils2.getYearMonthCode().substring(2, 4))
					&& Integer.parseInt(monthPicker.input.getText().toString()) < Integer.parseInt(AppUtils2.getYearMonthCode().substring(4))) {
				// Example: if characters 2 to 3 of the year-month code are "03" and the characters
				// from index 4 on are "07", then year "03" with month "05" is rejected because 5 <
				// 7, while year "04" passes with any month.
				new MessageDialog(this, getString(R.string.bad_date)).show();
				return;
			}
			if (!InputValidator.isValidThreeOrFourDigits(cvv2Input.getText().toString())) {
				new MessageDialog(this, getString(R.string.bad_cvv)).show();
				return;
			}
		}
		// The PIN check applies to every status code, including bill payment, which sends nothing
		// from this screen.
		if (!InputValidator.isValidShortCode(passwordField.getText().toString())) {
			new MessageDialog(this, getString(R.string.badCardPin)).show();
			return;
		}
		// Stored before the switch so that every branch sees it, including bill payment, whose
		// Intent carries no extras.
		AppState.authToken = passwordField.getText().toString();
		switch (AppState.statusCode) {
			// balance
			case 21:
				BalanceRequestDTO balanceReq = new BalanceRequestDTO();
				balanceReq.setCommand((byte) 4);
				balanceReq.setAccount(AppUtils2.stripDashesAndPrefix(AppState.mobileNumber));
				balanceReq.setPin(AppState.authToken);
				if (AppState.requestCount == 1) {
					balanceReq.setCvv2(cvv2Input.getText().toString());
					// The expiry is the year text followed by the month text, so year "03" and
					// month "05" give "0305".
					balanceReq.setExpDate(yearPicker.input.getText().toString() + monthPicker.input.getText().toString());
				}
				// Progress is shown and the button disabled to stop repeat taps. Both are undone
				// when sendRequest returns false. On success the button stays disabled until resume.
				progressBar.setVisibility(View.VISIBLE);
				v.setEnabled(false);
				if (!AppUtils2.sendOrQueueRequest(CardPin.this, balanceReq.toString(), false, false)) {
					progressBar.setVisibility(View.INVISIBLE);
					v.setEnabled(true);
				}
				break;
			// statement
			case 22:
				// Follows the same flow as balance, with command 8 and setCard(true) on the
				// statement DTO.
				StatementRequestDTO balanceReq1 = new StatementRequestDTO();
				balanceReq1.setCommand((byte) 8);
				balanceReq1.setAccount(AppUtils2.stripDashesAndPrefix(AppState.mobileNumber));
				balanceReq1.setPin(AppState.authToken);
				balanceReq1.setCard(true);
				if (AppState.requestCount == 1) {
					balanceReq1.setCvv2(cvv2Input.getText().toString());
					balanceReq1.setExpDate(yearPicker.input.getText().toString() + monthPicker.input.getText().toString());
				}
				progressBar.setVisibility(View.VISIBLE);
				v.setEnabled(false);
				if (!AppUtils2.sendOrQueueRequest(CardPin.this, balanceReq1.toString(), false, false)) {
					progressBar.setVisibility(View.INVISIBLE);
					v.setEnabled(true);
				}
				break;
			// bill payment
			case 25:
				AppState.authToken = passwordField.getText().toString();
				Intent intent = new Intent(this, CardBillPayId.class);
				startActivity(intent);
				break;
			// block card
			case 27:
				// The block request carries only the command, account and PIN; no CVV2 or expiry
				// is added, even when requestCount is 1.
				CardBlockDTO cardReq = new CardBlockDTO();
				cardReq.setCommand((byte) 26);
				cardReq.setAccount(AppUtils2.stripDashesAndPrefix(AppState.mobileNumber));
				cardReq.setPin(AppState.authToken);
				progressBar.setVisibility(View.VISIBLE);
				v.setEnabled(false);
				if (!AppUtils2.sendOrQueueRequest(CardPin.this, cardReq.toString(), false, false)) {
					progressBar.setVisibility(View.INVISIBLE);
					v.setEnabled(true);
				}
				break;
			// Any other status code, such as 23, 24 or 26 set by CardServices, only leaves the PIN
			// in AppState.authToken.
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		bindViews();
	}
}
