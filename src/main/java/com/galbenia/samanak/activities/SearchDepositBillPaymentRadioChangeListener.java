/*
 * Runs when the checked button of the bill payment search's transferTypeGroup changes. It moves
 * focus to the input for that criterion (billIdEditText, payIdEditText or dateEditText) and then
 * calls clearFields. The id is read from transferTypeGroup instead of the checkedId argument, and
 * any other id does nothing.
 */
package com.galbenia.samanak.activities;

import android.widget.RadioGroup;

import com.galbenia.samanak.R;

class SearchDepositBillPaymentRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    final SearchDepositBillPaymentActivity activity;

    SearchDepositBillPaymentRadioChangeListener(SearchDepositBillPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (activity.transferTypeGroup.getCheckedRadioButtonId()) {
            case R.id.bill_id:
                activity.billIdEditText.requestFocus();
                activity.clearFields();
                break;
            case R.id.pay_Id:
                activity.payIdEditText.requestFocus();
                activity.clearFields();
                break;
            case R.id.date:
                activity.dateEditText.requestFocus();
                activity.clearFields();
                break;
        }
    }
}
