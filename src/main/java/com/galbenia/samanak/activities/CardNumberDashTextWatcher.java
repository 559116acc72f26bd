/*
 * Reformats the card number field of RegisterOtherBank as the user types, inserting a dash before
 * every block of four digits and moving the cursor to the end.
 */
package com.galbenia.samanak.activities;

import android.text.Editable;
import android.text.TextWatcher;

class CardNumberDashTextWatcher implements TextWatcher {
    final RegisterOtherBank activity;
    boolean updating;
    private String lastText;

    CardNumberDashTextWatcher(RegisterOtherBank activity) {
        this.activity = activity;
        lastText = "";
        updating = false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public synchronized void afterTextChanged(Editable editable) {
        // setText below fires this callback again; because updating is already true, that nested
        // call skips the regrouping instead of recursing.
        if(!updating) {
            updating = true;
            // Regroup the digits in blocks of four, counted from the end
            String string = editable.toString().replaceAll("[-]", "");
            StringBuilder stringBuilder = new StringBuilder(string);
            int length = string.length();
            // Inserting from the end keeps earlier indices valid: for 16 digits dashes go in at
            // 12, 8 and 4 (index 0 fails the > 0 test), giving 1234-5678-9012-3456; for 6 digits
            // one dash at 2 gives 12-3456.
            for(int i=1;i<=length/4;i++) {
                if(length - i*4 > 0)
                    stringBuilder = stringBuilder.insert(length - i*4, '-');
            }
            String string2 = stringBuilder.toString();
            activity.cardNumberEdit.setText(string2);
            activity.cardNumberEdit.setSelection(string2.length());
        }
        updating = false;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
