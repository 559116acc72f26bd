/*
 * Runs when the checked button of the deposit search's transferTypeGroup changes. It focuses the
 * input that matches the selected criterion (amountEditText, shebaEditText or dateEditText) and
 * then calls clearFields. The id is read again from transferTypeGroup rather than taken from
 * checkedId, and any other id is ignored.
 */
package com.galbenia.samanak.activities;

import android.widget.RadioGroup;

import com.galbenia.samanak.R;

class SearchDepositArchRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    final SearchDepositArchFundTransferActivity activity;

    SearchDepositArchRadioChangeListener(SearchDepositArchFundTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (activity.transferTypeGroup.getCheckedRadioButtonId()) {
            case R.id.amount:
                activity.amountEditText.requestFocus();
                activity.clearFields();
                break;
            case R.id.sheba:
                activity.shebaEditText.requestFocus();
                activity.clearFields();
                break;
            case R.id.date:
                activity.dateEditText.requestFocus();
                activity.clearFields();
                break;
        }
    }
}
