/*
 * OTP entry screen for the gift card flow. It applies the time-based theme, binds the code field,
 * confirm button and progress bars, keeps the intent extras for OtpConfirmClickListener, and
 * starts a 120-second countdown that ticks every 2 seconds. The listener and OtpCountDownTimer
 * read this activity's package fields directly. onDestroy cancels the timer.
 */
package com.galbenia.samanak.activities.nologin.giftCard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.SamanakApplication;

public class OtpGiftCardActivity extends Activity {
    EditText codeEdit;
    Button confirmButton;
    ProgressBar progressBar;
    ProgressBar timerProgressBar;
    TextView timerText;
    Bundle extras;
    OtpCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the inflated layout uses
        // it.
        setTheme(SamanakApplication.getInstance().getThemeForTime());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        codeEdit = (EditText) findViewById(R.id.code);
        confirmButton = (Button) findViewById(R.id.confirm);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.GONE);
        // OtpConfirmClickListener reads "mobilenumber" from this bundle when the button is
        // clicked.
        extras = getIntent().getExtras();
        confirmButton.setOnClickListener(new OtpConfirmClickListener(this));

        timerProgressBar = (ProgressBar) findViewById(R.id.progressBar2);
        timerText = (TextView) findViewById(R.id.textView1);
        // The starting progress of 120 matches the 120000 ms countdown counted in seconds, the
        // same unit onTick writes.
        int counter = 120;
        timerProgressBar.setProgress(counter);
        // With a 2000 ms interval, onTick runs about every two seconds, so the label steps down
        // roughly two at a time.
        timer = new OtpCountDownTimer(this, 120000, 2000);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling stops onTick and onFinish from writing into the views of a destroyed
            // activity.
            timer.cancel();
        }
        super.onDestroy();
    }

}
