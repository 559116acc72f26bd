/*
 * Handles a touch on the sheba field of the deposit transfer search. It checks the sheba radio
 * button, calls clearFields and asks for the soft keyboard for shebaEditText. Returning true
 * consumes each motion event of the gesture, so the field's own touch handling, including cursor
 * placement, is skipped.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchDepositArchShebaTouchListener implements android.view.View.OnTouchListener {
    final SearchDepositArchFundTransferActivity activity;
    final InputMethodManager inputMethodManager;

    SearchDepositArchShebaTouchListener(SearchDepositArchFundTransferActivity activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CompoundButton radioButton = (CompoundButton) activity.findViewById(R.id.sheba);
        radioButton.setChecked(true);
        activity.clearFields();
        inputMethodManager.showSoftInput(activity.shebaEditText, 0);

        return true;
    }
}
