package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.h.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the pie chart library that no registry serves: the slices of a pie with their
 * look. The stand-in chart draws the colours, slice space and selection shift; the icon and
 * value-line settings are kept but unused, as entries carry no icons and values sit inside slices.
 */
public class i {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private float selectionShift = 18f;
    private boolean drawIcons = true;
    private d iconsOffset = new d(0f, 0f);
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private j valuePosition = j.INSIDE_SLICE;

    public i(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    /** Slice colours, used in turn. */
    public void a(List<Integer> colors) {
        this.colors = colors;
    }

    public void a(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    /** Gap between slices, in dp. */
    public void c(float space) {
        sliceSpace = space;
    }

    public void a(d offset) {
        iconsOffset = offset;
    }

    /** How far a selected slice moves out, in dp. */
    public void d(float shift) {
        selectionShift = shift;
    }

    public void e(float percentage) {
        valueLinePart1OffsetPercentage = percentage;
    }

    public void f(float length) {
        valueLinePart1Length = length;
    }

    public void g(float length) {
        valueLinePart2Length = length;
    }

    public void a(j position) {
        valuePosition = position;
    }
}
