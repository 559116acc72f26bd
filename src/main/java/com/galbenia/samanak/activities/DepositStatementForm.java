/*
 * Collects the input for a statement request and sends it. The user picks either a date range or a
 * count of entries, and onSend checks that input and sends the request through AppUtils2. onCreate
 * applies the time-based theme, inflates the layout and calls exitApp. exitApp binds the views,
 * loads the account list and fills both date fields with the same starting date from a calendar
 * object. The date listeners must set pickerTarget before a picker opens, and onDateSet then
 * writes the picked date into the field that pickerTarget names.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.dto.StatementRequestDTO;
import com.galbenia.samanak.dto.StatementResponseDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AccountDetails;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.date.TodayDate;

import java.util.ArrayList;
import java.util.List;

public class DepositStatementForm extends ThemeAppCompactActivity implements DatePickerDialog.OnDateSetListener {

    PersianEditText numberEdit;
    PersianEditText fromDateEdit;
    PersianEditText toDateEdit;
    RelativeLayout fromDateLayout, toDateLayout;
    RelativeLayout noLayout;
    RadioButton numberRadio, dateRadio;
    /**
     * Selects the field onDateSet fills: 0 for the start field and 1 for the end field; any other
     * value updates neither field.
     */
    int pickerTarget;
    List<FavoriteAccountsDTO> favoriteAccounts = new ArrayList<FavoriteAccountsDTO>();
    List<AccountDetails> accountList = new ArrayList<>();
    /**
     * exitApp assigns one shared instance to both fields, so either branch in onDateSet updates
     * the same object.
     */
    com.mohamadamin.persianmaterialdatetimepicker.a.b_2 altCalendar, calendar;
    Boolean useFirstCalendar = true;
    ProgressBar progressBar;
    PersianTextView fundNumberText, fromDateLabel, toDateLabel;
    View separator1, separator2, separator3;


    /**
     * Binds every view, sets the starting visibility for date mode and attaches the click
     * listeners; it must run after setContentView, because each findViewById here depends on the
     * inflated layout.
     */
    private void exitApp() {
        fromDateLayout = (RelativeLayout) findViewById(R.id.fromDate);
        separator1 = (View) findViewById(R.id.lenw1);
        separator2 = (View) findViewById(R.id.lenw2);
        separator3 = (View) findViewById(R.id.lenw3);

        noLayout = (RelativeLayout) findViewById(R.id.no);
        toDateLayout = (RelativeLayout) findViewById(R.id.toDate);
        fromDateLabel = (PersianTextView) findViewById(R.id.fromDate1);
        toDateLabel = (PersianTextView) findViewById(R.id.toDate1);
        fromDateEdit = (PersianEditText) findViewById(R.id.deposit_fromDate_edit);
        toDateEdit = (PersianEditText) findViewById(R.id.deposit_toDate_edit);
        numberEdit = (PersianEditText) findViewById(R.id.deposit_no_edit);
        // A two-character limit keeps a typed entry count between 0 and 99.
        InputFilter[] arrayOfInputFilter = new InputFilter[1];
        arrayOfInputFilter[0] = new InputFilter.LengthFilter(2);
        numberEdit.setFilters(arrayOfInputFilter);

        dateRadio = (RadioButton) findViewById(R.id.radio_new);
        numberRadio = (RadioButton) findViewById(R.id.radio_new2);
        fundNumberText = (PersianTextView) findViewById(R.id.deposit_fund_number);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        fundNumberText.setText(AppState.mobileNumber);
        // Accounts come from the stored login response, filtered by AppUtils2; if that throws,
        // accountList keeps its empty list and the form still opens.
        try {
            accountList = AppUtils2.withoutStatus9Or10(AppState.loginResponse.getAccounts());
        } catch (Exception e) {
            e.printStackTrace();
        }

        altCalendar = new com.mohamadamin.persianmaterialdatetimepicker.a.b_2();
        TodayDate temp = new TodayDate();
        // The month passed in is one less than the value TodayDate reports, and the formatting
        // below adds one back before printing it.
        altCalendar.a(temp.getYear(), temp.getMonth() - 1, temp.getDay());
        calendar = altCalendar;
        // Date mode is the starting state: the count row and its separator are hidden while both
        // date rows are shown.
        dateRadio.setChecked(true);
        numberRadio.setChecked(false);
        noLayout.setVisibility(View.GONE);
        separator3.setVisibility(View.GONE);
        fromDateLayout.setVisibility(View.VISIBLE);
        toDateLayout.setVisibility(View.VISIBLE);
        fromDateLabel.setVisibility(View.VISIBLE);
        toDateLabel.setVisibility(View.VISIBLE);
        separator1.setVisibility(View.VISIBLE);
        separator2.setVisibility(View.VISIBLE);
        // Default entry count; it matters in date mode too, because onSend always parses this
        // field.
        numberEdit.setText("21");

        // Both fields start with the same date, with the second and third parts zero-padded to two
        // digits, so a value of 4 prints as 04.
        toDateEdit.setText(calendar.b() + "/" + ((calendar.c() + 1) >= 10 ? (calendar.c() + 1) : ("0" + (calendar.c() + 1))) + "/" + ((calendar.e()) >= 10 ? (calendar.e()) : ("0" + (calendar.e()))));
        fromDateEdit.setText(calendar.b() + "/" + ((calendar.c() + 1) >= 10 ? (calendar.c() + 1) : ("0" + (calendar.c() + 1))) + "/" + ((calendar.e()) >= 10 ? (calendar.e()) : ("0" + (calendar.e()))));


        // Each date row has three tap targets (the layout, the label and the edit text), and each
        // target gets its own listener.
        dateRadio.setOnClickListener(new FormDateToggleListener(this,calendar));
        fromDateLayout.setOnClickListener(new FormStartDateListener(this));
        fromDateLabel.setOnClickListener(new FormStartDateRetryListener(this));
        fromDateEdit.setOnClickListener(new FormStartDateAltListener(this));

        toDateLayout.setOnClickListener(new FormEndDateListener(this));
        toDateLabel.setOnClickListener(new FormEndDateRetryListener(this));
        toDateEdit.setOnClickListener(new FormEndDateAltListener(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Closes this screen and opens MainMenu instead of returning to the screen below.
        finish();
        startActivity(new Intent(this, MainMenu.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(SamanakApplication.getInstance().getThemeForTime());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_statement_form);
        exitApp();


    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // The picker month is zero-based, so it is raised by one for display and lowered again
        // when stored; year 1402, monthOfYear 4 and day 9 give 1402/05/09.
        monthOfYear++;
        String date = year + "/" + (monthOfYear < 10 ? ("0" + monthOfYear) : monthOfYear) + "/" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
        if (pickerTarget == 0)
            fromDateEdit.setText(date);
        else if (pickerTarget == 1)
            toDateEdit.setText(date);
        // Keeps the picked date on the shared calendar object as well as in the text field.
        if (useFirstCalendar)
            calendar.a(year, monthOfYear - 1, dayOfMonth);
        else
            altCalendar.a(year, monthOfYear - 1, dayOfMonth);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Validates the mode that is checked, then builds the request; each failing check shows a
     * dialog and returns before anything is sent.
     */
    public void onSend(View view) {
        if (dateRadio.isChecked()) {

            // Dates are compared as plain numbers once the slashes are removed. Fixed-width
            // padding keeps the year, month and day in that order, so 1402/05/09 becomes 14020509
            // and is accepted against 1402/11/01, which becomes 14021101.
            if (fromDateEdit.getText().toString().equals("") || toDateEdit.getText().toString().equals("") || Integer.parseInt(fromDateEdit.getText().toString().replaceAll("/", "")) > Integer.parseInt(toDateEdit.getText().toString().replaceAll("/", ""))) {
                new MessageDialog(this, getString(R.string.badDate)).show();
                return;
            }
        }
        if (numberRadio.isChecked()) {
            // Rejects a zero count in either spelling the two-character filter allows.
            if (numberEdit.getText().toString().equals("") || numberEdit.getText().toString().equals("0") || numberEdit.getText().toString().equals("00")) {
                new MessageDialog(this, getString(R.string.badNo)).show();
                return;

            }

        }
        int no = Integer.parseInt(numberEdit.getText().toString());
        if (no < 20) {
        }
        // Resets the shared step counter before a new statement request starts.
        AppState.stepIndex = 0;
        StatementRequestDTO request = new StatementRequestDTO();
        request.setCommand((byte) 78);
        request.setAccount(AppState.mobileNumber);

        // The request carries both dates and the count as entered, starting at offset 0; the dates
        // are sent even in count mode.
        request.setFromDate(fromDateEdit.getText().toString().replaceAll("/", ""));
        request.setToDate(toDateEdit.getText().toString().replaceAll("/", ""));
        request.setOffset(0);
        request.setIsOrder((short) 0);
        request.setLenght(Integer.parseInt(numberEdit.getText().toString()));
        // The same parameters are also stored statically on StatementResponseDTO, so they remain
        // readable after this request object is gone.
        StatementResponseDTO.setFromDate(fromDateEdit.getText().toString().replaceAll("/", ""));
        StatementResponseDTO.setToDate(toDateEdit.getText().toString().replaceAll("/", ""));
        StatementResponseDTO.setOffset(0);
        StatementResponseDTO.setIsOrder((short) 0);
        StatementResponseDTO.setLenght(Integer.parseInt(numberEdit.getText().toString()));
        // The progress bar stays visible only if the request is accepted; when sendOrQueueRequest
        // returns false, it is hidden again at once.
        progressBar.setVisibility(View.VISIBLE);
        if (!AppUtils2.sendOrQueueRequest(this, request.toString(), false, false))
            progressBar.setVisibility(View.INVISIBLE);

    }



}
