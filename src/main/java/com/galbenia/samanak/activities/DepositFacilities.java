/*
 * Collects a four-part facility number, builds a command-48 request and hands it to
 * AppUtils2.sendOrQueueRequest. In onCreate, SamanakApplication.isNotificationsEnabled() chooses
 * the content layout, and bindFacilityViews in onResume makes the same check. With it on, a
 * DepositFacilitiesFragment fills the facility_list container. With it off, the four edit fields
 * and the progress bar are bound here and later used by onNextClick. A false return from the send
 * call restores the progress bar and the button so the user can try again.
 */
package com.galbenia.samanak.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.DepositFacilitiesRequestDTO;
import com.galbenia.samanak.fragment.DepositFacilitiesFragment;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

public class DepositFacilities extends BaseActivity {
	PersianEditText	facility1, facility2, facility3, facility4;
	ProgressBar		progressBar;

	private void bindFacilityViews() {
		if (SamanakApplication.isNotificationsEnabled()) {
			FragmentManager fm = getFragmentManager();
			// Checking for an existing fragment keeps repeated onResume calls from adding a second
			// copy into the container.
			if (fm.findFragmentById(R.id.facility_list) == null) {
				FragmentTransaction ft = fm.beginTransaction();
				DepositFacilitiesFragment df = new DepositFacilitiesFragment();
				ft.add(R.id.facility_list, df);
				ft.commit();
			}
		} else {
			facility1 = (PersianEditText) findViewById(R.id.facilities_1);
			facility2 = (PersianEditText) findViewById(R.id.facilities_2);
			facility3 = (PersianEditText) findViewById(R.id.facilities_3);
			facility4 = (PersianEditText) findViewById(R.id.facilities_4);

			progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
			progressBar.setVisibility(View.INVISIBLE);

			// The third part is prefilled with AppState.deviceId and disabled, so the user types
			// only parts one, two and four.
			facility3.setText(AppState.deviceId);
			facility3.setEnabled(false);
		}
	}

	public void onBackClick(View v) {
		finish();
		Intent intent = new Intent(DepositFacilities.this, MainMenu.class);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(DepositFacilities.this, MainMenu.class);
		startActivity(i);
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (SamanakApplication.isNotificationsEnabled()) {
			setContentView(R.layout.deposit_facilities2);
		} else {
			setContentView(R.layout.deposit_facilities);
		}
	}

	public void onNextClick(View v) {
		// Each part has its own rule, checked in order; the first failure shows the same
		// bad-number dialog and nothing is sent.
		if (!InputValidator.isValidSmallCode(facility1.getText().toString())) {
			MessageDialog msg = new MessageDialog(DepositFacilities.this, getString(R.string.badFacilitiesNumber));
			msg.show();
		} else if (!InputValidator.isValidTinyCode(facility2.getText().toString())) {
			MessageDialog msg = new MessageDialog(DepositFacilities.this, getString(R.string.badFacilitiesNumber));
			msg.show();
		} else if (!InputValidator.isValidCodeUpTo8(facility3.getText().toString())) {
			MessageDialog msg = new MessageDialog(DepositFacilities.this, getString(R.string.badFacilitiesNumber));
			msg.show();
		} else if (!InputValidator.isValidTinyCode(facility4.getText().toString())) {
			MessageDialog msg = new MessageDialog(DepositFacilities.this, getString(R.string.badFacilitiesNumber));
			msg.show();
		} else {
			DepositFacilitiesRequestDTO credit = new DepositFacilitiesRequestDTO();
			credit.setCommand((byte) 48);
			// Example: parts 12, 3, 4567 and 1 give 12-3-4567-1.
			String depositNumber = facility1.getText().toString() + "-" + facility2.getText().toString() + "-"
									+ facility3.getText().toString() + "-" + facility4.getText().toString();
			depositNumber = depositNumber.trim();
			credit.setAccount(depositNumber);
			progressBar.setVisibility(View.VISIBLE);
			// The button stays disabled while the request is under way and is re-enabled only if
			// the send call reports that nothing started.
			v.setEnabled(false);
			boolean serviceStarted = AppUtils2.sendOrQueueRequest(DepositFacilities.this, credit.toString(), false, false);
			if (!serviceStarted) {
				progressBar.setVisibility(View.INVISIBLE);
				v.setEnabled(true);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		bindFacilityViews();
	}
}
