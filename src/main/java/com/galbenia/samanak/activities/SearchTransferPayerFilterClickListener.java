package com.galbenia.samanak.activities;

import android.view.View;
import android.widget.RadioButton;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the activity's payerRequests by the search mode checked in lactateRadio, comparing each
 * request with the date, amount, company or payer input. It then sets defaultLimit and installs a
 * new TransferPayerResultAdapter on transferList. Each click starts again from the full
 * payerRequests. If nothing is checked (id -1), no case runs and the list shows no rows.
 */
class SearchTransferPayerFilterClickListener implements View.OnClickListener {
	final SearchTransferPayerActivity s;
	SearchTransferPayerFilterClickListener(SearchTransferPayerActivity activity) {
		s = activity;
	}

	@Override
	public void onClick(View vv) {
        int selectedId = s.lactateRadio.getCheckedRadioButtonId();
        s.radioButton = (RadioButton) s.findViewById(selectedId);
        List<FundTransferPayerRequestDTO> filteredItems = new ArrayList<>();
        filteredItems.clear();
        switch (selectedId) {
            case R.id.date:
                for (FundTransferPayerRequestDTO item : s.payerRequests) {
                    // Only the text before the first '-' is compared, minus its last character.
                    // For example, if the dash is at index 11, characters 0 to 9 are kept. A
                    // datetime without a '-' makes indexOf return -1, and substring then throws
                    // StringIndexOutOfBoundsException.
                    if (item.getDatetime().substring(0, item.getDatetime().indexOf('-') - 1).contains(s.dateEdit.getText().toString()))
                        filteredItems.add(item);
                }
                s.defaultLimit = 200;
                break;
            case R.id.amount:
                for (FundTransferPayerRequestDTO item : s.payerRequests) {
                    // The match is exact string equality, so the typed amount must equal the
                    // stored text character for character.
                    if (item.getAmount().equals(s.amountEdit.getText().toString()))
                        filteredItems.add(item);
                }
                s.defaultLimit = 300;
                break;
            case R.id.company:
                for (FundTransferPayerRequestDTO item : s.payerRequests) {
                    // This is a substring test, so an empty company field matches every request.
                    if (item.getCompany().contains(s.companyNoEdit.getText().toString()))
                        filteredItems.add(item);
                }
                s.defaultLimit = 100;
                break;

            case R.id.payer:
                for (FundTransferPayerRequestDTO item : s.payerRequests) {
                    // This is a substring test, so an empty payer field matches every request.
                    if (item.getPayerId().contains(s.payerEdit.getText().toString()))
                        filteredItems.add(item);
                }
                s.defaultLimit = 450;
                break;
        }
        // The adapter is also kept on s.adapter, and defaultLimit becomes the adapter's
        // displayType, which chooses the field shown on each row.
        s.adapter = new TransferPayerResultAdapter(s, vv.getContext(), 0, filteredItems, s.defaultLimit);
        s.transferList.setAdapter(s.adapter);
	}

}
