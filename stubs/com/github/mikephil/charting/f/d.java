package com.github.mikephil.charting.f;

import com.github.mikephil.charting.d.b_2;
import com.github.mikephil.charting.data.Entry;

/** Stand-in for the pie chart library that no registry serves: selection of a value by a tap. */
public interface d {
    /** A tap selected the entry e. */
    void a(Entry e, b_2 highlight);

    /** A tap cleared the selection. */
    void e_();
}
