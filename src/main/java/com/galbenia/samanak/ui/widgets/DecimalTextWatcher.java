package com.galbenia.samanak.ui.widgets;

import android.widget.EditText;

import com.galbenia.samanak.util.AppUtils2;

/**
 * Keeps only the decimal digits of an amount and groups them with a comma every three digits from
 * the right as it is typed: "12a50000" shows as "1,250,000".
 */
public class DecimalTextWatcher extends FormatTextWatcher {

    public DecimalTextWatcher(EditText edit) {
        super(edit, null);
    }

    @Override
    String format(String text) {
        return AppUtils2.formatThousandsSeparator(text.replaceAll("\\D", ""));
    }
}
