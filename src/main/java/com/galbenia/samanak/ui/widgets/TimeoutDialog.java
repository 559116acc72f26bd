package com.galbenia.samanak.ui.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog on the given activity showing a message (such as "no connection") and an OK button
 * that dismisses it. Callers make it non-cancelable, so OK is the only way out.
 */
public class TimeoutDialog extends Dialog implements View.OnClickListener {

    public TimeoutDialog(Activity activity, String message) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 16);
        TextView text = new PersianTextView(activity);
        text.setText(message);
        layout.addView(text);
        PersianButton okButton = new PersianButton(activity);
        okButton.setText("تایید");
        okButton.setOnClickListener(this);
        layout.addView(okButton);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
