package com.galbenia.samanak.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The Jalali (Persian solar) calendar. Date arithmetic (setTime, add, getTime) is the Gregorian
 * calendar's; formatJalaliDate writes a date as its Jalali "year/month/day".
 */
public class AppUtils extends GregorianCalendar {

    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    /**
     * Month and day are zero-padded to two digits, so 1 Farvardin 1403 gives "1403/01/01"; the
     * search screens match these dates against the picker's padded text.
     */
    public String formatJalaliDate(Date date) {
        Calendar gregorian = new GregorianCalendar();
        gregorian.setTime(date);
        int gy = gregorian.get(Calendar.YEAR);
        int gm = gregorian.get(Calendar.MONTH) + 1;
        int gd = gregorian.get(Calendar.DAY_OF_MONTH);

        // Days since a fixed epoch, then whole 33-year and 4-year cycles of the Jalali calendar.
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd
                + DAYS_BEFORE_MONTH[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // The first six months have 31 days, the next five 30, Esfand 29 or 30.
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);

        return jy + "/" + (jm < 10 ? "0" + jm : String.valueOf(jm)) + "/" + (jd < 10 ? "0" + jd : String.valueOf(jd));
    }
}
