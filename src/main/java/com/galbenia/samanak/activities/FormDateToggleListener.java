/*
 * Switches DepositStatementForm between its date fields and its number field when the date radio
 * is clicked. If dateRadio is checked, it unchecks numberRadio, hides the number row and third
 * separator, and shows both date rows, labels and the other separators. It then resets numberEdit
 * to "21" and fills both date fields from the given date. Otherwise it unchecks dateRadio and sets
 * both date fields to "0".
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.mohamadamin.persianmaterialdatetimepicker.a.b_2;

class FormDateToggleListener implements View.OnClickListener {

    final DepositStatementForm form;
    final b_2 date;

    FormDateToggleListener(DepositStatementForm form, b_2 date) {
        this.form = form;
        this.date = date;
    }

    @Override
    public void onClick(View v) {
        if (form.dateRadio.isChecked()) {
            form.numberRadio.setChecked(false);
            form.noLayout.setVisibility(View.GONE);
            form.separator3.setVisibility(View.GONE);
            form.fromDateLayout.setVisibility(View.VISIBLE);
            form.toDateLayout.setVisibility(View.VISIBLE);
            form.fromDateLabel.setVisibility(View.VISIBLE);
            form.toDateLabel.setVisibility(View.VISIBLE);
            form.separator1.setVisibility(View.VISIBLE);
            form.separator2.setVisibility(View.VISIBLE);
            form.numberEdit.setText("21");
            // Both fields get the same text: b(), then c() plus one, then e(), with the last two
            // padded to two digits. For example, b() 1400, c() 2 and e() 5 give "1400/03/05".
            form.toDateEdit.setText(String.valueOf(date.b()) + "/"
                    + String.valueOf((date.c() + 1) >= 10 ? (date.c() + 1) : "0" + (date.c() + 1)) + "/"
                    + String.valueOf(date.e() >= 10 ? date.e() : "0" + date.e()));
            form.fromDateEdit.setText(String.valueOf(date.b()) + "/"
                    + String.valueOf((date.c() + 1) >= 10 ? (date.c() + 1) : "0" + (date.c() + 1)) + "/"
                    + String.valueOf(date.e() >= 10 ? date.e() : "0" + date.e()));
        } else {
            form.dateRadio.setChecked(false);
            form.toDateEdit.setText("0");
            form.fromDateEdit.setText("0");
        }
    }
}
