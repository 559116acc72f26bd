/*
 * Runs when the checked button of the cardless search's radio group changes. It moves focus to the
 * matching input (amountEdit, mobileEdit or dateEdit) and then calls clearFields. It reads the id
 * from activity.lactateRadioGroup instead of the checkedId argument, and any other id does
 * nothing.
 */
package com.galbenia.samanak.activities;

import android.widget.RadioGroup;

import com.galbenia.samanak.R;

class SearchCardlessRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    final SearchCardlessActivity activity;

    SearchCardlessRadioChangeListener(SearchCardlessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (activity.lactateRadioGroup.getCheckedRadioButtonId()) {
            case R.id.amount:
                activity.amountEdit.requestFocus();
                activity.clearFields();
                break;
            case R.id.mobile_number:
                activity.mobileEdit.requestFocus();
                activity.clearFields();
                break;
            case R.id.date:
                activity.dateEdit.requestFocus();
                activity.clearFields();
                break;
        }
    }
}
