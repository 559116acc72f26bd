/*
 * Cancel handler for RegisteredCardActivity's dialog. It commits "selectCard" as false to the
 * activity's default preferences, then dismisses the dialog.
 */
package com.galbenia.samanak.activities.swip;

import android.view.View;

class SelectCardCancelListener implements View.OnClickListener {
    final RegisteredCardActivity activity;

    SelectCardCancelListener(RegisteredCardActivity activity) {
        this.activity = activity;
    }

        @Override
    public void onClick(View view) {
        activity.defaultPrefsEditor.putBoolean("selectCard",false).commit();
        activity.dialog.dismiss();
    }
}
