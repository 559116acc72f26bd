/*
 * Keeps the sheba field of SearchDepositArchFundTransferActivity starting with "IR". After any
 * edit that leaves the text without that prefix, the whole text is replaced with the IBAN_PREF
 * string and the cursor is moved to its end. The before and on-change callbacks do nothing.
 */
package com.galbenia.samanak.activities;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.galbenia.samanak.R;

class ShebaPrefixTextWatcher implements TextWatcher{
    final SearchDepositArchFundTransferActivity activity;

    ShebaPrefixTextWatcher(SearchDepositArchFundTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Restore the IBAN prefix if the user removed it
        if(!s.toString().startsWith("IR")){
            // setText runs this watcher again. The nested call changes nothing only if IBAN_PREF
            // starts with "IR"; otherwise it would keep replacing the text.
            activity.shebaEditText.setText(activity.getString(R.string.IBAN_PREF));
            Selection.setSelection(activity.shebaEditText.getText(), activity
                    .shebaEditText.getText().length());
        }
    }
}
