/*
 * Handles a touch by checking the toAccount radio button, moving focus to sourcePart1 and asking
 * for the soft keyboard there. Focus moves first because the keyboard is shown for the focused
 * field. Returning true consumes the touch, so the field's default touch handling never runs and
 * these steps repeat on each motion event.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchCardFundTransferToAccountFocusListener implements android.view.View.OnTouchListener{
    final SearchCardFundTransferActivity activity;
    final InputMethodManager inputMethodManager;

    SearchCardFundTransferToAccountFocusListener(SearchCardFundTransferActivity activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CompoundButton radioButton = (CompoundButton) activity.findViewById(R.id.toAccount);
        radioButton.setChecked(true);
        activity.sourcePart1.requestFocus();
        inputMethodManager.showSoftInput(activity.sourcePart1, 0);
        return true;
    }
}
