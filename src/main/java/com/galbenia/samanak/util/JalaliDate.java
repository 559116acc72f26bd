/*
 * A mutable year, month and day triple with no range checks. toString prints the three
 * slash-separated without zero padding, so 1399, 1, 5 prints "1399/1/5".
 */
package com.galbenia.samanak.util;

public class JalaliDate {
    int year;
    int month;
    int day;

    public JalaliDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    @Override
    public String toString() {
        return getYear() + "/" + getMonth() + "/" + getDay();
    }
}
