/*
 * Handles fingerprint scan results for the Login screen, and every callback does nothing unless
 * login.fingerprintMode is set. Errors, failed matches and help events become message dialogs. On
 * success, the Base64 IV and ciphertext given at construction are decoded, the AES key whose alias
 * is Login.deviceId is read from the Android key store, and the decrypted credentials are split
 * and sent as a login request through AppUtils2.sendOrQueueRequest. login.readDeviceId is called
 * just before Login.deviceId is used as the key alias.
 */
package com.galbenia.samanak.activities;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

class FingerprintAuthCallback2 extends FingerprintManager.AuthenticationCallback {

    final Login login;
    /**
     * Base64 text of the IV produced when the credentials were encrypted; CBC decryption needs
     * this exact IV.
     */
    final String iv;
    /**
     * Base64 text of the encrypted credentials.
     */
    final String cipherText;
    /**
     * Copied into AppState.requestCount when a scan succeeds.
     */
    final int authMode;

    FingerprintAuthCallback2(Login login, String iv, String cipherText, int authMode) {
        this.login = login;
        this.iv = iv;
        this.cipherText = cipherText;
        this.authMode = authMode;
    }

    @Override
    public void onAuthenticationError(int i, CharSequence s) {
        // Error codes not listed here, and FINGERPRINT_ERROR_CANCELED, show no dialog.
        if (login.fingerprintMode) {
            if (i == FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE) {
                new MessageDialog(login, login.getResources().getString(R.string.fingertprint_error_hw_unavailable)).show();
            } else if (i == FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS) {
                new MessageDialog(login, login.getResources().getString(R.string.fingertprint_error_unable_to_process)).show();
            } else if (i == FingerprintManager.FINGERPRINT_ERROR_TIMEOUT) {
                new MessageDialog(login, login.getResources().getString(R.string.fingertprint_error_timeout)).show();
            } else if (i == FingerprintManager.FINGERPRINT_ERROR_NO_SPACE) {
                new MessageDialog(login, login.getResources().getString(R.string.fingertprint_error_no_space)).show();
            } else if (i == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            } else if (i == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                new MessageDialog(login, login.getResources().getString(R.string.fingertprint_error_lockout)).show();
            }
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // Called for a finger that was read but not recognised; each such attempt shows a fixed
        // message.
        if (login.fingerprintMode) {
            new MessageDialog(login, "اثرانگشت شناسایی نشد").show();
        }
    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence s) {
        if (login.fingerprintMode) {
            // Every help code gets the same fixed hint; the code and text from the framework are
            // not shown.
            new MessageDialog(login, "راهنما شناسایی \n" + "لطفا انگشت خود را برای مدت طولانی تر روی سنسور نگه دارید.").show();
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        if (login.fingerprintMode) {

            byte[] encryptionIv = Base64.decode(iv, Base64.DEFAULT);
            byte[] encryptedInfo = Base64.decode(cipherText, Base64.DEFAULT);

            AppState.requestCount = authMode;

            KeyStore keyStore = null;
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }

            try {
                if (keyStore != null) {
                    // An AndroidKeyStore instance has to be loaded, with a null parameter, before
                    // getKey can read from it.
                    keyStore.load(null);
                }
            } catch (IOException | NoSuchAlgorithmException | CertificateException e) {
                e.printStackTrace();
            }

            login.readDeviceId();
            SecretKey key = null;

            try {
                if (keyStore != null) {
                    // Keys in AndroidKeyStore have no password, hence the null.
                    key = (SecretKey) keyStore.getKey(Login.deviceId, null);
                }
            } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                e.printStackTrace();
            }

            Cipher cipher = null;
            try {
                // Decryption only works with the same transformation used to encrypt: AES, CBC
                // mode, PKCS7 padding.
                cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
            }

            IvParameterSpec ivSpec = new IvParameterSpec(encryptionIv);
            try {
                cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                e.printStackTrace();
                // If init or doFinal fails, for example a BadPaddingException from a wrong key or
                // damaged data, the method returns before showing the progress bar or sending
                // anything.
                return;
            }
            byte[] decryptedInfo = new byte[0];

            try {
                decryptedInfo = cipher.doFinal(encryptedInfo);
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                e.printStackTrace();
                return;
            }

            String encryptedInf = null;

            try {
                // The decrypted bytes are read as UTF-8 text.
                encryptedInf = new String(decryptedInfo, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Decrypted credentials are stored as "username&password"
            String[] parts = new String[0];
            if (encryptedInf != null) {
                // For decrypted text "user1&pass1", parts[0] is "user1" and parts[1] is "pass1";
                // both are trimmed when the request is built.
                parts = encryptedInf.split("&");
            }

            if (login.progressBar != null) {
                login.progressBar.setVisibility(View.VISIBLE);
            }

            boolean notificationsEnabled = SamanakApplication.isNotificationsEnabled();
            // The first request field selects the login variant: 102 when notifications are
            // enabled, 0 otherwise.
            int LOGIN_WITH_NOTIFICATIONS = 102;
            int LOGIN_WITHOUT_NOTIFICATIONS = 0;

            String message;
            if (notificationsEnabled) {
                // The request is semicolon-separated: code;username;password;device info, e.g.
                // 102;user1;pass1 followed by the device info fields.
                message = LOGIN_WITH_NOTIFICATIONS + ";" + parts[0].trim() + ";" + parts[1].trim() + ";" + AppUtils2.buildDeviceInfoCodeSemicolon();
            } else {
                message = LOGIN_WITHOUT_NOTIFICATIONS + ";" + parts[0].trim() + ";" + parts[1].trim() + ";" + AppUtils2.buildDeviceInfoCodeSemicolon();
            }

            // When sendOrQueueRequest returns false, the progress bar shown above is hidden again.
            if (!AppUtils2.sendOrQueueRequest(login.activity, message, true, false)) {
                login.progressBar.setVisibility(View.INVISIBLE);
            }

            // AppState.deviceId gets the first credential field, parts[0], without the trim
            // applied in the request.
            AppState.deviceId = parts[0];
        }
    }
}
