/*
 * Shows a list of DepositAchFundTransferRequestDTO items passed in by the launching intent, under
 * a filter form with date, amount and sheba fields. onCreate fills the list through
 * DepositAchHistoryAdapter and prefills the date field from a b_2 instance seeded with TodayDate.
 * It then wires click, text-change, radio and touch listeners, each built with this activity. The
 * date field's click listener also gets that b_2 instance, and a picked date comes back through
 * onDateSet, which overwrites the date text. clearFields reads field references that are set only
 * in onCreate.
 */
package com.galbenia.samanak.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mohamadamin.persianmaterialdatetimepicker.a.b_2;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.DepositAchFundTransferRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.date.TodayDate;

import java.util.ArrayList;
import java.util.List;

public class SearchDepositArchFundTransferActivity extends ThemeAppCompactActivity
        implements DatePickerDialog.OnDateSetListener {
    List<DepositAchFundTransferRequestDTO> items = new ArrayList<>();
    /**
     * Handed to DepositAchHistoryAdapter together with items; no other code in this class reads
     * it.
     */
    int itemLimit = 100;
    PersianEditText dateEditText;
    PersianEditText amountEditText;
    PersianEditText shebaEditText;
    ListAdapter adapter;
    ListView listView;
    RadioGroup transferTypeGroup;
    RadioButton transferTypeButton;
    private Button displayButton;


    /**
     * Empties all three filter fields and switches the window to keep the soft keyboard shown. It
     * dereferences fields assigned in onCreate, so an earlier call throws a NullPointerException.
     */
    final void clearFields() {
        dateEditText.setText(null);
        shebaEditText.setText(null);
        amountEditText.setText(null);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * Looks up the radio group and attaches the search click listener to the display button. It
     * must run after setContentView, because findViewById finds no views before that.
     */
    public void exitApp() {

        transferTypeGroup = (RadioGroup) findViewById(R.id.lactate_radio);

        displayButton = (Button) findViewById(R.id.btnDisplay);
        displayButton.setOnClickListener(new SearchDepositArchSearchClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that it is in effect when the window and
        // its views are created.
        setTheme(R.style.SamanTheme_day);
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.search_deposit_arch);

        items = (List<DepositAchFundTransferRequestDTO>) getIntent().getSerializableExtra("data");

        b_2 persianCalendar = new b_2();

        TodayDate _todayDate = new TodayDate();
        // TodayDate's month is lowered by one before seeding, and the display below adds one back
        // to c().
        persianCalendar.a(_todayDate.getYear(), _todayDate.getMonth() - 1, _todayDate.getDay());
        listView = (ListView) findViewById(android.R.id.list);

        adapter = new DepositAchHistoryAdapter(SearchDepositArchFundTransferActivity.this, 0, items, itemLimit);

        listView.setAdapter(adapter);

        // today's date as year/MM/dd
        dateEditText = (PersianEditText) findViewById(R.id.edDate);
        // Both later parts are padded to two digits: a c() of 2 becomes 3 and then "03", and an
        // e() of 7 becomes "07", while values of 10 or more are left as they are.
        dateEditText.setText("" + persianCalendar.b() + "/"
                + (persianCalendar.c() + 1 >= 10 ? (persianCalendar.c() + 1) : "0" + (persianCalendar.c() + 1))
                + "/"
                + (persianCalendar.e() >= 10 ? persianCalendar.e() : "0" + persianCalendar.e()));


        dateEditText = (PersianEditText) findViewById(R.id.edDate);
        amountEditText = (PersianEditText) findViewById(R.id.edAmount);
        shebaEditText = (PersianEditText) findViewById(R.id.edSheba);
        shebaEditText.addTextChangedListener(new ShebaPrefixTextWatcher(this));

        exitApp();

        amountEditText.requestFocus();
        CompoundButton rb = (CompoundButton) findViewById(R.id.amount);
        // This is checked before the radio group's change listener is attached below, so the
        // initial selection never reaches that listener.
        rb.setChecked(true);


        transferTypeGroup = (RadioGroup) findViewById(R.id.lactate_radio);
        transferTypeGroup.setOnCheckedChangeListener(new SearchDepositArchRadioChangeListener(this));

        // The one InputMethodManager is shared by both touch listeners, and here it asks for the
        // keyboard on the amount field that has just taken focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(amountEditText, 0);
        amountEditText.setOnTouchListener(new SearchDepositArchAmountTouchListener(this, imm));
        shebaEditText.setOnTouchListener(new SearchDepositArchShebaTouchListener(this, imm));


        dateEditText.setOnClickListener(new SearchDepositArchDatePickerClickListener(this, persianCalendar));

    }


    /**
     * Builds y/MM/dd from the picker values. m is zero-based, hence the +1: m = 8 gives "09" and m
     * = 9 gives "10", while d = 5 gives "05".
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int y, int m, int d) {
        String month = "" + (m < 9 ? "0" + (m + 1) : (m + 1));
        String day = "" + (d < 10 ? "0" + d : d);
        String dateSelected = "" + y + "/" + month + "/" + day;

        dateEditText.setText(dateSelected);
    }

}
