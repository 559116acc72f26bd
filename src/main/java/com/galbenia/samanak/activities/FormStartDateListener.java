/*
 * Shows a date picker seeded from form.calendar and sets pickerTarget 0 and useFirstCalendar true.
 * These record which picker is open for the form, which is set as the dialog's date-set listener
 * and receives the result.
 */
package com.galbenia.samanak.activities;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

class FormStartDateListener implements View.OnClickListener {

    final DepositStatementForm form;

    FormStartDateListener(DepositStatementForm form) {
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
