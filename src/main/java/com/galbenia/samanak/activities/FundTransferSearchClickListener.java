/*
 * Filters the fund transfer history by the checked option and hands the matches, in a new
 * DepositFundHistoryAdapter, to activity.setListAdapter. Amount must equal the typed text, and
 * name must be a substring of getToName. The two account options compare card numbers with the
 * dashes removed.
 */
package com.galbenia.samanak.activities;

import android.view.View;
import android.widget.RadioButton;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.AcceptResponseDTO;

import java.util.ArrayList;
import java.util.List;

class FundTransferSearchClickListener implements View.OnClickListener {
	final SearchDepositFundTransferActivity activity;

	FundTransferSearchClickListener(SearchDepositFundTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no checked option the id is -1, giving an empty list and the previous itemLimit.
		int units = activity.transferTypeGroup.getCheckedRadioButtonId();
		activity.transferTypeButton = (RadioButton) activity.findViewById(units);
		List<AcceptResponseDTO> filteredItem = new ArrayList<>();
		filteredItem.clear();
		switch (units) {
			case R.id.amount: {
				for (AcceptResponseDTO item : activity.items) {
					if (item.getAmount().equals(activity.amountEditText.getText().toString())) {
						filteredItem.add(item);
					}
				}
				activity.itemLimit = 300;
				break;
			}
			case R.id.name: {
				for (AcceptResponseDTO item : activity.items) {
					if (item.getToName().contains(activity.nameEditText.getText().toString())) {
						filteredItem.add(item);
					}
				}
				activity.itemLimit = 400;
				break;
			}
			case R.id.fromAccount: {
				for (AcceptResponseDTO item : activity.items) {
					// fromAccount compares each item's getFromAccount with getRecipientCardNumber.
					// For example, a stored "1234-5678-9012-3456" matches a typed "5678-9012",
					// because "56789012" occurs in "1234567890123456". An empty card number
					// matches every item.
					String fromAccountNum = item.getFromAccount().replaceAll("-","");
					String RecipientNum = activity.getRecipientCardNumber().replaceAll("-", "");
					if (fromAccountNum.contains(RecipientNum)) {
						filteredItem.add(item);
					}
				}
				activity.itemLimit = 100;
				break;
			}
			case R.id.toAccount: {
				for (AcceptResponseDTO item : activity.items) {
					String toAccountNum = item.getToAccount().replaceAll("-", "");
					// toAccount does the same with getToAccount against getSourceCardNumber.
					String SourceNum = activity.getSourceCardNumber().replaceAll("-", "");
					if (toAccountNum.contains(SourceNum)) {
						filteredItem.add(item);
					}
				}
				activity.itemLimit = 200;
				break;
			}
		}
        activity.setListAdapter(new DepositFundHistoryAdapter(v.getContext(), 0, filteredItem, activity.itemLimit));
	}
}
