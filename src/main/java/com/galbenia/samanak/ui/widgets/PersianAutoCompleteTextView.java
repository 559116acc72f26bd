/*
 * Autocomplete field that applies the shared Persian typeface, loaded once and cached, when it is
 * built.
 */
package com.galbenia.samanak.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * An AutoCompleteTextView in the app's Persian font.
 */
public class PersianAutoCompleteTextView extends AutoCompleteTextView {

    public PersianAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so it replaces any typeface the XML attributes chose.
        setTypeface(PersianTextView.yekan(context));
    }
}
