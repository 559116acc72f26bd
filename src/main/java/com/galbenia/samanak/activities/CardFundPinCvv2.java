/*
 * Collects the card PIN, and when needed the CVV2 and expiry date, for the pending transfer held
 * in AppState.acceptResponse, then sends an accept request. onCreate only loads the layout and
 * opens the "passPref" preferences. onResume then calls initViews, which reads the card's "conf"
 * flag from those preferences to decide whether the CVV2 and expiry fields are hidden. onNextClick
 * validates the input and takes the CVV2 and expiry either from the fields or from encrypted
 * per-card preferences. It stores freshly typed values unconfirmed, sends the request, and after a
 * successful send saves AppState.acceptResponse to the database as the pending record.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.swip.CardListAdapter;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.AcceptRequestDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.NumberPicker;
import com.galbenia.samanak.ui.widgets.PassEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AesCrypto;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.SessionData;
import com.galbenia.samanak.util.InputValidator;

import java.security.GeneralSecurityException;
import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class CardFundPinCvv2 extends BaseActivity {

	PersianTextView cardNumberLabel;
	PersianTextView expDateLabel;

	NumberPicker monthPicker;
	NumberPicker yearPicker;
	ProgressBar progressBar;

	LinearLayout separator1;
	LinearLayout separator2;
	LinearLayout separator3;
	LinearLayout expDateContainer;

	PassEditText cvvInput;
	PassEditText pinInput;

	/**
	 * Source card number taken from AppState.acceptResponse in initViews; it is the prefix of the
	 * per-card preference keys "conf", "cvv2" and "exp_date".
	 */
	String fromAccount;
	private SharedPreferences prefs;
	/**
	 * Preference file holding each card's encrypted CVV2, encrypted expiry and confirmation flag;
	 * CardFundTransferResult opens the same file name.
	 */
	private final String prefFileName = "passPref";

	private void initViews() {
		cardNumberLabel = (PersianTextView) findViewById(R.id.card_fund_pin_cvv_number);
		expDateLabel = (PersianTextView) findViewById(R.id.expdatelbl);

		separator1 = (LinearLayout) findViewById(R.id.seperator1);
		separator2 = (LinearLayout) findViewById(R.id.sep1);
		expDateContainer = (LinearLayout) findViewById(R.id.expdateval);
		separator3 = (LinearLayout) findViewById(R.id.seperator2);

		yearPicker = (NumberPicker) findViewById(R.id.expiration_date_year);
		// Both pickers are filled from int arrays returned by AppUtils2; onNextClick joins their
		// texts year first to form the expiry string.
		int[] returnYearYearArrays = AppUtils2.getNextSixYearSuffixes();
		yearPicker.setTypedArray(returnYearYearArrays);
		monthPicker = (NumberPicker) findViewById(R.id.expiration_date_month);
		int returnMonthArrays[] = AppUtils2.getRemainingMonths();
		monthPicker.setTypedArray(returnMonthArrays);
		cvvInput = (PassEditText) findViewById(R.id.card_fund_cvv_cvv);
		pinInput = (PassEditText) findViewById(R.id.card_fund_pin_cvv_pass);

		// initViews runs on every resume, so this label, the pickers and the hidden state are
		// rebuilt each time the screen returns.
		cardNumberLabel.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(AppState.acceptResponse.getFromAccount())));

		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);
		
		fromAccount = AppState.acceptResponse.getFromAccount();
		String confKey = fromAccount + "conf";
		// The flag defaults to false, so a card with no saved entry shows every field.
		boolean confirmCVV2 = prefs.getBoolean(confKey, false);
		if (confirmCVV2) {
			// CVV2 and expiry date are already stored for this card
			expDateLabel.setVisibility(View.GONE);
			separator1.setVisibility(View.GONE);
			separator3.setVisibility(View.GONE);
			expDateContainer.setVisibility(View.GONE);

			// INVISIBLE rather than GONE is the marker onNextClick tests: a visible CVV field
			// means CVV2 and expiry are typed, an invisible one means they come from preferences.
			cvvInput.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Decrypts payload with AesCrypto using deviceId as the key and returns the "data" string of
	 * the resulting JSON. A JSON error, such as a missing or non-string "data", is caught and
	 * yields an empty string, which onNextClick treats as unusable stored data; exceptions from
	 * AesCrypto.decrypt itself are not caught here.
	 */
	public String decrypt(String deviceId, String payload) throws GeneralSecurityException {

		String decoded = AesCrypto.decrypt(deviceId, payload);
		String data = "";
		JSONObject jObject;
		try {
			jObject = new JSONObject(decoded);
			data = (String) jObject.get("data");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;

	}

	/**
	 * Opens MainMenu without finishing this activity, the same as onBackPressed.
	 */
	public void onBackClick(View v) {
		// back : Homepage
		Intent myIntent = new Intent(this, MainMenu.class);
		startActivity(myIntent);
	}

	@Override
	public void onBackPressed() {
		Intent myIntent = new Intent(this, MainMenu.class);
		startActivity(myIntent);
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_fund_pin_cvv);
		// prefs has to be set here, because onResume runs initViews afterwards and initViews reads
		// it.
		prefs = this.getSharedPreferences(prefFileName, MODE_PRIVATE);
	}

	/**
	 * Checks run in order: PIN, then expiry and CVV2 only when the CVV field is visible. The first
	 * failure shows a dialog and returns before anything is sent or stored.
	 */
	public void onNextClick(View v) throws GeneralSecurityException, JSONException {

		/*
		 * Validators... : 1.pin
		 */
		if (!InputValidator.isValidShortCode(pinInput.getText().toString())) {
			MessageDialog md = new MessageDialog(this, getString(R.string.badCardPin));
			md.show();
			return;
		}

		if (cvvInput.getVisibility() == View.VISIBLE) {
			/* 2.check expirDAte <date */
			if (yearPicker.input.getText().toString().equals(AppUtils2.getYearMonthCode().substring(2, 4))) {
				if (Integer.parseInt(monthPicker.input.getText().toString()) < Integer
						.parseInt(AppUtils2.getYearMonthCode().substring(4))) {
					MessageDialog md = new MessageDialog(this, getString(R.string.bad_date));
					md.show();
					return;
				}
			}

			/* 3.cvv */
			if (!InputValidator.isValidThreeOrFourDigits(cvvInput.getText().toString())) {
				MessageDialog md = new MessageDialog(this, getString(R.string.bad_cvv));
				md.show();
				return;
			}

		}

		// Hides the soft keyboard only when some view currently holds focus.
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

		// The request copies source, destination and amount from the pending transfer under
		// command code 16; the PIN is always the typed one.
		AcceptRequestDTO acceptRequest = new AcceptRequestDTO();
		acceptRequest.setCommand((byte) 16);
		acceptRequest.setAccount(AppState.acceptResponse.getFromAccount());

		acceptRequest.setToAccount(AppState.acceptResponse.getToAccount());
		acceptRequest.setAmount(AppState.acceptResponse.getAmount());

		acceptRequest.setPin(pinInput.getText().toString());

		// Stored path: both values are read with empty defaults and decrypted with
		// SessionData.scratchBuffer as the key; an empty result from either leads to the fallback
		// below.
		if (cvvInput.getVisibility() == View.INVISIBLE) {
			String cvv2 = prefs.getString(fromAccount + "cvv2", "");
			String exp_date = prefs.getString(fromAccount + "exp_date", "");
			
			exp_date = decrypt(new String(SessionData.scratchBuffer), exp_date);
			cvv2 = decrypt(new String(SessionData.scratchBuffer), cvv2);
			if (cvv2.isEmpty() || exp_date.isEmpty()) {
				// stored data unusable: ask for CVV2 and expiry date again
				prefs.edit().putBoolean(fromAccount + "conf", false).apply();
				expDateLabel.setVisibility(View.VISIBLE);
				separator1.setVisibility(View.VISIBLE);
				separator3.setVisibility(View.VISIBLE);
				expDateContainer.setVisibility(View.VISIBLE);
				cvvInput.setVisibility(View.VISIBLE);
				MessageDialog md = new MessageDialog(this, getString(R.string.bad_cvv));
				md.show();
				return;
			}
			
			acceptRequest.setCvv2(cvv2);
			acceptRequest.setExpDate(exp_date);
			
		} else {
			acceptRequest.setCvv2(cvvInput.getText().toString());
			// Expiry is sent as the year text followed by the month text, e.g. year 05 and month
			// 09 give "0509", the same string that is stored encrypted below.
			acceptRequest.setExpDate(yearPicker.input.getText().toString() + monthPicker.input.getText().toString());

			// What is typed replaces a CVV2 kept unconfirmed (one of a refused transfer), so the
			// result's save dialog confirms the one of this transfer.
			if (!AppState.acceptResponse.getToAccount().startsWith("621986")) {
				SharedPreferences.Editor editor = prefs.edit();
				String encryptedExpDate = CardListAdapter.encryptPayload(new String(SessionData.scratchBuffer), yearPicker.input.getText().toString() + monthPicker.input.getText());
				String encryptedCvv2 = CardListAdapter.encryptPayload(new String(SessionData.scratchBuffer), cvvInput.getText().toString());
		
				editor.putString(fromAccount + "exp_date", encryptedExpDate);
				editor.putString(fromAccount + "cvv2", encryptedCvv2);
				// conf is written as false, so initViews keeps asking for CVV2 and expiry on this
				// card until the flag is set to true.
				editor.putBoolean(fromAccount + "conf", false);
				editor.apply();
			}

		}
		// The timestamp-based mid is copied into AppState.acceptResponse so that the saved record
		// matches CardFundTransferResult's lookup by mid.
		acceptRequest.setMid(AppUtils2.timestampForFileName());
		acceptRequest.setToName(AppUtils2.convertToKeyboardText(AppState.acceptResponse.getToName()));

		AppState.acceptResponse.setUser(AppState.deviceId);
		AppState.acceptResponse.setMid(acceptRequest.getMid());
		// Response "0" is what CardFundTransferResult checks before showing the track button for a
		// record opened from history.
		AppState.acceptResponse.setResponse("0");
		AppState.acceptResponse.setCommand((byte) 17);
		AppState.acceptResponse.setDatetime(AppUtils2.currentDateTime());

		progressBar.setVisibility(View.VISIBLE);
		// The button stays disabled while the request is out; it is re-enabled only when
		// sendOrQueueRequest returns false.
		v.setEnabled(false);
		if (!AppUtils2.sendOrQueueRequest(this, acceptRequest.toString(), false, false)) {
			progressBar.setVisibility(View.INVISIBLE);
			v.setEnabled(true);
		} else { // if success, save pending response
			// The pending response is written to the database only after a successful send. A
			// SQLException is printed and swallowed, and the helper is closed either way.
			DatabaseHelper helper = null;
			try {
				helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
				helper.getAcceptResponseDao()
						.create(AppState.acceptResponse);
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				if (helper != null) {
					helper.close();
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Views are bound on resume rather than in onCreate, so the hidden state follows the
		// latest conf flag each time.
		initViews();
	}
}
