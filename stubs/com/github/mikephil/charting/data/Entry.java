package com.github.mikephil.charting.data;

/**
 * Stand-in for the pie chart library that no registry serves: one value of a chart, with an
 * optional object the caller attaches to it.
 */
public class Entry {
    private final float value;
    private final Object data;

    /** A value at the given position; a pie places its entries in list order. */
    public Entry(float value, int index) {
        this(value, (Object) null);
    }

    Entry(float value, Object data) {
        this.value = value;
        this.data = data;
    }

    public float getValue() {
        return value;
    }

    /** The object attached to this entry, or null. */
    public Object c() {
        return data;
    }
}
