/*
 * Hands touch interception back to the favorites list's parent on every touch, then returns false
 * so the touched view still handles the event normally.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;

class CardFundTransferTouchListener implements View.OnTouchListener {
	final CardFundTransfer activity;
	CardFundTransferTouchListener(CardFundTransfer cardFundTransfer) {
		activity = cardFundTransfer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.favoritesList.getParent().requestDisallowInterceptTouchEvent(false);
		return false;
	}

}
