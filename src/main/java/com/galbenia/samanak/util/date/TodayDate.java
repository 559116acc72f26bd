/*
 * Builds today's date by formatting now with AppUtils' Jalali formatter, splitting on "/" and
 * passing the first three fields, parsed as integers, to JalaliDate.
 */
package com.galbenia.samanak.util.date;

import com.galbenia.samanak.util.AppUtils;
import com.galbenia.samanak.util.JalaliDate;

import java.util.Date;

/**
 * Today's date in the Jalali calendar, month counted from 1.
 */
public class TodayDate extends JalaliDate {

    public TodayDate() {
        this(new AppUtils().formatJalaliDate(new Date()).split("/"));
    }

    private TodayDate(String[] parts) {
        super(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }
}
