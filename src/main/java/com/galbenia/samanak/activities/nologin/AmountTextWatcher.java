/*
 * Watches the amount field. While the text changes, it rewrites the field with thousands
 * separators. After each change, it recomputes the converted result from the chosen rate. The rate
 * is a digit string set by the item-click listener, and reversed chooses between multiplying
 * (currency to rial) and dividing (rial to currency). The watcher detaches itself while it
 * rewrites the field, so its own setText does not re-enter it.
 */
package com.galbenia.samanak.activities.nologin;

import android.text.Editable;
import android.text.TextWatcher;

import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.util.AppUtils2;

class AmountTextWatcher implements TextWatcher {
    final ExchangeRateNoLogin activity;
    /**
     * previousText is never reassigned and stays empty, so every non-empty change is reformatted
     * and only an empty field is skipped.
     */
    private String previousText;

    AmountTextWatcher(ExchangeRateNoLogin a) {
        activity = a;
        previousText = "";
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Separators are stripped so that parseLong sees digits only.
        String number = s.toString().replace(",", "");
        activity.resultEdit.setText("");
        if (activity.rate != null) {
            if (!number.equals("")) {
                if (!activity.reversed) {
                    // Example: amount 2 at rate 500000 gives 1000000, which is then shown with
                    // separators.
                    activity.resultEdit.setText(AppUtils2.formatThousandsSeparator(String
                            .valueOf(Long.parseLong(number)
                                    * Long.parseLong(activity.rate.replace(
                                    ".", "")))));
                } else {
                    // Long division drops the remainder: 1,000,000 at rate 500000 gives 2, and
                    // 1,200,000 also gives 2.
                    activity.resultEdit.setText(AppUtils2.formatThousandsSeparator(String
                            .valueOf(Long.parseLong(number)
                                    / Long.parseLong(activity.rate.replace(
                                    ".", "")))));
                }
            }
        } else {
            // With no rate chosen yet, a Persian message asks the user to pick a currency first.
            new MessageDialog(activity,
                    "لطفا ابتدا نرخ ارز خود را نتخاب نمایید").show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher is removed first so that the setText below does not call it again; it is
        // re-added at the end.
        activity.amountEdit.removeTextChangedListener(this);
        String formattedString = s.toString();
        if (!s.toString().equals(previousText)) {
            // Insert a thousands separator every three digits
            String editable = formattedString.toString().replaceAll(
                    "[,]", "");
            StringBuilder reverseString = new StringBuilder(editable);
            int length = editable.length();
            // Working from the right, a comma goes in before each group of three digits. For
            // 1234567 (length 7), i=1 inserts at index 4 and i=2 at index 1, giving 1,234,567.
            // Index 0 is skipped, so 123456 becomes 123,456 with no leading comma.
            for (int i = 1; i <= length / 3; i++) {
                int index = length - (i * 3);
                if (index > 0) {
                    reverseString.insert(index, ',');
                }
            }
            activity.amountEdit.setText((formattedString = reverseString.toString()));
            // The cursor moves to the end because the rewritten text can be longer than what was
            // typed.
            activity.amountEdit.setSelection(formattedString.length());
        }
        activity.amountEdit.addTextChangedListener(this);
    }
}
