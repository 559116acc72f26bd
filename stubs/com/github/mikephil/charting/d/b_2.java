package com.github.mikephil.charting.d;

/**
 * Stand-in for the pie chart library that no registry serves: a highlighted value, given by the
 * position of its entry in the data set.
 */
public class b_2 {
    private final int index;

    public b_2(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
