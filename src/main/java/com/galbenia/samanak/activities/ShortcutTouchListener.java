package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler for the card services screen: any touch dismisses a showing shortcut snackbar.
 */
class ShortcutTouchListener implements View.OnTouchListener {
	final CardServices activity;

	ShortcutTouchListener(CardServices activity) {
		this.activity = activity;
	}

	/**
	 * Always returns true, so every touch is consumed here and the view's own touch handling never
	 * runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.snackbar != null && activity.snackbar.isShown()) {
			activity.snackbar.dismiss();
		}
		return true;
	}
}
