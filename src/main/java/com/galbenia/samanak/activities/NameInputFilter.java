package com.galbenia.samanak.activities;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of the recipient-name field on the sheba confirmation screen: only letters (Latin
 * or Persian) and spaces are let through, anything else typed or pasted is dropped.
 */
class NameInputFilter implements InputFilter {

    final DepositAchAcceptFundTransfer transfer;

    NameInputFilter(DepositAchAcceptFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char ch = source.charAt(i);
            if (Character.isLetter(ch) || Character.isSpaceChar(ch)) {
                kept.append(ch);
            }
        }
        // null accepts the input unchanged.
        return kept.length() == end - start ? null : kept;
    }
}
