package com.galbenia.samanak.activities;

import android.view.View;

/**
 * The "new card" radio of the card-to-card transfer screen.
 */
class CardFundNewRadioListener implements View.OnClickListener {

	final CardFundTransfer activity;

	CardFundNewRadioListener(CardFundTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showNewAccountEntry();
	}
}
