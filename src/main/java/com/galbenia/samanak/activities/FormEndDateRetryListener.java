/*
 * Opens the same altCalendar-seeded date picker as FormEndDateListener, marking pickerTarget 1 and
 * useFirstCalendar false. This lets the form, registered as the date-set listener, know which
 * picker produced the date it receives.
 */
package com.galbenia.samanak.activities;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

class FormEndDateRetryListener implements View.OnClickListener {

    final DepositStatementForm form;

    FormEndDateRetryListener(DepositStatementForm form) {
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
