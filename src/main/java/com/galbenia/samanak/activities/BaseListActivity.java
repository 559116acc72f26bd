package com.galbenia.samanak.activities;

import android.content.Intent;

import com.galbenia.samanak.util.TimeoutScheduler;

public class BaseListActivity extends ThemeListActivity {
	/**
	 * Clears the task down to Login whenever the foreground flag is set on resume. The flag is
	 * left unchanged here.
	 */
	private void redirectToLogin() {
		if (SamanakApplication.isInForeground()) {
			finish();
			Intent i = new Intent(this, Login.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		}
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

		redirectToLogin();
	}
}
