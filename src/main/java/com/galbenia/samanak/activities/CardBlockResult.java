/*
 * Shows the card number from AppState.cardBlockResponse and the current date and time after a
 * block. fillViews runs on every onResume, so cardBlockResponse must be set before this screen
 * resumes.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class CardBlockResult extends BaseActivity {

	PersianTextView cardNumberView;
	PersianTextView dateView;

	/**
	 * The account gets the bank prefix before formatting. The date shown is the moment the screen
	 * is filled, not a time taken from the response.
	 */
	private void fillViews() {
		cardNumberView = (PersianTextView) findViewById(R.id.card_hot_card);
		cardNumberView.setText(AppUtils2.formatCardNumber(AppUtils2
				.prefixBankCode(AppState.cardBlockResponse.getAccount())));
		dateView = (PersianTextView) findViewById(R.id.card_block_result_date);
		dateView.setText(AppUtils2.currentDateTime());
	}

	/**
	 * Both back paths finish this screen and then open MainMenu with CLEAR_TOP.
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
		setContentView(R.layout.card_hot_result);
	}

	@Override
	protected void onResume() {
		super.onResume();
		fillViews();
	}
}
