package com.galbenia.samanak.activities;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the favorites list of the card-to-card transfer screen once its collapse animation ends.
 */
class CardFundCollapseAnimationListener implements Animation.AnimationListener {
	final CardFundTransfer activity;
	final View view;

	CardFundCollapseAnimationListener(CardFundTransfer activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
