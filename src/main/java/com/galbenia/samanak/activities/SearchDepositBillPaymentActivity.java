/*
 * Shows a list of BillPaymentRequestDTO items from the launching intent, under a filter form with
 * date, bill id and pay id fields. onCreate looks up the three fields first, builds
 * BillPaymentHistoryAdapter from the "data" extra, and prefills the date from a b_2 instance
 * seeded with TodayDate. The listeners each get this activity; the date click listener also gets
 * the b_2 instance and the shared InputMethodManager. A picked date returns through onDateSet,
 * which replaces the date text.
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
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.date.TodayDate;

import java.util.ArrayList;
import java.util.List;

public class SearchDepositBillPaymentActivity extends ThemeAppCompactActivity
        implements DatePickerDialog.OnDateSetListener {
    List<BillPaymentRequestDTO> items = new ArrayList<>();
    /**
     * Passed to BillPaymentHistoryAdapter with items; nothing else here reads it.
     */
    int itemLimit = 100;
    PersianEditText dateEditText;
    PersianEditText billIdEditText;
    PersianEditText payIdEditText;
    ListAdapter adapter;
    ListView listView;
    RadioGroup transferTypeGroup;
    RadioButton transferTypeButton;
    private Button displayButton;


    /**
     * Empties the date, bill id and pay id fields, then sets the soft keyboard to stay visible. It
     * is only usable once onCreate has assigned the fields.
     */
    final void clearFields() {
        dateEditText.setText(null);
        billIdEditText.setText(null);
        payIdEditText.setText(null);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * Wires the display button to BillSearchClickListener. It has to be called after
     * setContentView so that the lookups find the inflated views.
     */
    public void exitApp() {

        transferTypeGroup = (RadioGroup) findViewById(R.id.lactate_radio);

        displayButton = (Button) findViewById(R.id.btnDisplay);
        displayButton.setOnClickListener(new BillSearchClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.SamanTheme_day);
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; it is opened later by an explicit showSoftInput on the bill
        // id field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.search_bill_payment);

        Intent intent = getIntent();

        // The fields are looked up before anything else uses them, so that clearFields and the
        // listeners see assigned references.
        dateEditText = (PersianEditText) findViewById(R.id.edDate);
        billIdEditText = (PersianEditText) findViewById(R.id.edBillId);
        payIdEditText = (PersianEditText) findViewById(R.id.edPayId);

        items = (List<BillPaymentRequestDTO>) intent.getSerializableExtra("data");

        listView = (ListView) findViewById(android.R.id.list);

        adapter = new BillPaymentHistoryAdapter(SearchDepositBillPaymentActivity.this, 0, items, itemLimit);

        listView.setAdapter(adapter);

        b_2 persianCalendar = new b_2();
        TodayDate _todayDate = new TodayDate();
        // The month is lowered by one here, and the formatting below adds one back to c().
        persianCalendar.a(_todayDate.getYear(), _todayDate.getMonth() - 1, _todayDate.getDay());

        // today's date as year/MM/dd
        dateEditText = (PersianEditText) findViewById(R.id.edDate);
        // Each later part is zero-padded below 10: a c() of 4 prints as "05", and an e() of 9
        // prints as "09".
        dateEditText.setText("" + persianCalendar.b() + "/"
                + (persianCalendar.c() + 1 >= 10 ? (persianCalendar.c() + 1) : "0" + (persianCalendar.c() + 1))
                + "/"
                + (persianCalendar.e() >= 10 ? persianCalendar.e() : "0" + persianCalendar.e()));

        exitApp();

        billIdEditText.requestFocus();
        CompoundButton rb = (CompoundButton) findViewById(R.id.bill_id);
        // This is checked before the change listener is attached, so the initial choice does not
        // reach SearchDepositBillPaymentRadioChangeListener.
        rb.setChecked(true);


        transferTypeGroup = (RadioGroup) findViewById(R.id.lactate_radio);
        transferTypeGroup.setOnCheckedChangeListener(new SearchDepositBillPaymentRadioChangeListener(this));
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // This asks for the keyboard on the bill id field, which took focus just above.
        imm.showSoftInput(billIdEditText, 0);

        billIdEditText.setOnTouchListener(new BillIdTouchListener(this, imm));
        payIdEditText.setOnTouchListener(new PayIdTouchListener(this, imm));


        dateEditText.setOnClickListener(new BillDateClickListener(this,persianCalendar,imm));


    }


    /**
     * Formats the picked date as y/MM/dd. m arrives zero-based: m = 0 gives "01" and m = 11 gives
     * "12", while d = 3 gives "03".
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int y, int m, int d) {
        String month = "" + (m < 9 ? "0" + (m + 1) : (m + 1));
        String day = "" + (d < 10 ? "0" + d : d);
        String dateSelected = "" + y + "/" + month + "/" + day;

        dateEditText.setText(dateSelected);
    }
}
