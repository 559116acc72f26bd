package com.github.mikephil.charting.data;

/** Stand-in for the pie chart library that no registry serves: where slice values are written. */
public enum j {
    INSIDE_SLICE
}
