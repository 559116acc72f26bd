/*
 * Draws a pie chart of the values returned by AppUtils2.buildChartValues. onCreate inflates the
 * layout and configures the chart: percent values, a hole with radius 60, centre text drawn in an
 * asset font, and rotation. It then calls setupChart. When there are no values, setupChart shows a
 * message dialog; otherwise it turns each value into a pie entry and hands the data to the chart.
 */
package com.galbenia.samanak.activities;

import android.graphics.Typeface;
import android.os.Bundle;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.h.a_2;
import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.ChartValueHolderDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class ChartActivity extends BaseActivity {

    PieChart chart;

    private void setupChart(Typeface typeface) {

        // A null result is the only case treated as having no data; an empty list goes on to build
        // a chart with no entries.
        List<ChartValueHolderDTO> entries = AppUtils2.buildChartValues();
        if (entries == null) {
            //No transaction has been made
            new MessageDialog(this, getString(R.string.noTransaction)).show();
        } else {

            ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();

            for (int i = 0; i < entries.size(); i++) {
                // Each holder's value and name become one PieEntry, keeping the order of the list.
                yVals1.add(new PieEntry(entries.get(i).getValue(), entries.get(i).getName(), null));
            }

            ArrayList<String> xVals = new ArrayList<String>();

            for (int i = 0; i < entries.size(); i++) {
                xVals.add(entries.get(i).getName());
            }

            // The integers from the five arrays are joined into one list in the fixed order e, b,
            // d, a, c.
            ArrayList<Integer> colors = new ArrayList<Integer>();

            for (int c : a_2.e)
                colors.add(c);

            for (int c : a_2.b)
                colors.add(c);

            for (int c : a_2.d)
                colors.add(c);

            for (int c : a_2.a)
                colors.add(c);

            for (int c : a_2.c)
                colors.add(c);

            com.github.mikephil.charting.data.i dataSet = new com.github.mikephil.charting.data.i(yVals1, "");
            dataSet.a(colors);
            com.github.mikephil.charting.data.h data = new com.github.mikephil.charting.data.h(dataSet);
            chart.setData(data);
            chart.a(null);

            // invalidate() is needed after setting the data so the chart redraws with the new
            // entries.
            chart.invalidate();
        }
    }

    /**
     * OnCreate opens chart.xml and sets up the pie chart
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chart);

        chart = (PieChart) findViewById(R.id.chart);
        // With percent values on, MPAndroidChart shows each slice as its share of the total
        // instead of its raw value.
        chart.setUsePercentValues(true);
        Typeface tfLight = Typeface.createFromAsset(getAssets(), "fonts/yekan.ttf");
        chart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/yekan.ttf"));
        chart.setHoleRadius(60f);
        chart.setDrawCenterText(true);
        chart.setDrawHoleEnabled(true);
        chart.setRotationAngle(0);
        chart.setRotationEnabled(true);

        setupChart(tfLight);

    }

}
