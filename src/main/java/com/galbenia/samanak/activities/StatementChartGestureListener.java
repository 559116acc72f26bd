package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galbenia.samanak.R;

/**
 * Chart gesture callbacks for the statement screen. Only a(MotionEvent) acts; the other three
 * callbacks do nothing.
 */
class StatementChartGestureListener implements com.github.mikephil.charting.f.c {

    final DepositStatement statement;

    StatementChartGestureListener(DepositStatement statement) {
        this.statement = statement;
    }

    @Override
    public void a(MotionEvent me) {
        // The containers are looked up again on every call. The list is shown, the chart is
        // hidden, every statement (type 3) is listed and the adapter is refreshed.
        statement.listContainer = (LinearLayout) statement.findViewById(R.id.listLen);
        statement.listContainer.setVisibility(View.VISIBLE);
        statement.chartContainer = (LinearLayout) statement.findViewById(R.id.chartLen);
        statement.chartContainer.setVisibility(View.GONE);
        statement.showStatements(3);
        statement.statementAdapter.notifyDataSetChanged();
    }

    @Override
    public void a(MotionEvent me, com.github.mikephil.charting.f.b_2 h) {

    }

    @Override
    public void b(MotionEvent me) {

    }

    @Override
    public void b(MotionEvent me, com.github.mikephil.charting.f.b_2 h) {
    }
}
