package com.galbenia.samanak.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText in the app's Persian font.
 */
public class PersianEditText extends EditText {

    public PersianEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(PersianTextView.yekan(context));
    }

    /**
     * The text without the grouping commas and dashes the text watchers insert: "1,250,000" gives
     * "1250000" and "6219-8610-0000-0000" gives "6219861000000000".
     */
    public String getClearText() {
        return getText().toString().replace(",", "").replace("-", "");
    }
}
