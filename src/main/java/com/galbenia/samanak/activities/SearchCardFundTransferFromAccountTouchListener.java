/*
 * Handles a touch by selecting the fromAccount criterion and starting input at recipientPart1: it
 * checks that radio button, moves focus to recipientPart1 and asks for the soft keyboard there.
 * Returning true consumes the touch, so these steps run for each motion event of a gesture and the
 * view's default handling is skipped.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchCardFundTransferFromAccountTouchListener implements android.view.View.OnTouchListener{
    final SearchCardFundTransferActivity activity;
    final InputMethodManager inputMethodManager;

    SearchCardFundTransferFromAccountTouchListener(SearchCardFundTransferActivity activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CompoundButton radioButton = (CompoundButton) activity.findViewById(R.id.fromAccount);
        radioButton.setChecked(true);
        activity.recipientPart1.requestFocus();
        inputMethodManager.showSoftInput(activity.recipientPart1, 0);
        return true;
    }
}
