/*
 * On any touch, checks the toAccount radio button on SearchCardFundTransferActivity, focuses
 * sourcePart3 and opens the soft keyboard on it; returning true consumes the touch.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchAccountTouchListener implements View.OnTouchListener {
    final SearchCardFundTransferActivity activity;
    final InputMethodManager inputManager;

    SearchAccountTouchListener(SearchCardFundTransferActivity activity, InputMethodManager inputManager) {
        this.activity = activity;
        this.inputManager = inputManager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        CompoundButton button = (CompoundButton) activity.findViewById(R.id.toAccount);
        button.setChecked(true);
        activity.sourcePart3.requestFocus();

        // showSoftInput acts on the focused view, which is why focus is requested on sourcePart3
        // first.
        inputManager.showSoftInput(activity.sourcePart3, 0);

        return true;
    }
}
