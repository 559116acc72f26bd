/*
 * Validates a pair of digit strings with the weighted mod-11 check and reads values out of them.
 * validate checks the first string, then the second, then the two joined, and returns one of the
 * int codes. getControlDigit and getDateMillis read directly from the stored strings and rely on
 * the length rules that validate enforces.
 */
package com.galbenia.samanak.util;

/**
 * Cheque numbers are validated by addition of digits multiplied by an incremental sequence from 2 to 7
 * starting with the digit left of the last one. The last digit is the control digit, derived from
 * the remainder of the sum divided by 11.
 *
 */
public class ChequeValidator {

    /**
     * Result codes of validate: a failure in the first string gives ERROR_INVALID, a failure in
     * the second gives ERROR_MISSING, and a failure in the joined string gives ERROR_CHECKSUM.
     */
    public static int ERROR_INVALID = -1;
    public static int ERROR_MISSING = -2;
    public static int ERROR_CHECKSUM = -3;
    public static int VALID = 0;

    private String primaryNumber, secondaryNumber;

    public ChequeValidator(String txt, String date) {
        this.primaryNumber = txt;
        this.secondaryNumber = date;
    }

    // Weighted mod-11 checksum
    private boolean isValidChecksum(String txt) {
        // Example: "12345" has check digit 5. From the right, 4*2 + 3*3 + 2*4 + 1*5 = 30, and 30
        // mod 11 = 8, so the expected digit is 11 - 8 = 3 and the check fails. Remainders 0 and 1
        // both map to 0, and the weights wrap from 7 back to 2.
        int ckhDigit = Integer.parseInt(String.valueOf(txt.charAt(txt.length() - 1)));
        int sum = 0;
        int m = 2;
        for (int i = txt.length() - 2; i >= 0; i--) {
            int digit = Integer.parseInt(String.valueOf(txt.charAt(i)));
            sum += digit * m;
            m++;
            if (m == 8)
                m = 2;
        }
        int remainder = sum % 11;
        int checkDigit = remainder <= 1 ? 0 : 11 - remainder;

        return checkDigit == ckhDigit;
    }

    /**
     * Order matters here. The null checks come first so the length and digit checks never see
     * null. The checksum runs only on strings already known to be 6 to 13 digits, since parseInt
     * would throw on other characters.
     */
    public int validate()
    {
        if (primaryNumber == null)
            return ERROR_INVALID;
        if (secondaryNumber == null)
            return ERROR_MISSING;
        if (primaryNumber.length() < 6 || primaryNumber.length() > 13)
            return ERROR_INVALID;
        if (!InputValidator.isDigitsOnly(primaryNumber))
            return ERROR_INVALID;
        if (!isValidChecksum(primaryNumber))
            return ERROR_INVALID;

        if (secondaryNumber.length() < 6 || secondaryNumber.length() > 13)
            return ERROR_MISSING;
        if (!InputValidator.isDigitsOnly(secondaryNumber))
            return ERROR_MISSING;
        // For the second string, the checksum covers all but its last digit, so that trailing
        // digit is not checked on its own.
        if (!isValidChecksum(secondaryNumber.substring(0, secondaryNumber.length()-1)))
            return ERROR_MISSING;

        // The joined string can be up to 26 digits long; isValidChecksum works digit by digit, so
        // no numeric overflow arises.
        String chequeNumber = primaryNumber+secondaryNumber;
        if (!isValidChecksum(chequeNumber))
            return ERROR_CHECKSUM;

        return VALID;
    }

    /**
     * Returns the second-to-last character, not the last: "1234567" gives "6".
     */
    public String getControlDigit() {
        int len = primaryNumber.length();
        return primaryNumber.substring(len-2, len-1);
    }

    /**
     * Drops the last five digits and treats the rest as seconds: "1234567890" gives 12345 seconds,
     * which is 12345000 ms. At least six characters are needed, which validate ensures.
     */
    public long getDateMillis() {
        long seconds = Long.parseLong(secondaryNumber.substring(0, secondaryNumber.length() - 5));
        return seconds * 1000;
    }
}
