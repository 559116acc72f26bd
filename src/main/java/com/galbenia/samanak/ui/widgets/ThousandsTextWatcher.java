package com.galbenia.samanak.ui.widgets;

import android.widget.EditText;

import com.galbenia.samanak.util.AppUtils2;

/**
 * Regroups an amount with a comma every three digits from the right as it is typed:
 * "1250000" shows as "1,250,000".
 */
public class ThousandsTextWatcher extends FormatTextWatcher {

    public ThousandsTextWatcher(EditText edit) {
        super(edit, null);
    }

    @Override
    String format(String text) {
        return AppUtils2.formatThousandsSeparator(text.replace(",", ""));
    }
}
