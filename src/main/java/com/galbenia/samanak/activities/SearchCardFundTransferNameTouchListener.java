/*
 * Handles a touch on the name field of the card fund transfer search. It checks the name radio
 * button, requests the soft keyboard for nameEdit, calls clearFields and only then enables
 * nameEdit. The keyboard request is therefore made while the field may still be disabled.
 * Returning true consumes the touch, so this runs for every motion event of the gesture.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchCardFundTransferNameTouchListener implements android.view.View.OnTouchListener{
    final SearchCardFundTransferActivity activity;
    final InputMethodManager inputMethodManager;

    SearchCardFundTransferNameTouchListener(SearchCardFundTransferActivity activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CompoundButton radioButton = (CompoundButton) activity.findViewById(R.id.name);
        radioButton.setChecked(true);
        inputMethodManager.showSoftInput(activity.nameEdit, 0);
        activity.clearFields();
        activity.nameEdit.setEnabled(true);

        return true;
    }
}
