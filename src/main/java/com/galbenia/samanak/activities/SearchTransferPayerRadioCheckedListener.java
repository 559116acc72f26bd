package com.galbenia.samanak.activities;

import android.widget.RadioGroup;

import com.galbenia.samanak.R;

/**
 * On a search-mode change, focuses the matching input and clears the fields; any other id,
 * including date, does nothing.
 */
class SearchTransferPayerRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final SearchTransferPayerActivity s;

    SearchTransferPayerRadioCheckedListener(SearchTransferPayerActivity activity) {
        s = activity;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Reads the group's current state rather than the passed id.
        switch (s.lactateRadio.getCheckedRadioButtonId()) {
            case R.id.amount:
                s.amountEdit.requestFocus();
                s.clearFields();
                break;
            case R.id.company:
                s.companyNoEdit.requestFocus();
                s.clearFields();
                break;
            case R.id.payer:
                s.payerEdit.requestFocus();
                s.clearFields();
                break;
        }
    }
}
