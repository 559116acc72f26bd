/*
 * Opens a date picker when the cardless search's date field is clicked. It checks the date radio
 * button, calls clearFields and makes dateEdit non-focusable, so the field cannot take focus or
 * typed input. A DatePickerDialog is then built from the values of datePickerSelection and shown
 * through the support fragment manager under the tag "DatePickerDialog". The activity is passed to
 * newInstance and is also set as the date-set listener, so the picked date comes back to the
 * activity.
 */
package com.galbenia.samanak.activities;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CompoundButton;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.galbenia.samanak.R;

class SearchCardlessDatePickerClickListener implements android.view.View.OnClickListener {
    final SearchCardlessActivity activity;
    final com.mohamadamin.persianmaterialdatetimepicker.a.b_2 datePickerSelection;

    SearchCardlessDatePickerClickListener(SearchCardlessActivity activity, com.mohamadamin.persianmaterialdatetimepicker.a.b_2 datePickerSelection) {
        this.activity = activity;
        this.datePickerSelection = datePickerSelection;
    }

    @Override
    public void onClick(View v) {
        final CompoundButton radioButton = (CompoundButton) activity.findViewById(R.id.date);
        radioButton.setChecked(true);
        activity.clearFields();
        activity.dateEdit.setFocusable(false);
        FragmentManager fm = activity.getSupportFragmentManager();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(activity, datePickerSelection.b(), datePickerSelection.c(), datePickerSelection.e());
        datePickerDialog.setThemeDark(false);
        datePickerDialog.show(fm, "DatePickerDialog");
        // The date-set listener is attached after show(), and it receives the date the user picks.
        datePickerDialog.setOnDateSetListener(activity);
    }
}
