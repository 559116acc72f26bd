package com.galbenia.samanak.activities;

import android.view.View;

/**
 * The "my accounts" radio of the card-to-card transfer screen.
 */
class CardFundMyAccountsRadioListener implements View.OnClickListener {

	final CardFundTransfer activity;

	CardFundMyAccountsRadioListener(CardFundTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resetMyAccounts();
	}
}
