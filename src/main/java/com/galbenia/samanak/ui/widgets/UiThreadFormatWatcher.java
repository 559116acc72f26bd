package com.galbenia.samanak.ui.widgets;

import android.app.Activity;
import android.widget.EditText;

import com.galbenia.samanak.util.AppUtils2;

/**
 * Regroups an amount with a comma every three digits from the right as it is typed ("1250000"
 * shows as "1,250,000"), writing the field on the activity's UI thread.
 */
public class UiThreadFormatWatcher extends FormatTextWatcher {

    public UiThreadFormatWatcher(EditText edit, Activity activity) {
        super(edit, activity);
    }

    @Override
    String format(String text) {
        return AppUtils2.formatThousandsSeparator(text.replace(",", ""));
    }
}
