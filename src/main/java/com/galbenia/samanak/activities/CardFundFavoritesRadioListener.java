package com.galbenia.samanak.activities;

import android.view.View;

/**
 * The favorites radio of the card-to-card transfer screen.
 */
class CardFundFavoritesRadioListener implements View.OnClickListener {

	final CardFundTransfer activity;

	CardFundFavoritesRadioListener(CardFundTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showFavorites();
	}
}
