package com.github.mikephil.charting.c;

import java.text.DecimalFormat;

/**
 * Stand-in for the pie chart library that no registry serves: formats slice values as percentages
 * with one decimal, e.g. 12.5 gives "12.5 %".
 */
public class e {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String format(float value) {
        return format.format(value) + " %";
    }
}
