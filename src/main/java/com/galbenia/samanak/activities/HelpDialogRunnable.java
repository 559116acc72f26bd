/*
 * Builds and shows a help dialog for the Fingerprint screen. It inflates select_card_lay as the
 * content, titles the dialog with main_help, fills the content text with ghasedak_help and wires
 * the OK button to dismiss the dialog. It creates views, so it has to run on the UI thread.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianButton;

class HelpDialogRunnable implements Runnable {

    final Fingerprint fingerprint;

    HelpDialogRunnable(Fingerprint fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        this.fingerprint.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);


        final Dialog pinDialog = new Dialog(this.fingerprint);
        LayoutInflater inflater = (LayoutInflater) this.fingerprint
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.select_card_lay, null);
        pinDialog.setContentView(contentView);
        pinDialog.setTitle(this.fingerprint.getString(R.string.main_help));

        // Views are looked up on the dialog only after setContentView, because before that they
        // would not be found. conf_dialog must be a PersianButton in that layout, or the cast
        // fails.
        PersianButton okBtn = (PersianButton) pinDialog.findViewById(R.id.conf_dialog);

        TextView helpText = pinDialog.findViewById(R.id.content);
        helpText.setText(this.fingerprint.getResources().getString(R.string.ghasedak_help));
        okBtn.setOnClickListener(new DismissDialogClickListener(this, pinDialog));
        pinDialog.show();
    }
}
