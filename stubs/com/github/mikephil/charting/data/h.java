package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.c.e;

/**
 * Stand-in for the pie chart library that no registry serves: the data of a pie chart, one data
 * set plus how its values are written.
 */
public class h {
    private final i dataSet;
    private e formatter;
    private float valueTextSize = 13f;
    private int valueTextColor = Color.BLACK;
    private Typeface valueTypeface;

    public h(i dataSet) {
        this.dataSet = dataSet;
    }

    public i getDataSet() {
        return dataSet;
    }

    /** Writes a value with the formatter, or plainly when none is set. */
    public String formatValue(float value) {
        return formatter != null ? formatter.format(value) : String.valueOf(value);
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void a(e formatter) {
        this.formatter = formatter;
    }

    /** Value text size, in dp. */
    public void a(float size) {
        valueTextSize = size;
    }

    public void b(int color) {
        valueTextColor = color;
    }

    public void a(Typeface typeface) {
        valueTypeface = typeface;
    }
}
