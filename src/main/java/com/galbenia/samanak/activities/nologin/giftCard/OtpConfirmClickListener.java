/*
 * Handles the confirm button on the OTP screen. It reads the typed code and the "mobilenumber"
 * extra through the activity's package fields, so onCreate must bind them before any click. An
 * empty code hides the progress bar and shows an error dialog. Otherwise the code is written into
 * the shared request as type 1, GiftCardNoLoginShow opens, and the OTP screen finishes.
 */
package com.galbenia.samanak.activities.nologin.giftCard;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.GiftCardRequestDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.util.AppState;

class OtpConfirmClickListener implements View.OnClickListener {
    final OtpGiftCardActivity activity;

    OtpConfirmClickListener(OtpGiftCardActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        String codes = activity.codeEdit.getText().toString();
        String mobilenumber = activity.extras.getString("mobilenumber");

        String[] params = new String[2];
        params[0] = codes;
        params[1] = mobilenumber;

        // Only an empty code is rejected. A code made only of spaces passes.
        if (params[0].isEmpty()) {
            activity.progressBar.setVisibility(View.GONE);
            new MessageDialog(activity, activity.getString(R.string.error_field_wrong_code)).show();
        } else {
            GiftCardRequestDTO giftCardRequest = AppState.giftCardRequest;
            giftCardRequest.setCommand((byte) 94);
            giftCardRequest.setType(1);
            // Only the OTP and the type change here. The card, mobile, national code and amount
            // from the first screen stay on the shared request.
            giftCardRequest.setOtp(activity.codeEdit.getText().toString());
            AppState.giftCardRequest = giftCardRequest;

            Intent i = new Intent(activity, GiftCardNoLoginShow.class);
            activity.startActivity(i);
            // Finishing the activity runs its onDestroy, which cancels the countdown timer.
            activity.finish();
        }
    }
}
