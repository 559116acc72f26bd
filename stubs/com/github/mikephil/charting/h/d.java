package com.github.mikephil.charting.h;

/** Stand-in for the pie chart library that no registry serves: a point (x, y). */
public class d {
    public final float x;
    public final float y;

    public d(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
