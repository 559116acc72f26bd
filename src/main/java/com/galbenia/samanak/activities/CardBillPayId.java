package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galbenia.samanak.R;
import com.galbenia.samanak.barcode.client.android.CaptureActivity;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.ChequeValidator;

public class CardBillPayId extends BaseActivity {
	PersianTextView cardNumberText;
	PersianEditText billCodeEdit;
	PersianEditText paymentCodeEdit;

	private void exitApp() {
		cardNumberText = (PersianTextView) findViewById(R.id.card_bill_code_number);
		// The card field shows the formatted AppState.mobileNumber.
		cardNumberText.setText(AppUtils2.formatCardNumber(AppState.mobileNumber));
		billCodeEdit = (PersianEditText) findViewById(R.id.bill_code_edit);
		paymentCodeEdit = (PersianEditText) findViewById(R.id.payment_code_edit);
		AppState.selectedIndex = 1;
	}

	@Override
	public void onBackPressed() {
		// Marks this exit as intended so that onPause does not finish the screen.
		setSessionChecked(true);
		finish();
		Intent i = new Intent(this, MainMenu.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	public void onBarCodeClick(View view) {
		setSessionChecked(true);
		Intent i = new Intent(this, CaptureActivity.class);
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_code);

		exitApp();
	}

	public void onNextClick(View view) {
		// Empty fields are rejected before validation. Only length is checked, so whitespace
		// counts as input.
		if (billCodeEdit.getText().toString().length() < 1) {
			MessageDialog md = new MessageDialog(this, getString(R.string.invalid_bill_code));
			md.show();
		} else if (paymentCodeEdit.getText().toString().length() < 1) {
			MessageDialog md = new MessageDialog(this, getString(R.string.invalid_payment_code));
			md.show();
		} else {
			String billCode = billCodeEdit.getText().toString();
			// A round trip through long drops leading zeros, e.g. "000123" becomes "123".
			// Non-numeric or over-long text throws NumberFormatException here.
			String payCode = String.valueOf(Long.parseLong(paymentCodeEdit.getText().toString()));
			ChequeValidator cv = new ChequeValidator(billCode, payCode);
			int errCode = cv.validate();
			// Each validator code maps to its own message: invalid to bill code, missing to
			// payment code, checksum to invalid bill.
			if (errCode == ChequeValidator.ERROR_INVALID) {
				MessageDialog md = new MessageDialog(this, getString(R.string.invalid_bill_code));
				md.show();
			} else if (errCode == ChequeValidator.ERROR_MISSING) {
				MessageDialog md = new MessageDialog(this, getString(R.string.invalid_payment_code));
				md.show();
			} else if (errCode == ChequeValidator.ERROR_CHECKSUM) {
				MessageDialog md = new MessageDialog(this, getString(R.string.invalid_bill));
				md.show();
			} else {
				View vIn = getCurrentFocus();
				if (vIn != null)
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(vIn.getWindowToken(), 0);
				
				// The "amount" extra is the validator's getDateMillis value as text. The "type"
				// extra is its control digit parsed to int.
				String amountUnformatted = String.valueOf(cv.getDateMillis());
				String typeUnformatted = cv.getControlDigit();
				Intent i = new Intent(this, CardBillShow.class);
				i.putExtra("card", AppState.mobileNumber);
				i.putExtra("amount", amountUnformatted);
				i.putExtra("type", Integer.parseInt(typeUnformatted));
				i.putExtra("billCode", billCode);
				i.putExtra("payCode", payCode);
				setSessionChecked(true);
				startActivity(i);
			}
		}
	}
	
	/**
	 * Any pause not preceded by setSessionChecked(true), such as moving to the background,
	 * finishes this screen.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		if (!getSessionChecked())
			finish();
	}
}
