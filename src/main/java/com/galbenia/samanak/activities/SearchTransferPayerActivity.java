/*
 * Shows the payer requests passed in through the intent, above a search form with date, amount,
 * company number and payer fields. onCreate binds the list to a TransferPayerResultAdapter capped
 * at defaultLimit and fills the date field with today's date. It gives one shared
 * InputMethodManager to the touch listeners, and as its last step calls exitApp to wire the
 * display button to a filter listener. The date field's click listener opens a picker, and
 * onDateSet writes the chosen date back in the same slash form.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.date.TodayDate;

import java.util.ArrayList;
import java.util.List;

public class SearchTransferPayerActivity extends ThemeAppCompactActivity implements DatePickerDialog.OnDateSetListener {
    ListView transferList;
    ListAdapter adapter;
    List<FundTransferPayerRequestDTO> payerRequests = new ArrayList<FundTransferPayerRequestDTO>();
    int defaultLimit = 100;
    RadioGroup lactateRadio;
    RadioButton radioButton;

    PersianEditText dateEdit;
    PersianEditText amountEdit, companyNoEdit, payerEdit;

    private Button displayButton;


    /**
     * Empties the payer, company and amount fields but leaves the date as it is, then asks for the
     * soft keyboard to stay visible.
     */
    final void clearFields() {
        payerEdit.setText(null);
        companyNoEdit.setText(null);
        amountEdit.setText(null);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * Despite its name it only binds btnDisplay to a SearchTransferPayerFilterClickListener;
     * onCreate calls it as its final step.
     */
    public void exitApp() {


        displayButton = (Button) findViewById(R.id.btnDisplay);
        displayButton.setOnClickListener(new SearchTransferPayerFilterClickListener(this));
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views created
        // afterwards.
        setTheme(R.style.SamanTheme_day);
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setContentView(R.layout.search_tarnsfer_payer_charge);
        transferList = (ListView) findViewById(android.R.id.list);

        // Unchecked cast of the serializable "data" extra; when the extra is absent this is null
        // and reaches the adapter unchanged.
        payerRequests = (List<FundTransferPayerRequestDTO>) getIntent().getSerializableExtra("data");

        adapter = new TransferPayerResultAdapter(this, this, 0, payerRequests, defaultLimit);
        transferList.setAdapter(adapter);

        com.mohamadamin.persianmaterialdatetimepicker.a.b_2 d = new com.mohamadamin.persianmaterialdatetimepicker.a.b_2();
        TodayDate td = new TodayDate();
        d.a(td.getYear(), td.getMonth() - 1, td.getDay());

        dateEdit = (PersianEditText) findViewById(R.id.edDate);
        // Joins three values from d with slashes, adds 1 to the second, and left-pads the second
        // and third to two digits, so 2 becomes 02 while 11 stays 11.
        String dat = String.valueOf(d.b()) + "/" +
                (d.c() + 1 >= 10 ? String.valueOf(d.c() + 1) : "0" + String.valueOf(d.c() + 1)) + "/" +
                (d.e() >= 10 ? String.valueOf(d.e()) : "0" + String.valueOf(d.e()));
        dateEdit.setText(dat);
        amountEdit = (PersianEditText) findViewById(R.id.edAmount);
        companyNoEdit = (PersianEditText) findViewById(R.id.edCompanyNo);
        payerEdit = (PersianEditText) findViewById(R.id.edPayer);

        amountEdit.requestFocus();

        CompoundButton b = (CompoundButton) findViewById(R.id.amount);
        b.setChecked(true);
        lactateRadio = (RadioGroup) findViewById(R.id.lactate_radio);
        // The listener is attached after the amount button is checked, so that initial check does
        // not reach it.
        lactateRadio.setOnCheckedChangeListener(new SearchTransferPayerRadioCheckedListener(this));

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(amountEdit, 0);
        amountEdit.setOnTouchListener(new SearchTransferPayerAmountTouchListener(this, inputManager));
        companyNoEdit.setOnTouchListener(new SearchTransferPayerCompanyTouchListener(this, inputManager));

        payerEdit.setOnTouchListener(new SearchTransferPayerPayerTouchListener(this, inputManager));

        dateEdit.setOnClickListener(new SearchTransferPayerDateClickListener(this, d, inputManager));

        exitApp();
    }

    @Override
    public void onDateSet(com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog datePickerDialog, int i, int i1, int i2) {
        i1 = i1 + 1;

        String returnNum = String.valueOf(i) + "/" + (i1 < 10 ? "0" + String.valueOf(i1) : String.valueOf(i1)) +
                "/" + (i2 < 10 ? "0" + String.valueOf(i2) : String.valueOf(i2));

        dateEdit.setText(returnNum);
    }

}
