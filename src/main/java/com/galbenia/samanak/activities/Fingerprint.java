/*
 * Sets up fingerprint login. The entered username and password are encrypted with an AES/CBC key
 * that the Android keystore holds under the device id as alias. The cipher, ciphertext and IV are
 * then handed to FingerprintAuthCallback, which waits for a fingerprint. onCreate requests
 * phone-state permission so the device id can be read, and shows either the entry form or the
 * stored-credential form depending on the saved "password" preference. AppState.requestCount holds
 * the chosen channel, 0 or 1, and decides whether the username is checked as a CIF. defineKey
 * stops with a not-supported message if deviceId was never loaded.
 */
package com.galbenia.samanak.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PassEditText;
import com.galbenia.samanak.ui.widgets.PersianAutoCompleteTextView;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.CircleImageView;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class Fingerprint extends ThemeActivity {
    /**
     * Static, so a value loaded by one instance is seen by later ones. It is the keystore alias
     * for both key generation and key lookup, and it stays null while phone-state permission is
     * not granted.
     */
    private static String deviceId;
    PersianAutoCompleteTextView usernameField;
    PassEditText passwordField;
    PersianTextView netBankText;
    PersianTextView samanakText;
    CircleImageView netBankImage;
    CircleImageView samanakImage;
    private TelephonyManager telephonyManager;
    private LinearLayout formLayout;
    private LinearLayout form2Layout;
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    private Cipher cipher;
    /**
     * Output of the last successful encryptValue call: the Base64 ciphertext and the IV chosen by
     * the cipher. Both are passed to FingerprintAuthCallback.
     */
    private String encryptedValue;
    private byte[] iv;
    private KeyguardManager keyguardManager;
    private PersianTextView statusText;
    private FingerprintManager fingerprintManager;
    private FingerprintManager.CryptoObject cryptoObject;

    /**
     * Puts the form into channel 0: the first option is highlighted, both fields are cleared and
     * switched to numeric input, and requestCount is set to 0.
     */
    final void resetForm() {
        samanakText.setTextColor(getResources().getColor(R.color.blue));
        netBankText.setTextColor(getResources().getColor(R.color.black_txt));
        samanakImage.setImageResource(R.drawable.samanak_light);
        netBankImage.setImageResource(R.drawable.netbank_gray);
        usernameField.setText("");
        passwordField.setText("");
        usernameField
                .setInputType(InputType.TYPE_CLASS_NUMBER);
        passwordField
                .setInputType(InputType.TYPE_CLASS_NUMBER);
        AppState.requestCount = 0;
    }

    /**
     * If the netBank preference is already true, this switches straight to channel 1 with text
     * input and requestCount 1. Otherwise it shows a confirmation dialog. Its accept button is
     * handled by NetBankSelectedClickListener with the prefs and the dialog, and its cancel and
     * dismiss events by the other two listener classes.
     */
    final void selectChannel() {
        SharedPreferences prefs = SamanakApplication.getInstance()
                .getSharedPreferences("saman_gprs",
                        Context.MODE_PRIVATE);
        if (prefs.getBoolean("netBank", false)) {
            netBankText.setTextColor(getResources().getColor(R.color.blue));
            samanakText.setTextColor(getResources().getColor(R.color.black_txt));
            samanakImage
                    .setImageResource(R.drawable.samanak_gray);
            netBankImage.setImageResource(R.drawable.netbank_light);

            usernameField.setText("");
            passwordField.setText("");
            usernameField.setInputType(InputType.TYPE_CLASS_TEXT);
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
            AppState.requestCount = 1;
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.notification_message);
            LinearLayout divider = (LinearLayout) dialog.findViewById(R.id.divider);
            divider.setVisibility(View.VISIBLE);
            PersianTextView title = (PersianTextView) dialog.findViewById(R.id.title);
            title.setVisibility(View.VISIBLE);
            title.setText("در صورت ورود با رمز نت بانک، سقف و محدودیت های کلیه عملیات بانکی در بانکینو مطابق با اینترنت بانک نمونه (نت بانک) اعمال و کنترل میگردد.");

            title.setTextSize(15);
            title.setTextColor(getColor(R.color.black));
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            PersianButton finish = (PersianButton) dialog.findViewById(R.id.acceptBtn);
            PersianButton cencel = (PersianButton) dialog.findViewById(R.id.cencalBtn);
            finish.setVisibility(View.VISIBLE);
            cencel.setVisibility(View.VISIBLE);
            cencel.setOnClickListener(new DismissFingerprintDialogClickListener(this, dialog));

            PersianTextView text = (PersianTextView) dialog.findViewById(R.id.message);
            text.setVisibility(View.GONE);
            dialog.setOnDismissListener(new DismissFingerprintDialogOnDismissListener(this, dialog));
            dialog.show();
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            finish.setOnClickListener(new NetBankSelectedClickListener(this, prefs, dialog));
        }
    }

    /**
     * Fills the static deviceId. It is called only once READ_PHONE_STATE is granted, either in
     * onCreate or from the permission callback.
     */
    private void loadDeviceId() {
        telephonyManager = (TelephonyManager) Fingerprint.this
                .getSystemService(Context.TELEPHONY_SERVICE);

        deviceId = telephonyManager.getDeviceId();
    }

    /**
     * Generates the AES key under the deviceId alias: CBC mode, PKCS7 padding, for encrypt and
     * decrypt, with user authentication not required. It also sets the keyStore field that
     * encryptValue reads, so it must run first. Keystore and provider failures are rethrown
     * wrapped in FingerprintWrapperException.
     */
    @TargetApi(23)
    public void exitApp() throws FingerprintWrapperException {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyGenerator = KeyGenerator
                    .getInstance(
                            KeyProperties.KEY_ALGORITHM_AES,
                            "AndroidKeyStore");
            keyStore.load(null);
            keyGenerator
                    .init(new KeyGenParameterSpec.Builder(
                            deviceId,
                            KeyProperties.PURPOSE_ENCRYPT
                                    | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(
                                    KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationValidityDurationSeconds(20)
                            .setUserAuthenticationRequired(false)
                            .setEncryptionPaddings(
                                    KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .build());
            keyGenerator.generateKey();
        } catch (KeyStoreException | NoSuchAlgorithmException
                | NoSuchProviderException | InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            exc.printStackTrace();
            throw new FingerprintWrapperException(this, exc);
        }
    }

    /**
     * Encrypts the UTF-8 bytes of the value with the stored key and saves the Base64 text (default
     * flags, which insert line breaks) and the IV in fields. It returns false only when the key
     * was permanently invalidated. Other keystore or key errors become RuntimeException, and
     * padding or block-size errors reach the caller.
     */
    @TargetApi(23)
    public boolean encryptValue(String value)
            throws BadPaddingException, IllegalBlockSizeException {
        boolean status = false;
        try {
            cipher = Cipher
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES
                            + "/"
                            + KeyProperties.BLOCK_MODE_CBC
                            + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(deviceId, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);

            // init in encrypt mode generates a fresh IV. It must be kept, because CBC decryption
            // of encryptedValue needs the same IV.
            iv = cipher.getIV();

            byte[] bytes = value.getBytes("UTF-8");
            byte[] encryptedValueBytes = cipher.doFinal(bytes);
            encryptedValue = Base64.encodeToString(encryptedValueBytes,
                    Base64.DEFAULT);
            status = true;
        } catch (KeyPermanentlyInvalidatedException ex) {
            status = false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException ex) {
            throw new RuntimeException("Failed to init Cipher", ex);
        }

        return status;
    }

    /**
     * Button handler. The username is validated as a CIF only when requestCount is 0; the password
     * is always validated. On API 23 and up it then shows a waiting dialog and checks, in order:
     * fingerprint hardware, USE_FINGERPRINT permission, enrolled fingerprints, a secure lock
     * screen and a loaded deviceId. The first failing check dismisses the dialog and shows its own
     * message. Below API 23 nothing happens after validation.
     */
    public void defineKey(View view)
            throws BadPaddingException, IllegalBlockSizeException {
        String message = "";
        if (AppState.requestCount == 0) {
            message = AppUtils2.validateCif(usernameField.getText()
                    .toString());
        }
        // An empty message means the input is valid. On channel 1 the message stays empty, so this
        // branch is skipped.
        if (!message.equals("")) {
            MessageDialog messagedialog = new MessageDialog(
                    Fingerprint.this, message);
            messagedialog.show();
        } else {
            message = AppUtils2.validatePassword(passwordField.getText()
                    .toString());
            if (!message.equals("")) {
                MessageDialog messageDialog = new MessageDialog(
                        Fingerprint.this, message);
                messageDialog.show();
            } else {
                message = getString(R.string.fingerprint_click);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    MessageDialog.hideButtonOnce = true;
                    final MessageDialog messageDialog = new MessageDialog(
                            Fingerprint.this, message);
                    messageDialog.show();
                    keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                    fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
                    statusText = (PersianTextView) findViewById(R.id.textView);

                    if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                        messageDialog.dismiss();

                        MessageDialog messageDialog1 = new MessageDialog(
                                Fingerprint.this,
                                getResources().getString(R.string.fingerprintIsNotSupported));
                        messageDialog1.show();
                    } else {
                        // Checks whether the fingerprint permission is granted
                        if (checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                            messageDialog.dismiss();

                            MessageDialog messageDialog1 = new MessageDialog(
                                    Fingerprint.this,
                                    getResources().getString(R.string.fingerprintIsDisable));
                            messageDialog1.show();

                        } else {
                            // Check whether at least one fingerprint is registered
                            if (!fingerprintManager.hasEnrolledFingerprints()) {
                                messageDialog.dismiss();

                                MessageDialog messageDialog1 = new MessageDialog(
                                        Fingerprint.this,
                                        getResources().getString(R.string.defineFingerprint));
                                messageDialog1.show();
                            }

                            // Checks whether lock screen security is enabled or not
                            else {
                                if (!keyguardManager.isKeyguardSecure()) {
                                    messageDialog.dismiss();

                                    MessageDialog messageDialog1 = new MessageDialog(
                                            Fingerprint.this,
                                            getResources().getString(R.string.deineLockscreen));
                                    messageDialog1.show();
                                } else if (deviceId == null) {
                                    messageDialog.dismiss();

                                    MessageDialog messageDialog1 = new MessageDialog(
                                            Fingerprint.this,
                                            getResources().getString(R.string.fingerprintIsNotSupported));
                                    messageDialog1.show();
                                } else {
                                    try {
                                        // The key is generated again on every attempt. A failure
                                        // here is only logged, and encryption is still attempted.
                                        exitApp();
                                    } catch (FingerprintWrapperException fe) {
                                        fe.printStackTrace();
                                    }

                                    // The plaintext is the username and password joined by "&",
                                    // for example "12345" and "abc" give "12345&abc". On success
                                    // the same initialised cipher is wrapped in a CryptoObject for
                                    // the sensor, and the waiting dialog is passed to the callback
                                    // together with the ciphertext and IV.
                                    if (encryptValue(usernameField.getText()
                                            .toString()
                                            + "&"
                                            + passwordField.getText()
                                            .toString())) {
                                        cryptoObject = new FingerprintManager.CryptoObject(
                                                cipher);
                                        FingerprintAuthCallback fingerprintAuthCallback = new FingerprintAuthCallback(
                                                (Fingerprint) Fingerprint.this);
                                        fingerprintAuthCallback
                                                .startListening(fingerprintManager, cryptoObject, encryptedValue, iv, messageDialog);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writing null for a key in SharedPreferences removes it, so onCreate will read "" for
     * "password" and show the entry form again. The channel is reset to 0, and the dialog's single
     * button uses FinishActivityClickListener.
     */
    public void deleteFingerprint(View view) {
        SharedPreferences preferences = getSharedPreferences("saman_gprs", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("password", null);
        edit.putString("encryptionIv", null);
        edit.putInt("channel", 0);
        edit.apply();

        AlertDialog alertDialog = new AlertDialog.Builder(
                Fingerprint.this).create();
        alertDialog.setMessage(Fingerprint.this
                .getString(R.string.deleteMessage));
        alertDialog.setButton("ادامه...",
                new FinishActivityClickListener(this));
        alertDialog.show();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fingerprint);

        // Checks whether the phone state permission is granted
        if (checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, 999);
        } else {
            loadDeviceId();
        }

        formLayout = (LinearLayout) findViewById(R.id.form);
        form2Layout = (LinearLayout) findViewById(R.id.form2);
        usernameField = (PersianAutoCompleteTextView) findViewById(R.id.login_username);
        passwordField = (PassEditText) findViewById(R.id.login_password);

        SharedPreferences preferences = getSharedPreferences("saman_gprs",
                MODE_PRIVATE);
        // A non-empty saved password means a fingerprint credential already exists, so only the
        // second form is shown. Otherwise the help dialog is posted and the entry form is shown.
        if (!preferences.getString("password", "").equals("")) {
            formLayout.setVisibility(View.GONE);
            form2Layout.setVisibility(View.VISIBLE);

        } else {
            Fingerprint.this.runOnUiThread(new HelpDialogRunnable(Fingerprint.this));
            form2Layout.setVisibility(View.GONE);
            formLayout.setVisibility(View.VISIBLE);
        }

        netBankText = (PersianTextView) findViewById(R.id.netbank);
        samanakText = (PersianTextView) findViewById(R.id.samanak);

        samanakImage = (CircleImageView) findViewById(R.id.samanak_img);
        netBankImage = (CircleImageView) findViewById(R.id.netbank_img);

        // All four channel views must be found before resetForm, which sets their colors and
        // images.
        resetForm();

        // Each channel view gets its own listener class, built with this activity.
        netBankText.setOnClickListener(new FingerprintEnableClickListener(this));

        samanakText.setOnClickListener(new FingerprintAuthClickListener(this));

        netBankImage
                .setOnClickListener(new FingerprintStartClickListener(this));

        samanakImage
                .setOnClickListener(new FingerprintRetryClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 999) {
            // Only the first result is checked, because exactly one permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadDeviceId();
            }
        }
    }
}
