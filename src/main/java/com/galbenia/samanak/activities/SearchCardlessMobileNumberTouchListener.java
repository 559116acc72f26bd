/*
 * Handles a touch on the mobile-number field of the cardless search. It checks the mobile_number
 * radio button, calls clearFields and asks for the soft keyboard for mobileEdit, in that order.
 * Returning true consumes every motion event, so the field's own touch handling, such as placing
 * the cursor, is skipped.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchCardlessMobileNumberTouchListener implements android.view.View.OnTouchListener {
    final SearchCardlessActivity activity;
    final InputMethodManager inputMethodManager;

    SearchCardlessMobileNumberTouchListener(SearchCardlessActivity activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CompoundButton radioButton = (CompoundButton) activity.findViewById(R.id.mobile_number);
        radioButton.setChecked(true);
        activity.clearFields();
        inputMethodManager.showSoftInput(activity.mobileEdit, 0);
        return true;
    }
}
