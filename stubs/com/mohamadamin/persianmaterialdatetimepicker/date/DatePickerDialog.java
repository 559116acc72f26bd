/*
 * Shows a dialog of three number pickers for a Persian year (1350 to 1450), month (1 to 12) and
 * day, unlike the library, whose dialog shows a month calendar grid. Changing the year or month
 * resets the day picker's maximum, and the call made right after wiring applies it to the starting
 * date. OK passes the date to the listener with the month shifted back to 0-11.
 */
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Stand-in for the Persian date picker library that no registry serves: a dialog with three
 * pickers for a Persian (Jalali) year, month and day. OK hands the date to the listener, the
 * month counted from 0.
 */
public class DatePickerDialog extends DialogFragment {
    private static final int MIN_YEAR = 1350;
    private static final int MAX_YEAR = 1450;

    /** Hears the date picked with OK. */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private boolean themeDark;

    /** A picker starting at the given Persian date; monthOfYear is 0-11. */
    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", monthOfYear);
        args.putInt("day", dayOfMonth);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    public void setThemeDark(boolean dark) {
        themeDark = dark;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                themeDark ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        Context context = builder.getContext();
        final NumberPicker yearPicker = picker(context, MIN_YEAR, MAX_YEAR, getArguments().getInt("year"));
        final NumberPicker monthPicker = picker(context, 1, 12, getArguments().getInt("month") + 1);
        final NumberPicker dayPicker = picker(context, 1, 31, getArguments().getInt("day"));
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
            }
        };
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);
        monthLength.onValueChange(null, 0, 0);

        LinearLayout row = new LinearLayout(context);
        row.addView(yearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(dayPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return builder.setView(row)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null)
                            listener.onDateSet(DatePickerDialog.this, yearPicker.getValue(),
                                    monthPicker.getValue() - 1, dayPicker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static NumberPicker picker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    /**
     * 31 days in months 1-6, 30 in months 7-11, and 29 in Esfand (month 12), 30 in a leap year;
     * the leap years follow the 33-year cycle.
     */
    private static int daysInMonth(int year, int month) {
        if (month <= 6)
            return 31;
        if (month <= 11)
            return 30;
        return (25 * year + 11) % 33 < 8 ? 30 : 29;
    }
}
