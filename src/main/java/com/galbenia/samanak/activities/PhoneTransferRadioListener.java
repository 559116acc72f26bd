/*
 * When the search option changes, moves focus to the matching field and then clears the activity's
 * fields.
 */
package com.galbenia.samanak.activities;

import android.widget.RadioGroup;

import com.galbenia.samanak.R;

class PhoneTransferRadioListener implements RadioGroup.OnCheckedChangeListener {
	final SearchDepositPhoneTransferActivity activity;

	PhoneTransferRadioListener(SearchDepositPhoneTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The group's current id is read rather than checkedId, so for -1 or any other id nothing
		// happens.
		switch (activity.transferTypeGroup.getCheckedRadioButtonId()) {
			case R.id.amount:
				activity.amountEditText.requestFocus();
				activity.clearFields();
				break;
			case R.id.mobile_number:
				activity.mobileEditText.requestFocus();
				activity.clearFields();
				break;
			case R.id.fromAccount:
				activity.recipientCardPart1.requestFocus();
				activity.clearFields();
				break;
		}
	}
}
