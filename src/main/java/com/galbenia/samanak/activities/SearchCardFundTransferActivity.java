/*
 * Search screen over AcceptResponseDTO results passed in the "data" extra, shown through
 * CardFundHistoryAdapter with maxItems as its limit. onCreate binds an amount field, a name field
 * and two four-part card number fields. It then checks the amount radio, focuses amount with the
 * keyboard shown, and attaches a touch listener per field, a radio change listener and a
 * display-button listener, each built with this activity.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.ui.widgets.PersianEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchCardFundTransferActivity extends BaseListActivity {
	PersianEditText amountEdit;
	PersianEditText nameEdit;
	PersianEditText recipientPart1;
	PersianEditText recipientPart2;
	PersianEditText recipientPart3;
	PersianEditText recipientPart4;
	PersianEditText sourcePart1;
	PersianEditText sourcePart2;
	PersianEditText sourcePart3;
	PersianEditText sourcePart4;
	RadioGroup lactateRadioGroup;
	RadioButton selectedRadio;

	/**
	 * Joins the four recipient fields with dashes: parts 1111, 2222, 3333 and 4444 give
	 * "1111-2222-3333-4444", and four empty parts give "---".
	 */
	final String getRecipientCardNumber() {
		return new StringBuilder()
				.append(recipientPart1.getText().toString()).append("-")
				.append(recipientPart2.getText().toString()).append("-")
				.append(recipientPart3.getText().toString()).append("-")
				.append(recipientPart4.getText().toString()).toString();
	}

	/**
	 * Same dash join for the four source fields.
	 */
	final String getSourceCardNumber() {
		return new StringBuilder().append(sourcePart1.getText().toString())
				.append("-").append(sourcePart2.getText().toString())
				.append("-").append(sourcePart3.getText().toString())
				.append("-").append(sourcePart4.getText().toString()).toString();
	}

	private Button displayButton;
	List<AcceptResponseDTO> results = new ArrayList<AcceptResponseDTO>();
	/**
	 * Passed to CardFundHistoryAdapter as its item limit.
	 */
	int maxItems = 100;

	public void initDisplayButton() {
		displayButton = (Button) findViewById(R.id.btnDisplay);
		displayButton
				.setOnClickListener(new SearchCardFundTransferSearchClickListener(
						this));
	}

	/**
	 * Setting null text empties each field; the radio selection and the list are left unchanged.
	 */
	public void clearFields() {
		nameEdit.setText(null);
		amountEdit.setText(null);
		sourcePart1.setText(null);
		sourcePart2.setText(null);
		sourcePart3.setText(null);
		sourcePart4.setText(null);
		recipientPart1.setText(null);
		recipientPart2.setText(null);
		recipientPart3.setText(null);
		recipientPart4.setText(null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so the views inflated afterwards use the day
		// theme whatever the hour.
		setTheme(R.style.SamanTheme_day);

		super.onCreate(savedInstanceState);
		// This hidden mode is replaced by the always-visible mode set later in onCreate.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Unchecked cast of the serializable extra. A missing extra gives null, which is replaced
		// below by an empty list, so the adapter always receives a list.
		results = (List<AcceptResponseDTO>) getIntent().getSerializableExtra("data");
		setContentView(R.layout.search_card_fund_transfer);
		if (results == null) {
			results = new ArrayList<AcceptResponseDTO>();
		}
		setListAdapter(new CardFundHistoryAdapter(this, 0, results, maxItems));		

		amountEdit = (PersianEditText) findViewById(R.id.edAmount);
		nameEdit = (PersianEditText) findViewById(R.id.edName);
		recipientPart1 = (PersianEditText) findViewById(R.id.recipient_edittext_1);
		recipientPart2 = (PersianEditText) findViewById(R.id.recipient_edittext_2);
		recipientPart3 = (PersianEditText) findViewById(R.id.recipient_edittext_3);
		recipientPart4 = (PersianEditText) findViewById(R.id.recipient_edittext_4);
		sourcePart1 = (PersianEditText) findViewById(R.id.edittext_1);
		sourcePart2 = (PersianEditText) findViewById(R.id.edittext_2);
		sourcePart3 = (PersianEditText) findViewById(R.id.edittext_3);
		sourcePart4 = (PersianEditText) findViewById(R.id.edittext_4);
		lactateRadioGroup = (RadioGroup) findViewById(R.id.lactate_radio);
		((CompoundButton) findViewById(R.id.amount)).setChecked(true);
		// Amount is made focusable in touch mode so requestFocus can take effect, and
		// showSoftInput targets the same field.
		amountEdit.setFocusableInTouchMode(true);
		amountEdit.requestFocus();
		amountEdit.setFocusable(true);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		lactateRadioGroup.setOnCheckedChangeListener(new SearchRadioCheckedListener(
				this));
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(amountEdit, 0);


		// Each field gets its own listener class, all built with this activity and the same
		// InputMethodManager.
		amountEdit.setOnTouchListener(new SearchCardFundTransferAmountTouchListener(this, imm));
		nameEdit.setOnTouchListener(new SearchCardFundTransferNameTouchListener(this, imm));
		recipientPart1.setOnTouchListener(new SearchCardFundTransferFromAccountTouchListener(this, imm));
		recipientPart2.setOnTouchListener(new SearchCardFundTransferFromAccountFocusListener(this, imm));
		recipientPart3.setOnTouchListener(new SearchCardFundTransferFromAccountSecondFocusListener(this, imm));
		recipientPart4.setOnTouchListener(new SearchCardFundTransferFromAccountThirdFocusListener(this, imm));
		sourcePart1.setOnTouchListener(new SearchCardFundTransferToAccountFocusListener(this, imm));
		sourcePart2.setOnTouchListener(new SearchCardFundTransferToAccountSecondFocusListener(this, imm));
		sourcePart3.setOnTouchListener(new SearchAccountTouchListener(this, imm));
		sourcePart4.setOnTouchListener(new SearchCardFundTransferToAccountTouchListener(this, imm));
		// The display button is wired last, after every field has been bound.
		initDisplayButton();
	}
}
