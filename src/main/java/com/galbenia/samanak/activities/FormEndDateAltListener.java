/*
 * Opens the form's date picker seeded from altCalendar's b(), c() and e(). It sets pickerTarget to
 * 1 and useFirstCalendar to false; these fields record which picker is open for the form, which
 * receives the picked date as the dialog's date-set listener.
 */
package com.galbenia.samanak.activities;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

class FormEndDateAltListener implements View.OnClickListener {

    final DepositStatementForm form;

    FormEndDateAltListener(DepositStatementForm form) {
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
