package com.mohamadamin.persianmaterialdatetimepicker.a;

import java.util.Calendar;

/**
 * Stand-in for the Persian date picker library that no registry serves: a date in the Persian
 * (Jalali) calendar. Months are counted from 0 (Farvardin) to 11 (Esfand).
 */
public class b_2 {
    private int year;
    private int month;
    private int day;

    /** Today in the Persian calendar. */
    public b_2() {
        Calendar now = Calendar.getInstance();
        int gy = now.get(Calendar.YEAR);
        int gm = now.get(Calendar.MONTH);
        int gd = now.get(Calendar.DAY_OF_MONTH);
        // Days from 1 Farvardin of year 0 (Persian) up to the Gregorian date, then split into
        // 33-year cycles, 4-year groups and years.
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 1 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm];
        int jy = -1595 + 33 * (int) (days / 12053);
        days %= 12053;
        jy += 4 * (int) (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (int) ((days - 1) / 365);
            days = (days - 1) % 365;
        }
        if (days < 186)
            a(jy, (int) (days / 31), 1 + (int) (days % 31));
        else
            a(jy, 6 + (int) ((days - 186) / 30), 1 + (int) ((days - 186) % 30));
    }

    /** Sets the Persian date; month is 0-11. */
    public void a(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int b() {
        return year;
    }

    /** The month, 0-11. */
    public int c() {
        return month;
    }

    public int e() {
        return day;
    }
}
