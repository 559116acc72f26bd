/*
 * Click handler that tells the owning RegisteredCardActivity to show its help dialog; it does
 * nothing else.
 */
package com.galbenia.samanak.activities.swip;

import android.view.View;

class RegisteredCardAddListener implements View.OnClickListener {
    final RegisteredCardActivity activity;

    RegisteredCardAddListener(RegisteredCardActivity activity) {
        this.activity = activity;
    }

        @Override
    public void onClick(View view) {

        activity.showHelpDialog();
    }
}
