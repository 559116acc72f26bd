package com.github.mikephil.charting.b;

/** Stand-in for the pie chart library that no registry serves: vertical legend alignment. */
public enum l {
    BOTTOM
}
