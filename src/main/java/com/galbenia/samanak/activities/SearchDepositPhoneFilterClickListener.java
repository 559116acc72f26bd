/*
 * Filters the activity's loaded items by the search mode checked in transferTypeGroup, testing
 * each item against the matching input field. It then sets a per-mode itemLimit on the activity
 * and shows the matches through a new DepositFundHistoryAdapter2. The listener reads and writes
 * the activity's fields in place, so items and the input views must exist before a click arrives.
 * Each click rebuilds the list from the full items, not from an earlier result.
 */
package com.galbenia.samanak.activities;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.RadioButton;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.AcceptResponseDTO;

import java.util.ArrayList;
import java.util.List;

class SearchDepositPhoneFilterClickListener implements View.OnClickListener {
	final SearchDepositPhoneTransferActivity s;

    SearchDepositPhoneFilterClickListener(SearchDepositPhoneTransferActivity s) {
        this.s = s;
    }

    @Override
    public void onClick(final View vv) {
        int selectedId = s.transferTypeGroup.getCheckedRadioButtonId();
        // With nothing checked the id is -1, so no case below runs and the adapter receives an
        // empty list along with whatever itemLimit was set before.
        s.transferTypeButton = (RadioButton) s.findViewById(selectedId);
        List<AcceptResponseDTO> filteredItems = new ArrayList<AcceptResponseDTO>();
        filteredItems.clear();
        switch (selectedId) {
            case R.id.amount:
                for (AcceptResponseDTO item : s.items) {
                    // The match is exact string equality, so the typed text must match the stored
                    // amount character for character, and an empty field only matches empty
                    // amounts.
                    if (item.getAmount().equals(s.amountEditText.getText().toString()))
                        filteredItems.add(item);
                }
                s.itemLimit = 300;
                break;
            case R.id.fromAccount:
                for (AcceptResponseDTO item : s.items) {
                    // If the entered card number is empty once its dashes are stripped, contains
                    // matches every item.
                    if (item.getFromAccount().replaceAll("-", "").contains(s.getRecipientCardNumber().replaceAll("-", "")))
                        filteredItems.add(item);
                }
                s.itemLimit = 100;
                break;

            case R.id.mobile_number:
                for (AcceptResponseDTO item : s.items) {
                    String mobileNum = s.mobileEditText.getText().toString();
                    // drop the leading zero of the entered number
                    if (!mobileNum.isEmpty() && mobileNum.charAt(0) == '0') {
                        mobileNum = mobileNum.substring(1, mobileNum.length());
                    }
                    // For example, typed 0123 is searched as 123 and matches any toPhone
                    // containing 123, while an empty field matches every item.
                    if (item.getToPhone().contains(mobileNum))
                        filteredItems.add(item);
                }
                s.itemLimit = 400;
                break;
        }
        // itemLimit reaches the adapter as its last argument and depends on the mode: 300 for
        // amount, 100 for card and 400 for mobile.
        ListAdapter adapter = new DepositFundHistoryAdapter2(vv.getContext(), 0, filteredItems, s.itemLimit);
        s.setListAdapter(adapter);
    }

}
