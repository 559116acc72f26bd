/*
 * Filters the card fund transfer history in activity.results by the criterion of the checked radio
 * button in lactateRadioGroup, then shows the matches on the activity through a new
 * CardFundHistoryAdapter. Each branch also stores a criterion code in activity.maxItems (300
 * amount, 400 name, 100 fromAccount, 200 toAccount), and that code is passed to the adapter as its
 * fourth argument. Each click rebuilds the list from the full results, so filters never stack.
 */
package com.galbenia.samanak.activities;

import android.view.View;
import android.widget.RadioButton;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

class SearchCardFundTransferSearchClickListener implements android.view.View.OnClickListener{
    final SearchCardFundTransferActivity activity;

    SearchCardFundTransferSearchClickListener(SearchCardFundTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int radioId = activity.lactateRadioGroup.getCheckedRadioButtonId();
        // With no button checked, radioId is -1, findViewById returns null, no case matches and an
        // empty list is shown.
        activity.selectedRadio = (RadioButton) activity.findViewById(radioId);
        List<AcceptResponseDTO> filteredItems = new ArrayList<AcceptResponseDTO>();
        filteredItems.clear();
        String tempAccount;

        switch (radioId) {
            case R.id.amount:
                for (AcceptResponseDTO item : activity.results) {
                    // Exact text match, so "1000" does not match "1,000".
                    if (item.getAmount().equals(activity.amountEdit.getText().toString()))
                        filteredItems.add(item);
                }
                activity.maxItems = 300;
                break;
            case R.id.name:
                for (AcceptResponseDTO item : activity.results) {
                    // Substring match on the recipient name; an empty name field matches every
                    // item.
                    if (item.getToName().contains(activity.nameEdit.getText().toString()))
                        filteredItems.add(item);
                }
                activity.maxItems = 400;
                break;
            case R.id.fromAccount:
                for (AcceptResponseDTO item : activity.results) {
                    // Each stored account goes through prefixBankCode and then formatCardNumber,
                    // and its dashes are stripped, so that both sides of the comparison are
                    // dash-free.
                    tempAccount = AppUtils2.prefixBankCode(item.getFromAccount());
                    tempAccount = AppUtils2.formatCardNumber(tempAccount);
                    tempAccount = tempAccount.replaceAll("-", "");


                    // Substring test, so a partial card number entered in the fields matches every
                    // account that contains it.
                    if (tempAccount.contains(activity.getRecipientCardNumber().replaceAll("-", "")))
                        filteredItems.add(item);
                }
                activity.maxItems = 100;
                break;
            case R.id.toAccount:
                for (AcceptResponseDTO item : activity.results) {
                    // Same normalization as the fromAccount branch, applied to the destination
                    // account.
                    tempAccount = AppUtils2.prefixBankCode(item.getToAccount());
                    tempAccount = AppUtils2.formatCardNumber(tempAccount);
                    tempAccount = tempAccount.replaceAll("-", "");

                    // The toAccount criterion is compared against getSourceCardNumber, with dashes
                    // removed on both sides.
                    if (tempAccount.contains(activity.getSourceCardNumber().replaceAll("-", "")))
                        filteredItems.add(item);
                }
                activity.maxItems = 200;
                break;
        }
        // A new adapter replaces the old one on every click; if the criterion is unknown or
        // nothing matches, filteredItems stays empty.
        CardFundHistoryAdapter adapter = new CardFundHistoryAdapter(v.getContext(), 0, filteredItems, activity.maxItems);

        activity.setListAdapter(adapter);
    }
}
