package com.github.mikephil.charting.b;

import android.graphics.Typeface;

/**
 * Stand-in for the pie chart library that no registry serves: the chart legend settings. The
 * stand-in chart keeps them but draws no legend.
 */
public class e {
    private boolean enabled = true;
    private boolean drawInside;
    private l verticalAlignment = l.BOTTOM;
    private i horizontalAlignment = i.CENTER;
    private j orientation = j.VERTICAL;
    private float xEntrySpace = 6f;
    private float yEntrySpace;
    private float yOffset = 3f;
    private Typeface typeface;

    /** Sets the vertical alignment. */
    public void a(l alignment) {
        verticalAlignment = alignment;
    }

    /** Sets the horizontal alignment. */
    public void a(i alignment) {
        horizontalAlignment = alignment;
    }

    /** Sets the orientation of the entries. */
    public void a(j orientation) {
        this.orientation = orientation;
    }

    /** Turns the legend on or off. */
    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the legend is drawn inside the chart area. */
    public void b(boolean drawInside) {
        this.drawInside = drawInside;
    }

    /** Space between entries side by side, in dp. */
    public void b(float space) {
        xEntrySpace = space;
    }

    /** Space between entries one above the other, in dp. */
    public void c(float space) {
        yEntrySpace = space;
    }

    /** Offset from the chart edge, in dp. */
    public void a(float offset) {
        yOffset = offset;
    }

    public void a(Typeface typeface) {
        this.typeface = typeface;
    }
}
