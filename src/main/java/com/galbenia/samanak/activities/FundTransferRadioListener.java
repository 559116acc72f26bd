/*
 * When the search option changes, moves focus to the first field of that option and then clears
 * the activity's fields.
 */
package com.galbenia.samanak.activities;

import android.widget.RadioGroup;

import com.galbenia.samanak.R;

class FundTransferRadioListener implements RadioGroup.OnCheckedChangeListener {
	final SearchDepositFundTransferActivity activity;

	FundTransferRadioListener(SearchDepositFundTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// fromAccount focuses recipientCardPart1 and toAccount focuses sourceCardPart1. The
		// group's current id is read rather than checkedId, so for -1 or any other id nothing
		// happens.
		switch (activity.transferTypeGroup.getCheckedRadioButtonId()) {
			case R.id.amount:
				activity.amountEditText.requestFocus();
				activity.clearFields();
				break;
			case R.id.name:
				activity.nameEditText.requestFocus();
				activity.clearFields();
				break;
			case R.id.fromAccount:
				activity.recipientCardPart1.requestFocus();
				activity.clearFields();
				break;
			case R.id.toAccount:
				activity.sourceCardPart1.requestFocus();
				activity.clearFields();
				break;
		}
	}
}
