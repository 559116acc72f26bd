package bank;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the bank server replacement: the key alphabet that Persian text travels in on the wire
 * (the app's AppUtils2.convertToKeyboardText / convertToPersianText). Letters map to key
 * characters, digits to a..j, ';' to q and a space to '='.
 */
final class KeyText {
    private static final String KEYS = "x123456789ABCDEFGHIJKLMNOPQRSTUVW";
    private static final String LETTERS =
            "\u0622\u0627\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u062e\u062f\u0630\u0631\u0632\u0633"
            + "\u0634\u0635\u0636\u0637\u0638\u0639\u063a\u0641\u0642\u06a9\u06af\u0644\u0645\u0646\u0648"
            + "\u0647\u064a\u0698";
    private static final Map<Character, Character> ENCODE = new HashMap<>();
    private static final Map<Character, Character> DECODE = new HashMap<>();

    static {
        for (int i = 0; i < KEYS.length(); i++) {
            ENCODE.put(LETTERS.charAt(i), KEYS.charAt(i));
            DECODE.put(KEYS.charAt(i), LETTERS.charAt(i));
        }
        ENCODE.put('\u06cc', 'V');
        ENCODE.put('\u0643', 'O');
        ENCODE.put(';', 'q');
        ENCODE.put(' ', '=');
        DECODE.put('q', ';');
        DECODE.put('j', '0');
        for (char c = 'a'; c <= 'i'; c++)
            DECODE.put(c, (char) ('1' + c - 'a'));
    }

    private KeyText() {
    }

    /** Persian text as the app decodes it; characters with no key become a space. */
    static String encode(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray())
            out.append(ENCODE.getOrDefault(c, '='));
        return out.toString();
    }

    /** Text the app encoded, back to Persian. */
    static String decode(String keys) {
        StringBuilder out = new StringBuilder();
        for (char c : keys.toCharArray())
            out.append(DECODE.getOrDefault(c, ' '));
        return out.toString();
    }
}
