/*
 * Handles a touch by selecting the toAccount criterion: it checks that radio button, moves focus
 * to sourcePart4 rather than the first part, and requests the soft keyboard for sourcePart4.
 * Returning true consumes the touch, so the view's default handling is skipped and the steps run
 * again for every motion event of the gesture.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchCardFundTransferToAccountTouchListener implements android.view.View.OnTouchListener{
    final SearchCardFundTransferActivity activity;
    final InputMethodManager inputMethodManager;

    SearchCardFundTransferToAccountTouchListener(SearchCardFundTransferActivity activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CompoundButton radioButton = (CompoundButton) activity.findViewById(R.id.toAccount);
        radioButton.setChecked(true);
        activity.sourcePart4.requestFocus();
        inputMethodManager.showSoftInput(activity.sourcePart4, 0);
        return true;
    }
}
