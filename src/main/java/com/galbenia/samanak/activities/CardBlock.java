/*
 * Asks the user to confirm blocking the card shown from AppState.mobileNumber. On confirm it sends
 * a command-26 CardBlockDTO carrying that account, with AppState.authToken set as its pin.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.CardBlockDTO;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class CardBlock extends BaseActivity {

	ProgressBar progressBar;
	PersianTextView cardNumberView;
	/**
	 * Holds the return value of sendOrQueueRequest for the block request.
	 */
	boolean requestSent;

	/**
	 * Adds NEW_TASK together with CLEAR_TOP to any existing flags, whereas the result screens
	 * replace the flags with setFlags.
	 */
	public void onBackClick(View v) {
		finish();
		Intent homepageIntent = new Intent(this, MainMenu.class);
		homepageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(homepageIntent);
	}

	public void onBackPressed() {
		startActivity(new Intent(this, MainMenu.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.block_sure);
		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);
		cardNumberView = (PersianTextView) findViewById(R.id.card_block_number);
		cardNumberView.setText(AppUtils2.formatCardNumber(AppState.mobileNumber));
	}

	public void onNextClick(View v) {
		CardBlockDTO request = new CardBlockDTO();
		request.setCommand((byte) 26);
		request.setAccount(AppUtils2.stripDashesAndPrefix(AppState.mobileNumber));
		request.setPin(AppState.authToken);
		progressBar.setVisibility(View.VISIBLE);
		v.setEnabled(false);
		requestSent = AppUtils2.sendOrQueueRequest(this, request.toString(),
				false, false);
		// When the request is refused, the progress bar and button are restored so the user can
		// try again. When it is accepted, both stay in the busy state.
		if (!requestSent) {
			progressBar.setVisibility(View.INVISIBLE);
			v.setEnabled(true);
		}
	}
}
