/*
 * Drives the OTP screen's countdown by writing into the activity's timerText and timerProgressBar
 * fields. Each tick sets the text and the bar to the remaining whole seconds. On finish the text
 * is replaced and the bar is set to zero.
 */
package com.galbenia.samanak.activities.nologin.giftCard;

import android.os.CountDownTimer;

public class OtpCountDownTimer extends CountDownTimer {
    final OtpGiftCardActivity activity;

    public OtpCountDownTimer(OtpGiftCardActivity activity, long startTime,
                             long interval) {
        super(startTime, interval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timerText.setText("\u0627\u062a\u0645\u0627\u0645 \u0632\u0645\u0627\u0646 \u0648\u0627\u0631\u062f\u06a9\u0631\u062f\u0646 \u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc");
        activity.timerProgressBar.setProgress(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.timerText.setText("\u0632\u0645\u0627\u0646 \u0628\u0627\u0642\u06cc \u0645\u0627\u0646\u062f\u0647: " + String.valueOf(millisUntilFinished / 1000) + " \u062b\u0627\u0646\u06cc\u0647");
        // Integer division drops the remainder: 119500 ms left gives 119 on both the label and the
        // bar.
        int counter = (int) (millisUntilFinished / 1000);
        activity.timerProgressBar.setProgress(counter);
    }
}
