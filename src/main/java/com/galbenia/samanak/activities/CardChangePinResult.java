/*
 * Confirms a PIN change. It shows the card from AppState.cardChangePinResponse with the bank
 * prefix added, the fixed pin_changed string and the current date and time, and returns to
 * MainMenu on either back action.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class CardChangePinResult extends BaseActivity {

	PersianTextView resultView;
	PersianTextView errorView;
	PersianTextView dateView;

	/**
	 * The card number goes into resultView and errorView carries the success text. Neither depends
	 * on any result code in the response, and the date is the moment the screen is filled.
	 */
	private void fillViews() {
		resultView = (PersianTextView) findViewById(R.id.change_pin_result_result);
		resultView.setText(AppUtils2.formatCardNumber(AppUtils2
				.prefixBankCode(AppState.cardChangePinResponse.getAccount())));
		errorView = (PersianTextView) findViewById(R.id.change_pin_result_error);
		errorView.setText(getString(R.string.pin_changed));
		dateView = (PersianTextView) findViewById(R.id.card_chane_pass_result_date);
		dateView.setText(AppUtils2.currentDateTime());
	}

	/**
	 * Finishes and then starts MainMenu with CLEAR_TOP, the same as onBackPressed.
	 */
	public void onBackClick(View v) {
		finish();
		Intent homepageIntent = new Intent(this, MainMenu.class);
		homepageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(homepageIntent);
	}

	public void onBackPressed() {
		finish();
		Intent homepageIntent = new Intent(this, MainMenu.class);
		homepageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(homepageIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_pin_result);
	}

	@Override
	protected void onResume() {
		super.onResume();
		fillViews();
	}
}
