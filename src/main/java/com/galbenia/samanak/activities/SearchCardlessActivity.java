/*
 * Search screen over CardlessRequestDTO items from the "data" extra, shown through
 * CardlessRequestAdapter2 with a page size of 100. The date field is prefilled from TodayDate via
 * a persian date object. It can be changed through a date picker whose callback, onDateSet, writes
 * year/month/day with a two-digit month and day. exitApp wires the display button, and touch
 * listeners cover the amount and mobile fields.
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
import com.galbenia.samanak.dto.CardlessRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.date.TodayDate;

import java.util.ArrayList;
import java.util.List;

public class SearchCardlessActivity extends ThemeAppCompactActivity implements	DatePickerDialog.OnDateSetListener {
	ListAdapter adapter;
	RadioGroup lactateRadioGroup;
	RadioButton amountRadio;
    ListView listView;
	PersianEditText amountEdit;
	PersianEditText mobileEdit;
	PersianEditText dateEdit;
	private Button displayButton;
	/**
	 * Replaced in onCreate by whatever the "data" extra holds.
	 */
	List<CardlessRequestDTO> requests = new ArrayList<CardlessRequestDTO>();
	int pageSize = 100;

	/**
	 * Clears the three fields and asks for the keyboard to stay visible.
	 */
	final void clearFields() {

		dateEdit.setText(null);
		mobileEdit.setText(null);
		amountEdit.setText(null);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.SamanTheme_day);

		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		setContentView(R.layout.search_cardless_charge);

		requests = (List<CardlessRequestDTO>) getIntent().getSerializableExtra(
				"data");

		com.mohamadamin.persianmaterialdatetimepicker.a.b_2 persianDate = new com.mohamadamin.persianmaterialdatetimepicker.a.b_2();
		TodayDate todayDate = new TodayDate();
		// TodayDate's month is passed minus one, and one is added back when the field text is
		// built below, so the shown month equals TodayDate's.
		persianDate.a(todayDate.getYear(), todayDate.getMonth() - 1,todayDate.getDay());

        listView = (ListView) findViewById(android.R.id.list);

        adapter = new CardlessRequestAdapter2(this, this, 0, requests, pageSize);
        listView.setAdapter(adapter);

		dateEdit = (PersianEditText) findViewById(R.id.edDate);

		// c() plus one and e() are left-padded with "0" below 10, so 3 prints as "03"; b() is
		// printed as is, with slashes between the three parts.
		dateEdit.setText(new StringBuilder()
				.append(String.valueOf(persianDate.b())).append("/")
				.append(String.valueOf(persianDate.c() + 1 >= 10 ? persianDate.c() + 1 : "0" + (persianDate.c() + 1))).append("/")
				.append(String.valueOf(persianDate.e() >= 10 ? persianDate.e() : "0" + persianDate.e())).toString());

        amountEdit = (PersianEditText) findViewById(R.id.edAmount);
        mobileEdit = (PersianEditText) findViewById(R.id.edMobileNo);
        // exitApp looks up the radio group and binds the display button's search listener. The
        // group is looked up again below before its listener is set.
        exitApp();


        amountEdit.requestFocus();

		((CompoundButton) findViewById(R.id.amount)).setChecked(true);
		lactateRadioGroup = (RadioGroup) findViewById(R.id.lactate_radio);
		lactateRadioGroup
				.setOnCheckedChangeListener(new SearchCardlessRadioChangeListener(
						this));
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is requested for dateEdit, while focus was given to amountEdit above.
		imm.showSoftInput(dateEdit, 0);
		amountEdit
				.setOnTouchListener(new SearchCardlessAmountTouchListener(
						this, imm));
		mobileEdit
				.setOnTouchListener(new SearchCardlessMobileNumberTouchListener(
						this, imm));
		// A click, not a touch, on the date field goes to a listener that holds persianDate.
		dateEdit.setOnClickListener(new SearchCardlessDatePickerClickListener(
				this, persianDate));
	}

    public void exitApp() {

        lactateRadioGroup = (RadioGroup) findViewById(R.id.lactate_radio);

        displayButton = (Button) findViewById(R.id.btnDisplay);
        displayButton
                .setOnClickListener(new SearchCardlessSearchClickListener(this));

    }
	@Override
	public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
		// Incremented before formatting, as with the minus-one convention above. For example,
		// monthOfYear 2 prints as "03" and dayOfMonth 5 as "05".
		monthOfYear++;
		String date = new StringBuilder()
				.append(year)
				.append("/")
				.append(monthOfYear < 10 ? "0" + monthOfYear : monthOfYear)
				.append("/")
				.append(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth)
				.toString();
		dateEdit.setText(date);
	}
}
