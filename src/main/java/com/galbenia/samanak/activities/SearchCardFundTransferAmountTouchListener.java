/*
 * Handles a touch on the amount field of the card fund transfer search screen. It checks the
 * amount radio button, enables amountEdit, asks the input method to show the keyboard for it and
 * then calls the activity's clearFields. Returning true consumes the touch, so the view's own
 * touch handling does not run, and this code runs for every motion event of a gesture.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchCardFundTransferAmountTouchListener implements android.view.View.OnTouchListener{
    final SearchCardFundTransferActivity activity;
    final InputMethodManager inputMethodManager;

    SearchCardFundTransferAmountTouchListener(SearchCardFundTransferActivity activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CompoundButton radioButton = (CompoundButton) activity.findViewById(R.id.amount);
        radioButton.setChecked(true);
        activity.amountEdit.setEnabled(true);
        inputMethodManager.showSoftInput(activity.amountEdit, 0);
        activity.clearFields();

        return true;
    }
}
