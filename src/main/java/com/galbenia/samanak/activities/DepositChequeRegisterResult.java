/*
 * Shows the outcome of a cheque registration from the response held in
 * AppState.chequeRegisterResponse, and returns to MainMenu on either back path. The layout is set
 * in onCreate and the labels are filled in onResume, so each return to the screen re-reads the
 * shared response.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class DepositChequeRegisterResult extends BaseActivity {
	PersianTextView	amountText, numberText, dateText, depositText, resultText;

	/**
	 * Looks up the five labels and copies the account, cheque number, Jalali date-time and
	 * thousands-separated amount from the shared response; that response must already be set,
	 * because it is read without a null check.
	 */
	private void bindResult() {
		depositText = (PersianTextView) findViewById(R.id.deposit_cheque_register_result_deposit);
		numberText = (PersianTextView) findViewById(R.id.deposit_cheque_register_result_number);
		dateText = (PersianTextView) findViewById(R.id.deposit_cheque_register_result_date);
		amountText = (PersianTextView) findViewById(R.id.deposit_cheque_register_result_amount);
		resultText = (PersianTextView) findViewById(R.id.deposit_cheque_register_result_result);

		depositText.setText(AppState.chequeRegisterResponse.getAccount());
		numberText.setText(AppState.chequeRegisterResponse.getChequeNumber());
		dateText.setText(AppUtils2.formatJalaliDateTime(AppState.chequeRegisterResponse.getChequeDate()));
		amountText.setText(AppUtils2.formatThousandsSeparator(AppState.chequeRegisterResponse.getAmount()));
		// The result label always gets the fixed success string, whatever the response holds.
		resultText.setText(getString(R.string.cheque_register_ok));
	}

	public void onBackClick(View v) {
		finish();
		Intent intent = new Intent(DepositChequeRegisterResult.this, MainMenu.class);
		// CLEAR_TOP makes an already running MainMenu come forward and finishes the screens above
		// it, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		finish();
		Intent intent = new Intent(DepositChequeRegisterResult.this, MainMenu.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deposit_cheque_register_result);
	}

	@Override
	protected void onResume() {
		super.onResume();
		bindResult();
	}
}
