package com.galbenia.samanak.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;

public class About extends ThemeActivity {
	
	PersianTextView versionText;

	/**
	 * Back always opens Login instead of returning to the previous screen, and this activity is
	 * not finished.
	 */
	@Override
	public void onBackPressed() {

		Intent i = new Intent(this, Login.class);
		startActivity(i);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		
		versionText = (PersianTextView) findViewById(R.id.about_version);
		
		try {
			// Label text followed by the installed versionName. If the package lookup fails, the
			// field keeps its layout text.
			versionText.setText(getString(R.string.version2) + " " + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
