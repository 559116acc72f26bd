/*
 * Opens the form's date picker seeded from calendar's b(), c() and e(). It sets pickerTarget to 0
 * and useFirstCalendar to true; these fields record which picker is open for the form, which
 * receives the picked date as the dialog's date-set listener.
 */
package com.galbenia.samanak.activities;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

class FormStartDateAltListener implements View.OnClickListener {

    final DepositStatementForm form;

    FormStartDateAltListener(DepositStatementForm form) {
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
