package com.galbenia.samanak.ui.widgets;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText for a PIN or password: what is typed is shown masked, whatever keyboard type the
 * layout or a screen sets.
 */
public class PassEditText extends EditText {

    public PassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(PersianTextView.yekan(context));
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /** A type that is not a password type drops the mask in TextView: it is set again. */
    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
