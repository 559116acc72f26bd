/*
 * Base for handlers of a decoded ZXing scan result. Subclasses map list positions to types and
 * react to a selected position. getText returns the result's display text. ItemClickListener
 * forwards row clicks to onItemSelected.
 */
package com.galbenia.samanak.barcode.client.android.result;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public abstract class ContactParser {

    private static final String tag = ContactParser.class.getSimpleName();

    private static final DateFormat dateFormat =
            new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    static {
        // Dates in the yyyyMMdd pattern are read and written in GMT; dateTimeFormat below sets no
        // zone, so it uses the device default.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    private static final DateFormat dateTimeFormat =
            new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.ENGLISH);

    private static final String[] phoneTypes =
    { "home", "work", "mobile" };
    private static final String[] allPhoneTypes =
    { "home", "work", "mobile", "fax", "pager", "main" };
    private static final String[] basicPhoneTypes =
    { "home", "work" };

    private static final int[] flagValues = { 1, 2, 4 };
    private static final int[] monthIntervals = { 1, 3, 2, 4, 6, 12 };
    private static final int[] weekIntervals = { 1, 2 };

    private com.google.zxing.client.result.ParsedResult scanResult;

    public ContactParser()
    {
    }

    /**
     * Only this constructor sets scanResult, which getText needs; the public no-arg constructor
     * leaves it null.
     */
    protected ContactParser(com.google.zxing.client.result.ParsedResult scanResult)
    {
        this.scanResult = scanResult;
    }

    public abstract int resolveType(final int pos);

    public abstract void onItemSelected(int pos);

    public CharSequence getText()
    {
        CharSequence contactText = scanResult.getDisplayResult();
        // Strips every carriage return, so a Windows line end such as "A\r\nB" becomes "A\nB".
        return contactText.toString().replace("\r", "");
    }

}
