/*
 * When the search type radio selection changes, moves focus to the input tied to the checked
 * button and then clears the form through clearFields.
 */
package com.galbenia.samanak.activities;

import android.widget.RadioGroup;

import com.galbenia.samanak.R;

class SearchRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final SearchCardFundTransferActivity activity;

    SearchRadioCheckedListener(SearchCardFundTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The group's current checked id is read instead of the i argument; an id that matches
        // none of the four cases leaves focus and fields untouched.
        switch (activity.lactateRadioGroup.getCheckedRadioButtonId()) {
            case R.id.fromAccount:
                activity.recipientPart1.requestFocus();
                activity.clearFields();
                break;
            case R.id.toAccount:
                activity.sourcePart1.requestFocus();
                activity.clearFields();
                break;
            case R.id.name:
                activity.nameEdit.requestFocus();
                activity.clearFields();
                break;
            case R.id.amount:
                activity.amountEdit.requestFocus();
                activity.clearFields();
                break;

        }
    }
}
