package com.github.mikephil.charting.f;

/** Stand-in for the pie chart library that no registry serves: the kinds of touch gesture. */
public enum b_2 {
    NONE, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS
}
