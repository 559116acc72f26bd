/*
 * Click handler that closes the dialog it was built with; the activity reference is kept, but a
 * click only dismisses the dialog.
 */
package com.galbenia.samanak.activities.ghasedak;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener
        implements View.OnClickListener {
    final NotificationActivity activity;
    final Dialog dialog;

    CancelDialogListener(NotificationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
