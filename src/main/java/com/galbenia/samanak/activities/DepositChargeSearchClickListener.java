/*
 * Filters the top-up history by the checked option and shows the result in a new
 * DepositTopupHistoryAdapter with that option's itemLimit. Amount needs an exact text match, while
 * mobile number and date match as substrings.
 */
package com.galbenia.samanak.activities;

import android.view.View;
import android.widget.RadioButton;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.DepositChargeRequestDTO;

import java.util.ArrayList;
import java.util.List;

class DepositChargeSearchClickListener implements View.OnClickListener {
	final SearchDepositChargeActivity activity;

	DepositChargeSearchClickListener(SearchDepositChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// If no option is checked the id is -1, nothing is filtered, and an empty list is shown
		// with the previous itemLimit.
		int units = activity.transferTypeGroup.getCheckedRadioButtonId();
		activity.transferTypeButton = (RadioButton) activity.findViewById(units);
		List<DepositChargeRequestDTO> filteredItem = new ArrayList<>();
		filteredItem.clear();
		switch (units) {
			case R.id.amount: {
				for (DepositChargeRequestDTO item : activity.items) {
					if (item.getAmount().equals(activity.amountEditText.getText().toString())) {
						filteredItem.add(item);
					}
				}
				activity.itemLimit = 300;
				break;
			}
			case R.id.mobile_number: {
				for (DepositChargeRequestDTO item : activity.items) {
					// The typed number is read and trimmed inside the loop, once per item, with
					// the same result each time.
					String mobileNo = activity.mobileEditText.getText().toString();
					// stored numbers have no leading zero
					if(!mobileNo.isEmpty() && mobileNo.charAt(0) == '0'){
						// Example: "0912" becomes "912" and matches a stored "9121234567". The
						// isEmpty check keeps charAt from failing on empty text, and empty text
						// then matches every item.
						mobileNo = mobileNo.substring(1, mobileNo.length());
					}
					if (item.getMobileNo().contains(mobileNo)) {
						filteredItem.add(item);
					}
				}
				activity.itemLimit = 100;
				break;
			}
			case R.id.date: {
				for (DepositChargeRequestDTO item : activity.items) {
					if (item.getDatetime().contains(activity.dateEditText.getText().toString())) {
						filteredItem.add(item);
					}
				}
				activity.itemLimit = 200;
				break;
			}
		}
		activity.adapter = new DepositTopupHistoryAdapter(v.getContext(), 0, filteredItem, activity.itemLimit);
		activity.listView.setAdapter(activity.adapter);
	}
}
