/*
 * Handles a touch on the amount field of the cardless search. It checks the amount radio button,
 * calls clearFields and asks for the soft keyboard for amountEdit. Unlike a focus change, this
 * does not enable or focus the field itself. Returning true consumes every motion event of the
 * gesture.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchCardlessAmountTouchListener implements android.view.View.OnTouchListener {
    final SearchCardlessActivity activity;
    final InputMethodManager inputMethodManager;

    SearchCardlessAmountTouchListener(SearchCardlessActivity activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CompoundButton radioButton = (CompoundButton) activity.findViewById(R.id.amount);
        radioButton.setChecked(true);
        activity.clearFields();
        inputMethodManager.showSoftInput(activity.amountEdit, 0);
        return true;
    }
}
