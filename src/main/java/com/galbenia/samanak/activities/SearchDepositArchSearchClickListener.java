/*
 * Filters the DepositAchFundTransferRequestDTO list in activity.items by the criterion checked in
 * transferTypeGroup, then shows the matches on activity.listView through a new
 * DepositAchHistoryAdapter. Each branch stores a criterion code in activity.itemLimit (300 amount,
 * 100 sheba, 200 date), which is passed as the adapter's fourth argument. Each click filters the
 * full item list again.
 */
package com.galbenia.samanak.activities;

import android.view.View;
import android.widget.RadioButton;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.DepositAchFundTransferRequestDTO;

import java.util.ArrayList;
import java.util.List;

class SearchDepositArchSearchClickListener implements View.OnClickListener {
    final SearchDepositArchFundTransferActivity activity;

    SearchDepositArchSearchClickListener(SearchDepositArchFundTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int radioId = activity.transferTypeGroup.getCheckedRadioButtonId();
        // With nothing checked, radioId is -1, this field becomes null and the list is replaced by
        // an empty one.
        activity.transferTypeButton = (RadioButton) activity.findViewById(radioId);

        List<DepositAchFundTransferRequestDTO> filteredItems = new ArrayList<DepositAchFundTransferRequestDTO>();
        filteredItems.clear();
        switch (radioId) {
            case R.id.amount:
                // Amount must equal the typed text exactly.
                for (DepositAchFundTransferRequestDTO item : activity.items) {
                    if (item.getAmount().equals(activity.amountEditText.getText().toString()))
                        filteredItems.add(item);
                }
                activity.itemLimit = 300;
                break;
            case R.id.sheba:
                // Skip the "IR" prefix of the entered IBAN
                for (DepositAchFundTransferRequestDTO item : activity.items) {
                    // For example, "IR12" searches for "12". ShebaPrefixTextWatcher puts the
                    // prefix back whenever it is missing, which keeps the text long enough for
                    // substring(2, ...).
                    if (item.getSheba().contains(activity.shebaEditText.getText().toString().substring(2, activity
                            .shebaEditText.getText().length())))
                        filteredItems.add(item);
                }
                activity.itemLimit = 100;
                break;
            case R.id.date:
                for (DepositAchFundTransferRequestDTO item : activity.items) {
                    // Substring match, so an empty date field matches every item.
                    if (item.getDatetime().contains(activity.dateEditText.getText().toString()))
                        filteredItems.add(item);
                }
                activity.itemLimit = 200;
                break;
        }
        activity.adapter = new DepositAchHistoryAdapter(v.getContext(), 0, filteredItems, activity.itemLimit);
        activity.listView.setAdapter(activity.adapter);
    }
}
