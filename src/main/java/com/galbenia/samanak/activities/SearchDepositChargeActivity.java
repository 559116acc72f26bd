/*
 * Shows a list of DepositChargeRequestDTO items from the launching intent, with a filter form of
 * date, amount and mobile-number fields. onCreate binds DepositTopupHistoryAdapter to the "data"
 * extra and looks up the fields. Next it wires the display button and checks the amount option,
 * then prefills the date from a b_2 instance seeded with TodayDate. Last it attaches radio, touch
 * and date-click listeners, each given this activity. The date click listener also receives the
 * b_2 instance and InputMethodManager, and picked dates return through onDateSet.
 */
package com.galbenia.samanak.activities;

import android.app.Activity;
import android.content.Intent;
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
import com.galbenia.samanak.dto.DepositChargeRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.date.TodayDate;

import java.util.ArrayList;
import java.util.List;

public class SearchDepositChargeActivity extends ThemeAppCompactActivity implements DatePickerDialog.OnDateSetListener {
    List<DepositChargeRequestDTO> items = new ArrayList<>();
    /**
     * Given to DepositTopupHistoryAdapter alongside items and read nowhere else in this class.
     */
    int itemLimit = 100;
    PersianEditText dateEditText;
    PersianEditText amountEditText;
    PersianEditText mobileEditText;
    ListAdapter adapter;
    ListView listView;
    RadioGroup transferTypeGroup;
    RadioButton transferTypeButton;
    private Button displayButton;


    /**
     * Clears the three filter fields and asks the window to keep the soft keyboard visible. The
     * field references come from onCreate, so calling this earlier fails with a
     * NullPointerException.
     */
    final void clearFields() {
        dateEditText.setText(null);
        amountEditText.setText(null);
        mobileEditText.setText(null);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * Finds the radio group and hooks DepositChargeSearchClickListener to the display button. This
     * depends on setContentView having run first.
     */
    public void exitApp() {

        transferTypeGroup = (RadioGroup) findViewById(R.id.lactate_radio);

        displayButton = (Button) findViewById(R.id.btnDisplay);
        displayButton.setOnClickListener(new DepositChargeSearchClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate so that the theme applies to the window being created.
        setTheme(R.style.SamanTheme_day);
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setContentView(R.layout.search_deposit_charge);

        Intent intent = getIntent();

        // Replaces the initial empty list with the list stored under the "data" extra.
        items = (List<DepositChargeRequestDTO>) intent.getSerializableExtra("data");

        listView = (ListView) findViewById(android.R.id.list);

        adapter = new DepositTopupHistoryAdapter(SearchDepositChargeActivity.this, 0, items, itemLimit);
        listView.setAdapter(adapter);


        dateEditText = (PersianEditText) findViewById(R.id.edDate);
        amountEditText = (PersianEditText) findViewById(R.id.edAmount);
        mobileEditText = (PersianEditText) findViewById(R.id.edMobileNo);

        exitApp();

        amountEditText.requestFocus();


        CompoundButton rb = (CompoundButton) findViewById(R.id.amount);
        // This runs before DepositChargeRadioListener is attached below, so the listener is not
        // told about this first selection.
        rb.setChecked(true);

        b_2 persianCalendar = new b_2();
        TodayDate _todayDate = new TodayDate();
        // TodayDate's month goes in one lower, and the text below adds one back to c().
        persianCalendar.a(_todayDate.getYear(), _todayDate.getMonth() - 1, _todayDate.getDay());

        // today's date as year/MM/dd
        dateEditText = (PersianEditText) findViewById(R.id.edDate);
        // This pads to two digits: a c() of 0 yields "01" and an e() of 12 stays "12".
        dateEditText.setText("" + persianCalendar.b() + "/"
                + (persianCalendar.c() + 1 >= 10 ? (persianCalendar.c() + 1) : "0" + (persianCalendar.c() + 1))
                + "/"
                + (persianCalendar.e() >= 10 ? persianCalendar.e() : "0" + persianCalendar.e()));


        transferTypeGroup = (RadioGroup) findViewById(R.id.lactate_radio);
        transferTypeGroup.setOnCheckedChangeListener(new DepositChargeRadioListener(this));

        // One InputMethodManager serves both touch listeners and the date listener, and this first
        // call shows the keyboard for the focused amount field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(amountEditText, 0);

        amountEditText.setOnTouchListener(new DepositChargeAmountTouchListener(this, imm));
        mobileEditText.setOnTouchListener(new DepositChargeMobileTouchListener(this, imm));

        dateEditText.setOnClickListener(new DepositChargeDateClickListener(this, persianCalendar, imm));
    }


    /**
     * Writes the pick as y/MM/dd, with the zero-based m shifted up by one: m = 8 gives "09", m =
     * 10 gives "11", and d = 9 gives "09".
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int y, int m, int d) {
        String month = "" + (m < 9 ? "0" + (m + 1) : (m + 1));
        String day = "" + (d < 10 ? "0" + d : d);
        String dateSelected = "" + y + "/" + month + "/" + day;

        dateEditText.setText(dateSelected);
    }

}
