package com.galbenia.samanak.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Picks one of the values given to setTypedArray with a "-" and a "+" button. The value is shown
 * with two digits ("03") in the middle field, which callers read as input or txtInput (the same
 * view). The first value is picked at the start.
 */
public class NumberPicker extends LinearLayout implements View.OnClickListener {
    public final TextView input;
    public final TextView txtInput;
    private final Button minusButton;
    private int[] values = new int[0];
    private int index;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusButton = new Button(context);
        minusButton.setText("-");
        minusButton.setOnClickListener(this);
        input = new PersianTextView(context);
        input.setGravity(Gravity.CENTER);
        input.setMinEms(2);
        txtInput = input;
        Button plusButton = new Button(context);
        plusButton.setText("+");
        plusButton.setOnClickListener(this);
        addView(minusButton);
        addView(input);
        addView(plusButton);
    }

    /** Offers these values, in this order, and picks the first. */
    public void setTypedArray(int[] values) {
        this.values = values;
        show(0);
    }

    /** "-" steps back and "+" forward; both wrap around at the ends. */
    @Override
    public void onClick(View v) {
        if (values.length > 0) {
            show((index + (v == minusButton ? values.length - 1 : 1)) % values.length);
        }
    }

    private void show(int i) {
        index = i;
        input.setText(values.length == 0 ? "" : String.format(Locale.US, "%02d", values[i]));
    }
}
