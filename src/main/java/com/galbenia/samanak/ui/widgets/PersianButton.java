/*
 * Button whose two constructors both apply the one cached Persian typeface: one form serves
 * buttons built in code, the other serves layout inflation.
 */
package com.galbenia.samanak.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button in the app's Persian font.
 */
public class PersianButton extends Button {

    public PersianButton(Context context) {
        super(context);
        setTypeface(PersianTextView.yekan(context));
    }

    public PersianButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so it overrides any typeface from the layout attributes.
        setTypeface(PersianTextView.yekan(context));
    }
}
