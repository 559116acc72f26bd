package com.mohamadamin.persianmaterialdatetimepicker.a;

/**
 * Stand-in for the Persian date picker library that no registry serves: writes text with Persian
 * digits.
 */
public class a_2 {
    /** text with each Latin digit 0-9 replaced by its Persian digit, e.g. "1402" gives "۱۴۰۲". */
    public static String a(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int k = 0; k < text.length(); k++) {
            char ch = text.charAt(k);
            out.append(ch >= '0' && ch <= '9' ? (char) ('\u06f0' + (ch - '0')) : ch);
        }
        return out.toString();
    }
}
