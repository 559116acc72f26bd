/*
 * Runs one fingerprint authentication and reacts to its outcome. startListening must be called
 * first: it stores the password, the IV and the waiting dialog that the callbacks use, and it
 * starts the scan only when USE_FINGERPRINT is granted. Errors, failures and help events show
 * MessageDialogs. Success saves the password, the channel and the Base64 IV to the saman_gprs
 * preferences, then shows a dialog whose continue button finishes the activity.
 */
package com.galbenia.samanak.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Base64;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.util.AppState;

@TargetApi(23)
public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    private CancellationSignal cancellationSignal;

    /**
     * This must be an Activity, because FinishOnContinueClickListener casts it in order to finish
     * the screen.
     */
    Context context;

    private String password;
    private byte[] encryptionIv;
    private MessageDialog messageDialog;

    /**
     * Stores the {@link Context}
     */
    public FingerprintAuthCallback(Context context) {
        this.context = context;
    }

    /**
     * Sets up CancellationSignal and start authentication
     */
    public void startListening(
            FingerprintManager fingerprintManager,
            FingerprintManager.CryptoObject cryptoObject,
            String password,
            byte[] encryptionIv,
            MessageDialog messageDialog
    ) {
        cancellationSignal = new CancellationSignal();
        this.password = password;
        this.encryptionIv = encryptionIv;
        this.messageDialog = messageDialog;
        // Without the permission nothing is scanned and no callback arrives, so the dialog passed
        // in stays open.
        if (context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Each listed error except CANCELED closes the waiting dialog and shows its own message.
        // CANCELED and any unlisted code change nothing.
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE) {
            messageDialog.dismiss();
            MessageDialog md = new MessageDialog(context, context.getResources().getString(R.string.fingertprint_error_hw_unavailable));
            md.show();
        } else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS) {
            messageDialog.dismiss();
            MessageDialog md = new MessageDialog(context, context.getResources().getString(R.string.fingertprint_error_unable_to_process));
            md.show();
        } else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_TIMEOUT) {
            messageDialog.dismiss();
            MessageDialog md = new MessageDialog(context, context.getResources().getString(R.string.fingertprint_error_timeout));
            md.show();
        } else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_NO_SPACE) {
            messageDialog.dismiss();
            MessageDialog md = new MessageDialog(context, context.getResources().getString(R.string.fingertprint_error_no_space));
            md.show();
        } else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
        } else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            messageDialog.dismiss();
            MessageDialog md = new MessageDialog(context, context.getResources().getString(R.string.fingertprint_error_lockout));
            md.show();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // Closes the waiting dialog and shows a fixed Persian message in a new MessageDialog.
        messageDialog.dismiss();
        MessageDialog message = new MessageDialog(context, "اثرانگشت شناسایی نشد");
        message.show();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Shows the same fixed guidance for every helpMsgId without closing messageDialog, and the
        // scan keeps running.
        MessageDialog message = new MessageDialog(context, "راهنما شناسایی " + "\n" + "لطفا انگشت خود را برای مدت طولانی تر روی سنسور نگه دارید.");
        message.show();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        messageDialog.dismiss();
        // Written only on success. The channel comes from AppState.requestCount, which
        // NetBankSelectedClickListener sets to 1. The IV is Base64-encoded so it fits a string
        // preference, and apply writes asynchronously.
        SharedPreferences pref2 = SamanakApplication.getInstance().getSharedPreferences("saman_gprs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit2 = pref2.edit();
        edit2.putString("password", password);
        edit2.putInt("channel", AppState.requestCount);
        edit2.putString("encryptionIv", Base64.encodeToString(encryptionIv, Base64.DEFAULT));
        edit2.apply();

        // The continue button goes to FinishOnContinueClickListener, which ends the activity.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage("اثرانگشت با موفقیت ثبت گردید.");
        alertDialog.setButton("ادامه...", new FinishOnContinueClickListener(this));
        alertDialog.show();
    }
}
