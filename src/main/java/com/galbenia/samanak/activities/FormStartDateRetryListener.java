/*
 * Opens the same calendar-seeded date picker as FormStartDateListener, marking pickerTarget 0 and
 * useFirstCalendar true. This lets the form, registered as the date-set listener, know which
 * picker produced the date it receives.
 */
package com.galbenia.samanak.activities;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

class FormStartDateRetryListener implements View.OnClickListener {

    final DepositStatementForm form;

    FormStartDateRetryListener(DepositStatementForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        FragmentManager fm = form.getSupportFragmentManager();
        form.pickerTarget = 0;
        DatePickerDialog cdp = DatePickerDialog.newInstance(form, form.calendar.b(), form.calendar.c(), form.calendar.e());
        cdp.setThemeDark(false);
        cdp.show(fm, "DatePickerDialog");
        cdp.setOnDateSetListener(form);
        form.useFirstCalendar = true;
    }
}
