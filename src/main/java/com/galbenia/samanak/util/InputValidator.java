/*
 * Static checks for user-typed numeric fields: length bounds on digit-only strings, amounts and
 * card numbers with separators stripped first, and a mobile number format. isValidAmount,
 * isValidPin, isValidPassword and isValidCardNumber throw on null. The other checks return false
 * for null because isDigitsOnly runs first.
 */
package com.galbenia.samanak.util;

public class InputValidator {

    /**
     * Strips every non-digit, so "1,250" counts as 1250. It accepts 1 to 9 digits and rejects the
     * exact string "0".
     */
    public static boolean isValidAmount(String amount) {
        amount = amount.replaceAll("\\D", "");
        return !amount.isEmpty() && !amount.equals("0") && amount.length() < 10;
    }

    /**
     * Accepts 5 to 12 digits.
     */
    public static boolean isValidShortCode(String txt) {
        return isDigitsOnly(txt) && txt.length() > 4 && txt.length() < 13;
    }

    public static boolean isValidPin(String txt) {
        return txt.length() >= 4 && txt.length() <= 20 && isDigitsOnly(txt);
    }

    public static boolean isValidPassword(String txt) {
        return txt.length() >= 8 && txt.length() <= 20 && isDigitsOnly(txt);
    }

    public static boolean isValidSmallCode(String txt) {
        return isDigitsOnly(txt) && txt.length() >= 1 && txt.length() <= 4;
    }

    public static boolean isValidTinyCode(String txt) {
        return isDigitsOnly(txt) && txt.length() >= 1 && txt.length() <= 3;
    }

    public static boolean isValidCodeUpTo8(String txt) {
        return isDigitsOnly(txt) && txt.length() > 0 && txt.length() < 9;
    }

    /**
     * Blank or null input is false. Character.isDigit accepts digits of any script, not just ASCII
     * 0 to 9.
     */
    public static boolean isDigitsOnly(String txt) {
        if (txt == null || txt.trim().length() == 0) {
            return false;
        } else {
            for (char c : txt.toCharArray()) {
                if (!Character.isDigit(c)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean isValidThreeOrFourDigits(String txt) {
        return isDigitsOnly(txt) && txt.length() > 2 && txt.length() < 5;
    }

    /**
     * Requires exactly 16 digits after separators are stripped, and three prefixes skip the Luhn
     * check and pass outright. Otherwise, every second digit from the right is doubled and reduced
     * by 9 when over 9 (14 becomes 5), and the total must end in 0.
     */
    public static boolean isValidCardNumber(String num) {
        num = num.replaceAll("\\D", "");
        if (!isDigitsOnly(num) || num.length() != 16)
            return false;
        if (num.startsWith("627353") || num.startsWith("639599") || num.startsWith("505801"))
            return true;
        int sum = 0;
        boolean dbl = false;
        for (int i = num.length() - 1; i >= 0; i--)
        {
            int n = Integer.parseInt(num.substring(i, i + 1));
            if (dbl)
            {
                n *= 2;
                if (n > 9) n = (n % 10) + 1;
            }
            sum += n;
            dbl = !dbl;
        }

        return (sum % 10 == 0);
    }

    /**
     * Exactly 11 digits beginning with "09".
     */
    public static boolean isValidMobileNumber(String num) {
        return isDigitsOnly(num) && num.length() == 11 && num.startsWith("09");
    }

}
