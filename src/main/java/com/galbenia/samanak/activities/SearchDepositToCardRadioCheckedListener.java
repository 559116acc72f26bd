/*
 * On each change of the checked button, this moves focus to the first input of the newly chosen
 * search mode and calls the activity's clearFields. Amount goes to the amount field, name to the
 * name field, fromAccount to the first recipient-card field and toAccount to the first source-card
 * field.
 */
package com.galbenia.samanak.activities;

import android.widget.RadioGroup;

import com.galbenia.samanak.R;

class SearchDepositToCardRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final SearchDepositToCardFundTransferActivity s;

    SearchDepositToCardRadioCheckedListener(SearchDepositToCardFundTransferActivity s) {
        this.s = s;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The group's current id is read back instead of using the i argument. Any id outside the
        // four cases, including -1 when nothing is checked, changes neither focus nor fields.
        switch (s.transferTypeGroup.getCheckedRadioButtonId()) {
            case R.id.amount:
                s.amountEditText.requestFocus();
                s.clearFields();
                break;
            case R.id.name:
                s.nameEditText.requestFocus();
                s.clearFields();
                break;
            case R.id.fromAccount:
                s.recipientCardPart1.requestFocus();
                s.clearFields();
                break;
            case R.id.toAccount:
                s.sourceCardPart1.requestFocus();
                s.clearFields();
                break;
        }
   	}
}
