/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, keyed by the SHA-256 hash of
 * a password string. encrypt turns UTF-8 text into Base64 ciphertext and decrypt reverses it. Both
 * derive the key the same way and use the one class-wide IV, so text encrypted here decrypts only
 * with the same password.
 */
package com.galbenia.samanak.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    /**
     * Sixteen bytes, the block size CBC needs. The same IV serves every call, so the same password
     * and text always yield the same ciphertext.
     */
    private static final byte[] iv = {'h', 'u', 'g', 'Q', 'D', 'U', '%', 'P', '6', 'i', 'e', '5', '0', ')', 'd', 0};

    /**
     * The output is Base64 without line breaks. UTF-8 encoding failures are rethrown as
     * GeneralSecurityException, so callers catch one type.
     */
    public static String encrypt(String key, String text) throws GeneralSecurityException {
        try {
            byte[] textBytes = text.getBytes("UTF-8");
            return Base64.encodeToString(encryptBytes(deriveKey(key), iv, textBytes), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * SHA-256 always yields 32 bytes, so a password of any length gives an AES-256 key; a
     * 3-character password and a 40-character one both give 32-byte keys.
     */
    private static SecretKeySpec deriveKey(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        final byte[] derivedKey = digest.digest(key.getBytes("UTF-8"));
        return new SecretKeySpec(derivedKey, "AES");
    }

    /**
     * A fresh Cipher is made per call, so these static methods share no cipher state. PKCS5
     * padding rounds up to the next 16-byte block: 20 plaintext bytes give 32, and 16 bytes also
     * give 32.
     */
    private static byte[] encryptBytes(SecretKeySpec key, byte[] iv, byte[] bytes)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        final IvParameterSpec spec = new IvParameterSpec(iv);
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, spec);
        return cipher.doFinal(bytes);
    }

    /**
     * The input must be NO_WRAP Base64 as produced by encrypt. A wrong password normally surfaces
     * as BadPaddingException, which is a GeneralSecurityException.
     */
    public static String decrypt(String keyString, String encryptedBase64) throws GeneralSecurityException {
        try {
            SecretKeySpec key = deriveKey(keyString);
            byte[] encrypted = Base64.decode(encryptedBase64, Base64.NO_WRAP);
            byte[] decrypted = decryptBytes(key, iv, encrypted);
            return new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    private static byte[] decryptBytes(SecretKeySpec key, byte[] iv, byte[] bytes)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        final IvParameterSpec spec = new IvParameterSpec(iv);
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, spec);
        return cipher.doFinal(bytes);
    }
}
