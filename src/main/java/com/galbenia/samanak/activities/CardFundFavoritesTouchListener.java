package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch hook on the favorites list of the card-to-card transfer screen; the counterpart of
 * CardFundTransferTouchListener on the main scroll.
 */
class CardFundFavoritesTouchListener implements View.OnTouchListener {

	final CardFundTransfer activity;

	CardFundFavoritesTouchListener(CardFundTransfer activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Keeps the enclosing scroll from taking the gesture, so the list itself scrolls.
		// Returning false leaves the event to the list's own handling.
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
