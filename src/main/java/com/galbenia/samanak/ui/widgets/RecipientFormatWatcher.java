package com.galbenia.samanak.ui.widgets;

import android.app.Activity;
import android.widget.EditText;

/**
 * Turns Persian and Arabic digits typed into a recipient field (a phone number or payer id, sent
 * as typed) into Latin digits, writing the field on the activity's UI thread: "۰۹۱۲" becomes
 * "0912". Other characters stay.
 */
public class RecipientFormatWatcher extends FormatTextWatcher {

    public RecipientFormatWatcher(EditText edit, Activity activity) {
        super(edit, activity);
    }

    @Override
    String format(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (Character.isDigit(chars[i])) {
                chars[i] = (char) ('0' + Character.digit(chars[i], 10));
            }
        }
        return new String(chars);
    }
}
