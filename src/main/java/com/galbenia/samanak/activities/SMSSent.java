/*
 * Result screen after an SMS request. On resume it points SmsReceiver at a new
 * ServerReplySmsListener, and both back paths close it and open MainMenu when a login response
 * exists, otherwise Login.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.services.SmsReceiver;
import com.galbenia.samanak.util.AppState;

public class SMSSent extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_result);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so each return to this screen installs a fresh listener.
		SmsReceiver.configure(new ServerReplySmsListener(), false);
	}
	public void onBackClick(View view) {
		finish();
		if (AppState.loginResponse != null) {
			startActivity(new Intent(this, com.galbenia.samanak.activities.MainMenu.class));
		}else{
			startActivity(new Intent(this, com.galbenia.samanak.activities.Login.class));

		}
		
	}	

	@Override
	public void onBackPressed() {
		finish();
		if (AppState.loginResponse != null) {
			startActivity(new Intent(this, com.galbenia.samanak.activities.MainMenu.class));
		}else{
			startActivity(new Intent(this, com.galbenia.samanak.activities.Login.class));

		}
	
		
	}	
}
