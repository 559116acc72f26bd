/*
 * Lets the user save or clear a mobile number for notifications in the app's shared preferences.
 * onCreate fills the field from the stored "cif" value and wires both buttons to onClick, which
 * dispatches on the view id. Saving a valid number locks the field and the send button;
 * deactivating clears the stored number and unlocks them.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.InputValidator;

public class NotificationSettings extends ThemeActivity implements View.OnClickListener {

	PersianEditText phoneEdit;
	PersianButton sendButton;
	PersianButton deactivateButton;

	/**
	 * Back closes this screen and opens SettingServices.
	 */
	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(this, SettingServices.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_settings);
		
		phoneEdit = (PersianEditText) findViewById(R.id.phone_number);
		// Prefill reads "cif" and falls back to an empty string when nothing has been stored.
		phoneEdit.setText(SamanakApplication.getInstance().samanakPrefs.getString("cif", ""));
		
		sendButton = (PersianButton) findViewById(R.id.phone_number_btn_send);
		sendButton.setOnClickListener(this);
		
		deactivateButton = (PersianButton) findViewById(R.id.phone_number_btn_deactive);
		deactivateButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone_number_btn_deactive:
			// Deactivation writes "cif" as empty and "notification_registered" as true in two
			// separate commits, then reenables editing and empties the field.
			SamanakApplication.getInstance().samanakPrefs.edit()
			.putString("cif", "").commit();
			
			SamanakApplication.getInstance().samanakPrefs.edit()
			.putBoolean("notification_registered", true).commit();
			
	    	this.phoneEdit.setEnabled(true);
	        this.phoneEdit.setText("");
	        this.sendButton.setEnabled(true);
	        
	        new MessageDialog(this, getString(R.string.deactivate_message)).show();
			break;
			
		case R.id.phone_number_btn_send:
			// Only a number accepted by InputValidator is stored, followed by
			// "notification_registered" as false. Otherwise the format message is shown and no
			// preference is written.
			if (InputValidator.isValidMobileNumber(phoneEdit.getText()
					.toString())) {

				SamanakApplication.getInstance().samanakPrefs.edit()
						.putString("cif", phoneEdit.getText().toString())
						.commit();
				
				SamanakApplication.getInstance().samanakPrefs.edit()
				.putBoolean("notification_registered", false).commit();
				
		    	this.phoneEdit.setEnabled(false);
		        this.sendButton.setEnabled(false);
		        
		        new MessageDialog(this, getString(R.string.saved)).show();
				
			} else {
				MessageDialog dialog = new MessageDialog(this,
						getString(R.string.mobile_format));
				dialog.show();
			}
		// The send case has no break and reaches default, which only breaks.
		default:
			break;
		}
		
	}

}
