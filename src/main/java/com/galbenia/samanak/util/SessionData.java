/*
 * Process-wide static state shared by every caller and filled by SecureStorage.loadSecureData. The
 * scratch arrays have a fixed size, 15 and 5 bytes, but any code can change their contents.
 */
package com.galbenia.samanak.util;

public class SessionData {
    public static String primaryCredential;
    public static String secondaryCredential;
    public static String userIdentifier;
    public static String userName;
    public static String password;
    public static String separator = ",";
    public static final byte[] scratchBuffer = new byte[15];
    public static final byte[] scratchBufferSmall = new byte[5];
    public static Boolean loggedIn = false;
}
