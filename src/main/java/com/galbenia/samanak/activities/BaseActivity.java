package com.galbenia.samanak.activities;

import android.content.Intent;

import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.TimeoutScheduler;

/**
 * Pause schedules the inactivity timeout and resume cancels it. Resume also resets the task to
 * Login while the app is flagged foreground.
 */
public class BaseActivity extends ThemeActivity {
	private void exitApp() {
		if (SamanakApplication.isInForeground()) {
			// The flag is cleared first, so the next resume does not redirect again.
			SamanakApplication.markBackground();
			finish();
			Intent i = new Intent(this, Login.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		}
	}

	@Override
	public void onBackPressed() {
		// Back works only before login and is ignored afterwards.
		if (!AppState.loggedIn)
			super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();

		TimeoutScheduler.scheduleTimeout(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		TimeoutScheduler.cancel(this);

		exitApp();
	}
}
