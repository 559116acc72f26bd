package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class CardBalance extends BaseActivity {
	PersianTextView cardText;
	PersianTextView dateText;
	PersianTextView balanceText;
	PersianTextView realBalanceText;

	/**
	 * Filled once in onCreate from AppState.balanceResponse. Both balance fields show
	 * getBalance().
	 */
	private void exitApp() {
		cardText = (PersianTextView) findViewById(R.id.card_balance_card);
		dateText = (PersianTextView) findViewById(R.id.card_balance_date);
		balanceText = (PersianTextView) findViewById(R.id.card_balance_balance);
		realBalanceText = (PersianTextView) findViewById(R.id.card_real_balance_balance);

		// The bank code is prefixed to the account before card formatting.
		cardText.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(AppState.balanceResponse.getAccount())));
		balanceText.setText(AppUtils2.formatThousandsSeparator(AppState.balanceResponse.getBalance()));
		realBalanceText.setText(AppUtils2.formatThousandsSeparator(AppState.balanceResponse.getBalance()));
		dateText.setText(AppUtils2.currentDateTime());
	}

	public void onBackClick(View view) {
		finish();
		startActivity(new Intent(this, MainMenu.class));
	}

	/**
	 * CLEAR_TOP removes any activities above an existing MainMenu instead of stacking a new one on
	 * top. onBackClick does not do this.
	 */
	@Override
	public void onBackPressed() {
		finish();
		Intent i = new Intent(this, MainMenu.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_balance_result);

		exitApp();
	}
}
