package com.github.mikephil.charting.data;

/** Stand-in for the pie chart library that no registry serves: a pie slice value with a label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Object data) {
        super(value, data);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
