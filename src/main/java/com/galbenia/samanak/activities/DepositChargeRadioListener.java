/*
 * When the search option changes, moves focus to the matching field and then clears the activity's
 * fields.
 */
package com.galbenia.samanak.activities;

import android.widget.RadioGroup;

import com.galbenia.samanak.R;

class DepositChargeRadioListener implements RadioGroup.OnCheckedChangeListener {
	final SearchDepositChargeActivity activity;

	DepositChargeRadioListener(SearchDepositChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the group's current id rather than checkedId; for a cleared group (-1) or any
		// other id nothing happens.
		switch (activity.transferTypeGroup.getCheckedRadioButtonId()) {
			case R.id.amount:
				activity.amountEditText.requestFocus();
				activity.clearFields();
				break;
			case R.id.mobile_number:
				activity.mobileEditText.requestFocus();
				activity.clearFields();
				break;
			case R.id.date:
				activity.dateEditText.requestFocus();
				activity.clearFields();
				break;
		}
	}
}
