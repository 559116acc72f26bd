/*
 * Runnable that builds and shows the confirmation dialog for disabling the service. It inflates a
 * layout into a new Dialog and sets its title and message. The cancel button gets
 * DismissDialogListener and the confirm button gets ConfirmDisableListener, which later reaches
 * the activity through this object's activity field.
 */
package com.galbenia.samanak.activities.ghasedak;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianButton;

class DisableDialogRunnable
        implements Runnable {
    final NotificationActivity activity;

    DisableDialogRunnable(NotificationActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Rect localRect = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        final Dialog localDialog = new Dialog(this.activity);
        // The string key is the value of Context.LAYOUT_INFLATER_SERVICE. The view is inflated
        // with no parent and becomes the dialog's whole content.
        localDialog.setContentView(((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.dialog_diable_gh, null));
        localDialog.setTitle(this.activity.getString(R.string.main_help));
        PersianButton localPersianButton1 = (PersianButton) localDialog.findViewById(R.id.conf_dialog);
        PersianButton localPersianButton2 = (PersianButton) localDialog.findViewById(R.id.cancel);
        ((TextView) localDialog.findViewById(R.id.content)).setText(this.activity.getResources().getString(R.string.disable_gh));
        localPersianButton2.setOnClickListener(new DismissDialogListener(this, localDialog));
        localPersianButton1.setOnClickListener(new ConfirmDisableListener(this, localDialog));
        // Dialog.show needs the UI thread and a live activity window, so run this Runnable on the
        // main thread while the activity is showing.
        localDialog.show();
    }
}
