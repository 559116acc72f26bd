package com.galbenia.samanak.activities;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.galbenia.samanak.R;

/**
 * A long press on a card services tile offers to create a shortcut for it; the snackbar's confirm
 * action (onClick) saves it.
 */
class ShortcutLongClickListener2 implements View.OnLongClickListener, View.OnClickListener {
	final CardServices activity;
	View pressedView;

	ShortcutLongClickListener2(CardServices activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		pressedView = v;
		// LENGTH_INDEFINITE keeps the snackbar up until its action is used or it is dismissed. It
		// is stored on the activity so ShortcutTouchListener can reach it.
		activity.snackbar = Snackbar.make(v, activity.getResources().getText(R.string.does_shortcut), Snackbar.LENGTH_INDEFINITE).setAction(activity.getResources().getText(R.string.msg_yes), this);
		activity.snackbar.show();
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}

	/**
	 * The snackbar's action: v is the action button, pressedView the long-pressed tile. A tile
	 * already saved shows the duplicate message; three taken slots show the limit message.
	 */
	@Override
	public void onClick(View v) {
		if (activity.handleMenuClick(pressedView))
			if (activity.addShortcut())
				Snackbar.make(v, activity.getResources().getText(R.string.shortcut_created), Snackbar.LENGTH_SHORT).show();
			else
				Snackbar.make(v, activity.getResources().getText(R.string.limited_shortcut), Snackbar.LENGTH_LONG).show();
		else
			Snackbar.make(v, activity.getResources().getText(R.string.duplicate_shortcut), Snackbar.LENGTH_LONG).show();
	}
}
