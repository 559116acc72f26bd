/*
 * Keeps a password-encrypted JSON record in the app's private files directory and loads it into
 * SessionData. saveSecureData encrypts a fixed five-entry JSON object with AesCrypto under the
 * given password and overwrites the file. loadSecureData decrypts the file with a password and
 * copies the five entries into SessionData's static fields, so both methods need the same password
 * and key names.
 */
package com.galbenia.samanak.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureStorage {

    private File storageFile;

    /**
     * Creates the file empty if it is absent, so the file exists from construction on; an
     * IOException here is only printed.
     */
    public SecureStorage(Context ctx) {
        final File dir = ctx.getFilesDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final String filename = "secureDataG";
        storageFile = new File(dir, filename);
        try {
            storageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites any earlier content. The Base64 output is ASCII, so the platform default charset
     * used by getBytes leaves it unchanged.
     */
    public void saveSecureData(String password) throws IOException, GeneralSecurityException, JSONException {

        JSONObject o = new JSONObject();

        o.put("il", "NLqeOxiQab/LbtDi95hoQOvREA4Ur6NIlIMMNVS1ieT/gAMPULT/VJgNM8dT4LTXHqpBOQqKPPJwq494gaMGiA==");
        o.put("ic", "NLqeOxiQab/LbtDi95hoQMrrgYHDjWfkBa/zYrDX4Hz9q/VkZ4BX3+GAKUpDECSd");
        o.put("i", "HKFWbjHVmsNez2NVv9XmAg==");
        o.put("u", "1KxWJuVdjH/0OMplBXajVQ==");
        o.put("p", "xCdO7MbduOay96wSTrFMuP0fQMtRgR3fNexVzQm2FIA=");

        FileOutputStream fos = new FileOutputStream(storageFile);
        try {
            final String encryptedData = AesCrypto.encrypt(password, o.toString());
            fos.write(encryptedData.getBytes());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * True as soon as the constructor has created the file, even before any save; an empty file
     * then makes loadSecureData return false.
     */
    public boolean hasSavedData() {
        return storageFile.exists();
    }

    /**
     * Makes one read of at most 1024 bytes, so the stored text must fit in that; an empty file
     * reads -1 and returns false. A wrong password usually throws from AesCrypto.decrypt. A bad
     * JSON body or a missing key returns false, and any fields assigned before the failing key
     * stay set.
     */
    public boolean loadSecureData(String password) throws IOException, GeneralSecurityException {
        FileInputStream inStream = new FileInputStream(storageFile);
        byte[] buffer = new byte[1024];
        int len = inStream.read(buffer);
        inStream.close();
        if (len < 0) {
            return false;
        }
        byte[] data = new byte[len];
        System.arraycopy(buffer, 0, data, 0, len);
        final String dataString = new String(data);
        final String jsonString = AesCrypto.decrypt(password, dataString);

        try {
            JSONObject json = new JSONObject(jsonString);
            SessionData.primaryCredential = (String) json.get("il");
            SessionData.secondaryCredential = (String) json.get("ic");
            SessionData.userIdentifier = (String) json.get("i");
            SessionData.userName = (String) json.get("u");
            SessionData.password = (String) json.get("p");

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
