package com.galbenia.samanak.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galbenia.samanak.util.AppUtils2;

/**
 * A TextView drawn in the app's Persian font. The font is loaded once and kept for all widgets.
 */
public class PersianTextView extends TextView {
    private static Typeface yekan;

    public PersianTextView(Context context) {
        super(context);
        setTypeface(yekan(context));
    }

    public PersianTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(yekan(context));
    }

    static Typeface yekan(Context context) {
        if (yekan == null) {
            yekan = AppUtils2.loadYekanTypeface(context);
        }
        return yekan;
    }
}
