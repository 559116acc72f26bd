package com.github.mikephil.charting.b;

/** Stand-in for the pie chart library that no registry serves: legend orientation. */
public enum j {
    VERTICAL
}
