/*
 * Logs error messages through android.util.Log, optionally followed by a byte array shown as
 * uppercase hexadecimal, two characters per byte.
 */
package com.galbenia.samanak.util;

import android.util.Log;

public class HexLog {

    /**
     * Expects 0 to 15: values 0 to 9 map to digits and 10 to 15 map to 'A' to 'F'.
     */
    private static char toHexChar(char i) {
        if( i < 10 ) {
            return (char)('0' + i);
        } else {
            return (char)('A' + (i - 10));
        }
    }

    public static String toHex(byte[] buf) {

        if( buf == null ) {
            return "";
        }

        char[] txt = new char[2 * buf.length];

        // Masking with 0xf after the shift drops sign extension: byte -85 (0xAB) gives 10 and 11,
        // so "AB".
        for( int i = 0; i < buf.length; i++ ) {
            // High nibble
            txt[2*i] = toHexChar((char)((buf[i] >> 4) & 0xf));
            // Low nibble
            txt[2*i + 1] = toHexChar((char)(buf[i] & 0xf));
        }

        return new String(txt);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logErrorWithBytes(String tag, String msg, byte[] buf) {
        logError(tag, msg + "\n" + toHex(buf));
    }

}
