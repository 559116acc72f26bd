/*
 * Host card emulation service that answers a reader's APDUs with a stored payment token. Selecting
 * this service's AID, or a get-token command after selection, returns the token followed by status
 * 90 00; an accept command after both ends the session with 90 00; anything else gets 6D 00. The
 * token comes from the start intent or else from shared preferences, and onDeactivated clears the
 * session flags so each tap starts fresh.
 */
package com.galbenia.samanak.services;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.nfc.cardemulation.HostApduService;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.HexLog;

import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class POSApduService extends HostApduService {
    /**
     * Raw token bytes, kept across taps once loaded.
     */
    byte[] token;
    boolean aidSelected = false;
    boolean tokenRequested = false;
    private byte[] successResponse = new byte[]{(byte) 0x90, (byte) 0x00};
    private byte[] instructionNotSupportedResponse = new byte[]{(byte) 0x6D, (byte) 0x00};
    private boolean aidMatched = false;
    static byte STATUS_SW1 = (byte) 0x90;
    static byte STATUS_SW2 = (byte) 0x00;

    private void logApdu(String message, byte[] apdu) {
        HexLog.logErrorWithBytes(this.getClass().getSimpleName(), message, apdu);
    }

    /**
     * Compares every byte after the five-byte header with the expected AID and needs CLA 00 and
     * INS A4; a command of five bytes or fewer yields an empty AID and no match. The result is
     * also stored in aidMatched.
     */
    private boolean isSelectAidCommand(byte[] commandApdu) {
        byte[] selectAid = new byte[]{0x53, 0x61, 0x6D, 0x61, 0x6E, (byte) 0x80};
        byte[] commandAid = Arrays.copyOfRange(commandApdu, Math.min(5, commandApdu.length), commandApdu.length);
        for (int i = 0; i < commandAid.length; i++) {
            Log.e("HCE_DEMO", "0x2x" + commandAid[i]);
        }
        aidMatched = false;
        if (commandApdu.length >= 2 && commandApdu[0] == 0x00
                && commandApdu[1] == ((byte) 0xA4)
                && Arrays.equals(commandAid, selectAid)) {
            aidMatched = true;
        }
        return aidMatched;
    }

    /**
     * Reply is the token bytes then the two status bytes, e.g. a 4-byte token gives a 6-byte reply
     * ending 90 00; a token that is still null leads to the caught exception and a 69 00 reply.
     */
    private byte[] buildTokenResponse() {
        byte[] messageBytes;
        try {
            byte[] sw = {STATUS_SW1, STATUS_SW2};
            if (token == null) {
                // Used only when no token was cached from a start intent or an earlier tap.
                SharedPreferences prefs = getApplicationContext().getSharedPreferences("defaultCardPref", Context.MODE_APPEND);
                if (prefs != null) {
                    token = AppUtils2.hexToBytes(prefs.getString("token", "") + "");
                }
            }
            messageBytes = new byte[sw.length + token.length];
            System.arraycopy(token, 0, messageBytes, 0, token.length);
            System.arraycopy(sw, 0, messageBytes, token.length, sw.length);
        } catch (NullPointerException e) {
            messageBytes = getUnKonwnError();
        }
        return messageBytes;
    }

    private byte[] getUnKonwnError() {
        byte[] ERROR = {(byte) 0x69, (byte) 0x00};
        return ERROR;
    }

    /**
     * Matches CLA 80, INS 10 with P1 and P2 zero; any bytes after the header are not checked.
     */
    private boolean isGetTokenCommand(byte[] commandApdu) {
        return commandApdu.length >= 4
                && commandApdu[0] == ((byte) 0x80)
                && commandApdu[1] == ((byte) 0x10)
                && commandApdu[2] == ((byte) 0x00)
                && commandApdu[3] == ((byte) 0x00);

    }

    /**
     * Same header shape as the get-token command, but with INS 11.
     */
    private boolean isAcceptCommand(byte[] commandApdu) {
        return commandApdu.length >= 4
                && commandApdu[0] == ((byte) 0x80)
                && commandApdu[1] == ((byte) 0x11)
                && commandApdu[2] == ((byte) 0x00)
                && commandApdu[3] == ((byte) 0x00);
    }

    @Override
    public void onDeactivated(int reason) {
        Log.e("HCEDEMO", "Deactivated: " + reason);
        aidSelected = false;
        tokenRequested = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Each start with an intent replaces the cached token with the one in its
            // "current_token" extra.
            token = AppUtils2.hexToBytes(intent.getStringExtra("current_token"));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        System.out.println("WELCOMEMESSAGE = " + successResponse);
        // Selection returns the token at once, so a reader can get it without a separate get-token
        // command.
        if (isSelectAidCommand(commandApdu)) {
            logApdu("selectAidApdu", commandApdu);
            aidSelected = true;
            logApdu("selectAidApdu", successResponse);
            return buildTokenResponse();
        } else if (isGetTokenCommand(commandApdu) && aidSelected) {
            tokenRequested = true;
            logApdu("getTokenMessageApdu", commandApdu);
            return buildTokenResponse();
        } else if (isAcceptCommand(commandApdu) && aidSelected && tokenRequested) {
            aidSelected = false;
            tokenRequested = false;
            logApdu("acceptMessageApdu", commandApdu);
            try {
                return successResponse;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return instructionNotSupportedResponse;
    }

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(service);
    }
}
