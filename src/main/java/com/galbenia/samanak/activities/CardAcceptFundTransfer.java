package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class CardAcceptFundTransfer extends BaseActivity {
	PersianTextView cardText;
	PersianTextView destText;
	PersianTextView nameText;
	PersianTextView amountText;
	PersianTextView dateText;
	ProgressBar progressBar;

	/**
	 * Runs on every resume, so the summary is refilled from AppState.acceptResponse each time.
	 * That response must be set before this screen opens.
	 */
	private void exitApp() {
		cardText = (PersianTextView) findViewById(R.id.card_fund_confirm_card);
		destText = (PersianTextView) findViewById(R.id.card_fund_confirm_dest);
		nameText = (PersianTextView) findViewById(R.id.card_fund_confirm_name);
		amountText = (PersianTextView) findViewById(R.id.card_fund_confirm_amount);
		dateText = (PersianTextView) findViewById(R.id.card_fund_confirm_date);
		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);

		// Only the source account gets the bank code prefix. The destination is formatted exactly
		// as received.
		cardText.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(AppState.acceptResponse.getFromAccount())));
		destText.setText(AppUtils2.formatCardNumber(AppState.acceptResponse.getToAccount()));
		nameText.setText(AppState.acceptResponse.getToName());
		amountText.setText(AppUtils2.formatThousandsSeparator(AppState.acceptResponse.getAmount()));
		// The device's time at display, not a time from the response.
		dateText.setText(AppUtils2.currentDateTime());
	}

	public void onBackClick(View view) {
		finish();
		startActivity(new Intent(this, MainMenu.class));
	}

	/**
	 * Goes to MainMenu with no clear-top flag, unlike CardBalance.
	 */
	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(this, MainMenu.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_fund_confirm);
	}

	public void onFavoritesClick(View view) {
		// Saves the destination text as displayed, which is already formatted, with type 1.
		AppUtils2.addFavoriteAccount(this, destText.getText().toString(), 1, AppState.acceptResponse.getToName(), true);
	}

	@Override
	protected void onResume() {
		super.onResume();

		exitApp();
	}

	public void onSendClick(View view) {
		Intent i = new Intent(this, CardFundPinCvv2.class);
		startActivity(i);
	}
}
