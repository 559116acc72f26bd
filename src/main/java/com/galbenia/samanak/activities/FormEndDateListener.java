/*
 * Shows a date picker seeded from form.altCalendar and sets pickerTarget 1 and useFirstCalendar
 * false. These record which picker is open for the form, which is set as the dialog's date-set
 * listener and receives the result.
 */
package com.galbenia.samanak.activities;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

class FormEndDateListener implements View.OnClickListener {

    final DepositStatementForm form;

    FormEndDateListener(DepositStatementForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        FragmentManager fm = form.getSupportFragmentManager();
        form.pickerTarget = 1;
        DatePickerDialog cdp = DatePickerDialog.newInstance(form, form.altCalendar.b(), form.altCalendar.c(), form.altCalendar.e());
        cdp.setThemeDark(false);
        cdp.show(fm, "DatePickerDialog");
        cdp.setOnDateSetListener(form);
        form.useFirstCalendar = false;
    }
}
