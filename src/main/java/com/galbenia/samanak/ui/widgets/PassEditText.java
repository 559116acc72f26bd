package com.galbenia.samanak.ui.widgets;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText for a PIN or password: what is typed is shown masked. The keyboard type stays the
 * one the layout sets.
 */
public class PassEditText extends EditText {

    public PassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(PersianTextView.yekan(context));
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
