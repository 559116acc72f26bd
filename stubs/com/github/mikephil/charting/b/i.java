package com.github.mikephil.charting.b;

/** Stand-in for the pie chart library that no registry serves: horizontal legend alignment. */
public enum i {
    CENTER
}
