package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.R;

/**
 * Toggles the favorites list of the card-to-card transfer screen. The flag flips first, so its new
 * value chooses both the animation and the arrow icon.
 */
class CardFundFavoritesToggleListener implements View.OnClickListener {
	final CardFundTransfer activity;

	CardFundFavoritesToggleListener(CardFundTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.listExpanded = !activity.listExpanded;

		if (activity.listExpanded) {
			activity.animateList(activity.favoritesList, "expand");
			activity.favoritesToggle.setImageResource(R.drawable.dropup);
		} else {
			activity.animateList(activity.favoritesList, "collaps");
			activity.favoritesToggle.setImageResource(R.drawable.dropdown);
		}
	}
}
