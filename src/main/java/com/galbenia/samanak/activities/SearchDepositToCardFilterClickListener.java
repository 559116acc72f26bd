/*
 * Filters the activity's loaded items by the search mode checked in transferTypeGroup, comparing
 * each item with the name, amount, recipient-card or source-card input. It then sets a per-mode
 * itemLimit and shows the matches through a new CardFundHistoryAdapter. The activity's fields are
 * read and written in place. Every click filters the full items list again, and an unchecked group
 * (id -1) yields an empty list.
 */
package com.galbenia.samanak.activities;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.RadioButton;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

class SearchDepositToCardFilterClickListener implements View.OnClickListener {
	
	final SearchDepositToCardFundTransferActivity s;

    SearchDepositToCardFilterClickListener(SearchDepositToCardFundTransferActivity s) {
        this.s = s;
    }

    @Override
    public void onClick(final View vv) {
        int selectedId = s.transferTypeGroup.getCheckedRadioButtonId();
        s.transferTypeButton = (RadioButton) s.findViewById(selectedId);
        List<AcceptResponseDTO> filteredItems = new ArrayList<AcceptResponseDTO>();
        filteredItems.clear();
        switch (selectedId) {
            case R.id.name:
            for (AcceptResponseDTO item : s.items){
            // This is a substring test on the recipient name, so an empty name field matches every
            // item.
            if (item.getToName().contains(s.nameEditText.getText().toString()))
            filteredItems.add(item);
            }
            s.itemLimit = 400;
            break;
            case R.id.amount:
            for (AcceptResponseDTO item : s.items){
            // The match is exact string equality, so the typed amount must equal the stored text
            // character for character.
            if (item.getAmount().equals(s.amountEditText.getText().toString()))
            filteredItems.add(item);
            }
            s.itemLimit = 300;
            break;
            case R.id.fromAccount:
	            for (AcceptResponseDTO item : s.items){
	                // The stored fromAccount goes through prefixBankCode and then formatCardNumber
	                // before its dashes are stripped. The typed number is therefore compared
	                // against that transformed form, not the raw stored value.
	                if (AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(item.getFromAccount())).replaceAll("-", "").contains(s.getRecipientCardNumber().replaceAll("-", "")))
	                	filteredItems.add(item);
	            }
	            s.itemLimit = 100;
            break;
            case R.id.toAccount:
            for (AcceptResponseDTO item : s.items){
                // Dashes are removed from both sides, as in the fromAccount case.
                if (item.getToAccount().replaceAll("-", "").contains(s.getSourceCardNumber().replaceAll("-", "")))
                	filteredItems.add(item);
            }
            s.itemLimit = 500;
            break;
        }
        // The limit passed here depends on the mode: 400 for name, 300 for amount, 100 for
        // fromAccount and 500 for toAccount.
        ListAdapter adapter = new CardFundHistoryAdapter(vv.getContext(), 0, filteredItems, s.itemLimit);
        s.setListAdapter(adapter);
    }

}
