package com.galbenia.samanak.ui.widgets;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Rewrites a field as it is typed into the form that format gives, then puts the cursor at the
 * end. With an activity the field is written on its UI thread, otherwise at once.
 */
abstract class FormatTextWatcher implements TextWatcher, Runnable {
    private final EditText edit;
    private final Activity activity;
    private String formatted;

    FormatTextWatcher(EditText edit, Activity activity) {
        this.edit = edit;
        this.activity = activity;
    }

    abstract String format(String text);

    @Override
    public void afterTextChanged(Editable s) {
        String text = format(s.toString());
        if (!text.equals(s.toString())) {
            formatted = text;
            if (activity == null)
                run();
            else
                activity.runOnUiThread(this);
        }
    }

    @Override
    public void run() {
        // Detached so the setText below does not come back here.
        edit.removeTextChangedListener(this);
        edit.setText(formatted);
        edit.setSelection(formatted.length());
        edit.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
