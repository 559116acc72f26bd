/*
 * Filters the bill payment history by the checked search option and shows the matches in a new
 * BillPaymentHistoryAdapter. Bill ID and pay ID need an exact, case-sensitive match with the typed
 * text, while date keeps items whose datetime contains it. The chosen option also sets
 * activity.itemLimit, which is passed to the adapter.
 */
package com.galbenia.samanak.activities;

import android.view.View;
import android.widget.RadioButton;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;

import java.util.ArrayList;
import java.util.List;

class BillSearchClickListener implements View.OnClickListener {

	final SearchDepositBillPaymentActivity activity;

	BillSearchClickListener(SearchDepositBillPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With nothing checked the id is -1, no case matches, and an empty list is shown with the
		// previous itemLimit.
		int units = activity.transferTypeGroup.getCheckedRadioButtonId();
		activity.transferTypeButton = (RadioButton) activity.findViewById(units);
		List<BillPaymentRequestDTO> filteredItem = new ArrayList<>();
		filteredItem.clear();
		switch (units) {
			case R.id.bill_id: {
				for (BillPaymentRequestDTO item : activity.items) {
					if (item.getBillId().equals(activity.billIdEditText.getText().toString())) {
						filteredItem.add(item);
					}
				}
				activity.itemLimit = 200;
				break;
			}
			case R.id.pay_Id: {
				for (BillPaymentRequestDTO item : activity.items) {
					if (item.getPayId().equals(activity.payIdEditText.getText().toString())) {
						filteredItem.add(item);
					}
				}
				activity.itemLimit = 300;
				break;
			}
			case R.id.date: {
				for (BillPaymentRequestDTO item : activity.items) {
					// Empty date text keeps every item, since every string contains "".
					if (item.getDatetime().contains(activity.dateEditText.getText().toString())) {
						filteredItem.add(item);
					}
				}
				activity.itemLimit = 100;
				break;
			}
		}
		activity.adapter = new BillPaymentHistoryAdapter(v.getContext(), 0, filteredItem, activity.itemLimit);
		activity.listView.setAdapter(activity.adapter);
	}
}
