package com.galbenia.samanak.ui.widgets;

import android.widget.EditText;

import com.galbenia.samanak.util.AppUtils2;

/**
 * Keeps only the digits of a card number and groups them in blocks of four with dashes as it is
 * typed: 16 digits show as "6219-8610-0000-0000" (19 characters).
 */
public class DigitOnlyTextWatcher extends FormatTextWatcher {

    public DigitOnlyTextWatcher(EditText edit) {
        super(edit, null);
    }

    @Override
    String format(String text) {
        return AppUtils2.insertDashEvery4(text.replaceAll("\\D", ""));
    }
}
