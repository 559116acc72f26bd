package com.galbenia.samanak.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain dialog showing a message and an OK button that dismisses it.
 */
public class MessageDialog extends Dialog implements View.OnClickListener {
    /**
     * When set, the next MessageDialog is built without a button (it is dismissed by code, as
     * Fingerprint does once the sensor answers); building it clears the flag.
     */
    public static boolean hideButtonOnce;

    public MessageDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 16);
        TextView text = new PersianTextView(context);
        text.setText(message);
        layout.addView(text);
        if (hideButtonOnce) {
            hideButtonOnce = false;
        } else {
            PersianButton okButton = new PersianButton(context);
            okButton.setText("تایید");
            okButton.setOnClickListener(this);
            layout.addView(okButton);
        }
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
