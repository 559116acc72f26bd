/*
 * Converts Persian and Arabic text into presentation-form characters. shapeText walks the string
 * one char at a time. For each char, getLetterPosition looks at the previous and next chars to
 * choose a form code. shapeChar then uses that code to index the digit table, the punctuation
 * table, or the positionalForms row that indexInAlphabet finds. All tables are built once in the
 * static block and are parallel arrays indexed by the same position, so their orders must stay in
 * step. toArabicDigits works on its own and only replaces digits.
 */
package com.galbenia.samanak.util;

public class PersianTextShaper {
    public static boolean shapingEnabled;
    private static final String[][] positionalForms;
    private static final String[] punctuationMarks;
    private static final String[] persianDigits;
    private static final char[] persianLetters;
    private static final char[] punctuationChars;
    private static final char[] digitChars;
    public static final char[] arabicIndicDigits;
    public static final char[] persianAlphabet;

    static {
        PersianTextShaper.shapingEnabled = true;
        // persianAlphabet is persianLetters followed by the ten Arabic-Indic digits; the shaping
        // methods here read persianLetters instead.
        char[] alphabetAndDigits = {'\u067e', '\u0686', '\u0698', '\u06af', '\u0627', '\u0628', '\u062a', '\u062b',
                '\u062c', '\u062d', '\u062e', '\u062f', '\u0630', '\u0631', '\u0632', '\u0633', '\u0634', '\u0635',
                '\u0636', '\u0637', '\u0638', '\u0639', '\u063a', '\u0641', '\u0642', '\u0643', '\u0644', '\u0645',
                '\u0646', '\u0647', '\u0648', '\u06cc', '\u064a', '\u0622', '\u06a9', '\u0626', '\u0660', '\u0661',
                '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'};
        persianAlphabet = alphabetAndDigits;
        // Each row holds the isolated, final, initial and medial form of one letter
        String[][] forms = {{"\ufb56", "\ufb57", "\ufb58", "\ufb59"},
                {"\ufb7a", "\ufb7b", "\ufb7c", "\ufb7d"}, {"\ufb8a", "\ufb8b", "\ufb8a", "\ufb8b"},
                {"\ufb92", "\ufb93", "\ufb94", "\ufb95"}, {"\ufe8d", "\ufe8e", "\ufe8d", "\ufe8e"},
                {"\ufe8f", "\ufe90", "\ufe91", "\ufe92"}, {"\ufe95", "\ufe96", "\ufe97", "\ufe98"},
                {"\ufe99", "\ufe9a", "\ufe9b", "\ufe9c"}, {"\ufe9d", "\ufe9e", "\ufe9f", "\ufea0"},
                {"\ufea1", "\ufea2", "\ufea3", "\ufea4"}, {"\ufea5", "\ufea6", "\ufea7", "\ufea8"},
                {"\ufea9", "\ufeaa", "\ufea9", "\ufeaa"}, {"\ufeab", "\ufeac", "\ufeab", "\ufeac"},
                {"\ufead", "\ufeae", "\ufead", "\ufeae"}, {"\ufeaf", "\ufeb0", "\ufeaf", "\ufeb0"},
                {"\ufeb1", "\ufeb2", "\ufeb3", "\ufeb4"}, {"\ufeb5", "\ufeb6", "\ufeb7", "\ufeb8"},
                {"\ufeb9", "\ufeba", "\ufebb", "\ufebc"}, {"\ufebd", "\ufebe", "\ufebf", "\ufec0"},
                {"\ufec1", "\ufec2", "\ufec3", "\ufec4"}, {"\ufec5", "\ufec6", "\ufec7", "\ufec8"},
                {"\ufec9", "\ufeca", "\ufecb", "\ufecc"}, {"\ufecd", "\ufece", "\ufecf", "\ufed0"},
                {"\ufed1", "\ufed2", "\ufed3", "\ufed4"}, {"\ufed5", "\ufed6", "\ufed7", "\ufed8"},
                {"\ufed9", "\ufeda", "\ufedb", "\ufedc"}, {"\ufedd", "\ufede", "\ufedf", "\ufee0"},
                {"\ufee1", "\ufee2", "\ufee3", "\ufee4"}, {"\ufee5", "\ufee6", "\ufee7", "\ufee8"},
                {"\ufee9", "\ufeea", "\ufeeb", "\ufeec"}, {"\ufeed", "\ufeee", "\ufeed", "\ufeee"},
                {"\u06cc", "\ufef2", "\ufef3", "\ufef4"}, {"\u06cc", "\ufef2", "\ufef3", "\ufef4"},
                {"\u0622", "\ufe82", "\u0622", "\ufe82"}, {"\ufed9", "\ufeda", "\ufedb", "\ufedc"},
                {"\ufe89", "\ufe8a", "\ufe8b", "\ufe8c"}};
        // Row i belongs to persianLetters[i], so the 36 rows must stay in the same order as that
        // array. Some rows repeat columns 0 and 1 in columns 2 and 3, so those letters get no
        // distinct initial or medial shape.
        positionalForms = forms;
        String[] punctuationStrings = {" ", "!", "\u061f", "(", ")", ":", ".", "\u060c", "/", "?", "@", "#", "$",
                "%", "&", "*"};
        // Indexed by a position in punctuationChars. The two arrays list the parentheses in
        // swapped order, so shapeChar turns '(' into ')' and back.
        punctuationMarks = punctuationStrings;
        String[] digitStrings = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "\u0660", "\u0661", "\u0662",
                "\u0663", "\u0664", "\u0665", "\u0666", "\u0667", "\u0668", "\u0669", "\u06f0", "\u06f1", "\u06f2",
                "\u06f3", "\u06f4", "\u06f5", "\u06f6", "\u06f7", "\u06f8", "\u06f9"};
        // Indexed by a position in digitChars, and its first 20 entries equal digitChars exactly,
        // so shapeChar leaves ASCII and Arabic-Indic digits unchanged.
        persianDigits = digitStrings;
        char[] letters = {'\u067e', '\u0686', '\u0698', '\u06af', '\u0627', '\u0628', '\u062a', '\u062b',
                '\u062c', '\u062d', '\u062e', '\u062f', '\u0630', '\u0631', '\u0632', '\u0633', '\u0634', '\u0635',
                '\u0636', '\u0637', '\u0638', '\u0639', '\u063a', '\u0641', '\u0642', '\u0643', '\u0644', '\u0645',
                '\u0646', '\u0647', '\u0648', '\u06cc', '\u064a', '\u0622', '\u06a9', '\u0626'};
        persianLetters = letters;
        // getLetterPosition gives form 5 only to the chars listed here. ',' and '*' are missing,
        // so they take the letter branch and come out unchanged.
        char[] punctuation = {' ', '!', '\u061f', ')', '(', ':', '.', '\u060c', '/', '?', '@', '#', '$', '%',
                '&'};
        punctuationChars = punctuation;
        // The ten ASCII digits come first, then the Arabic-Indic digits with the same values, so
        // the Arabic-Indic digit of value n sits at index n + 10.
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '\u0660', '\u0661', '\u0662',
                '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'};
        digitChars = digits;
        char[] indicDigits = {'\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667',
                '\u0668', '\u0669'};
        arabicIndicDigits = indicDigits;
    }

    // 0 isolated, 1 final, 2 initial, 3 medial, 4 digit, 5 punctuation
    private static int getLetterPosition(int letterIndex, String text) {
        char nextChar;
        int letterPosition;
        // Outside the string the neighbour counts as a space, which both isNonJoining and
        // isPunctuation accept, so a letter at either end joins only toward the inside.
        char prevChar = ' ';
        char curChar = text.charAt(letterIndex);
        if (letterIndex > 0) {
            prevChar = text.charAt(letterIndex - 1);
        }
        if (letterIndex == text.length() - 1) {
            nextChar = ' ';
        } else {
            nextChar = text.charAt(letterIndex + 1);
        }
        // Digits and punctuation are tested first, so they never receive a letter form.
        // letterIndex must lie within the text, or charAt throws.
        if (PersianTextShaper.indexOfArabicDigit(curChar) > -1) {
            letterPosition = 4;
        } else if (PersianTextShaper.indexOfPunctuation(curChar) > -1) {
            letterPosition = 5;
        } else if (letterIndex != text.length() - 1 && !PersianTextShaper.isPunctuation(nextChar)) {
            if (Character.isDigit(nextChar)) {
                letterPosition = 1;
            } else if (!Character.isDigit(prevChar) && !PersianTextShaper.isNonJoining(prevChar) && !PersianTextShaper.isAlphanumeric(prevChar)) {
                if (PersianTextShaper.indexInAlphabet(prevChar) != -1) {
                    letterPosition = 3;
                } else {
                    letterPosition = 2;
                }
            } else {
                letterPosition = 2;
            }
        } else if (!PersianTextShaper.isNonJoining(prevChar) && !PersianTextShaper.isAlphanumeric(prevChar)) {
            letterPosition = 1;
        } else {
            letterPosition = 0;
        }
        return letterPosition;
    }

    private static String shapeChar(char curChar, int curCharForm) {
        String shapedChar;
        try {
            String result;
            // Codes 4 and 5 come only after a successful lookup in getLetterPosition, so their
            // indexes are never -1 here.
            if (curCharForm == 4) {
                result = PersianTextShaper.persianDigits[PersianTextShaper.indexOfArabicDigit(curChar)];
            } else if (curCharForm == 5) {
                result = PersianTextShaper.punctuationMarks[PersianTextShaper.indexOfPunctuation(curChar)];
            } else {
                int index = PersianTextShaper.indexInAlphabet(curChar);
                result = PersianTextShaper.positionalForms[index][curCharForm];
            }
            shapedChar = result;
        } catch (Exception e) {
            shapedChar = String.valueOf(curChar);
        }
        return shapedChar;
    }

    public static String toArabicDigits(String inputString) {
        String outputString = "";
        char[] charArray = inputString.toCharArray();
        char[] arrayOfChar = charArray;
        int i = charArray.length;

        for (int index = 0; index < i; ++index) {
            char curChar = arrayOfChar[index];
            if (!Character.isDigit(curChar)) {
                outputString = outputString + curChar;
            } else {
                // Integer.parseInt also accepts non-ASCII digits, so every char that
                // Character.isDigit accepts maps here. For example, '7' gives 7 + 10 = 17, and
                // digitChars[17] is the Arabic-Indic seven.
                int arabicCharIndex = Integer.parseInt(curChar + "") + 10;
                char arabicChar = PersianTextShaper.digitChars[arabicCharIndex];
                outputString = outputString + arabicChar;
            }
        }

        return outputString;
    }

    private static boolean isNonJoining(char ch) {
        boolean ret;
        // getLetterPosition applies this to the previous char: anything listed here stops the
        // current letter from joining backward.
        if (ch == ' ' || ch == '\u0627' || ch == '\u062f' || ch == '\u0630' || ch == '\u0631' || ch == '\u0622' || ch == '\u0632' || ch == '\u0648' || ch == '.' || ch == ',' || ch == '\u060c' || ch == '\u0698' || ch == '?' || ch == '\u061f' || ch == '!' || ch == '@' || ch == '$' || ch == '%' || ch == '(' || ch == ')' || ch == ')' || ch == '(') {
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }

    public static String shapeText(String text) {
        String shapedText;
        // Null and empty input both give an empty string.
        if (text == null) {
            shapedText = "";
        } else {
            shapedText = "";
            int len = text.length();
            int i = 0;

            // Each input char yields exactly one output char, because every table entry and the
            // fallback are single chars. Example: for beh (U+0628) followed by alef, beh at index
            // 0 has a space assumed before it and alef after, so it gets form 2 (row 5, column 2).
            // Alef is last and follows a joining beh, so it gets form 1 (row 4, column 1).
            while (i < len) {
                char curChar = text.charAt(i);
                int charPos = PersianTextShaper.getLetterPosition(i, text);
                String shapedCur = PersianTextShaper.shapeChar(curChar, charPos);
                shapedText = shapedText.concat(shapedCur);
                ++i;
            }
        }

        return shapedText;
    }

    private static boolean isPunctuation(char ch) {
        boolean ret;
        // Unlike isNonJoining this holds no letters, so a following non-joining letter still lets
        // the current letter join forward.
        if (ch == ' ' || ch == '.' || ch == ',' || ch == '\u060c' || ch == '?' || ch == '\u061f' || ch == '!' || ch == '@' || ch == '$' || ch == '%' || ch == '(' || ch == ')' || ch == ')' || ch == '(') {
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * This and the two lookups below each scan linearly and return the first matching position or
     * -1. shapeChar relies on that -1 throwing to reach its fallback.
     */
    private static int indexInAlphabet(char c) {
        int ind;
        int i = 0;
        while (true) {
            if (i < PersianTextShaper.persianLetters.length) {
                if ((c == PersianTextShaper.persianLetters[i])) {
                    ind = i;
                    break;
                }

                ++i;
            } else {
                ind = -1;
                break;
            }
        }

        return ind;
    }

    private static int indexOfArabicDigit(char c) {
        int ind;
        int i = 0;
        while (true) {
            if (i < PersianTextShaper.digitChars.length) {
                if ((c == PersianTextShaper.digitChars[i])) {
                    ind = i;
                    break;
                }

                ++i;
            } else {
                ind = -1;
                break;
            }
        }

        return ind;
    }

    private static int indexOfPunctuation(char ch) {
        int ind;
        int i = 0;
        while (true) {
            if (i < PersianTextShaper.punctuationChars.length) {
                if ((ch == PersianTextShaper.punctuationChars[i])) {
                    ind = i;
                    break;
                }

                ++i;
            } else {
                ind = -1;
                break;
            }
        }

        return ind;
    }

    private static boolean isAlphanumeric(char ch) {
        boolean ret;
        // This is also true for any char in punctuationChars and for Persian digits. Persian
        // digits are missing from digitChars, so as neighbours they still stop a letter from
        // joining.
        if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || (ch >= '\u0660' && ch <= '\u0669') || (ch >= '\u06f0' && ch <= '\u06f9') || PersianTextShaper.indexOfPunctuation(ch) > -1) {
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }
}
