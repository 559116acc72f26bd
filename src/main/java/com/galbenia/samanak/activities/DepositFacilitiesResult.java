/*
 * Displays a facility response already stored in AppState: onCreate sets the layout and fills six
 * labels once. The on-screen back button finishes this screen and brings MainMenu forward with
 * CLEAR_TOP. The system back key starts MainMenu without finishing.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

/**
 * Loan statement screen, filled from AppState.depositFacilitiesResponse.
 */
public class DepositFacilitiesResult extends BaseActivity {
	PersianTextView	numberText, dateText, amountText, totalText, penaltyText, debitAmountText;

	/**
	 * AppState.depositFacilitiesResponse must be set before this screen is created; fields are
	 * bound once in onCreate and not refreshed on resume.
	 */
	private void bindResult() {
		numberText = (PersianTextView) findViewById(R.id.deposit_facilities_number);
		dateText = (PersianTextView) findViewById(R.id.deposit_facilities_date);
		amountText = (PersianTextView) findViewById(R.id.deposit_facilities_amount);
		totalText = (PersianTextView) findViewById(R.id.deposit_facilities_total);
		penaltyText = (PersianTextView) findViewById(R.id.deposit_facilities_penalty);
		debitAmountText = (PersianTextView) findViewById(R.id.deposit_facilities_debit_amount);

		numberText.setText(AppState.depositFacilitiesResponse.getLoanNo());
		// The expiry date uses the slash-separated Jalali format, unlike the date-time format on
		// the cheque result screen.
		dateText.setText(AppUtils2.formatJalaliDateSlashes(AppState.depositFacilitiesResponse.getExpDate()));
		amountText.setText(AppUtils2.formatThousandsSeparator(AppState.depositFacilitiesResponse.getTotalAmount()));
		// The reached amount goes to the debit label and the total amount to the amount label; all
		// four money values pass through the same thousands-separator formatting.
		debitAmountText.setText(AppUtils2.formatThousandsSeparator(AppState.depositFacilitiesResponse.getReachedAmount()));
		totalText.setText(AppUtils2.formatThousandsSeparator(AppState.depositFacilitiesResponse.getTotalLoan()));
		penaltyText.setText(AppUtils2.formatThousandsSeparator(AppState.depositFacilitiesResponse.getPenalty()));
	}

	public void onBackClick(View v) {
		finish();
		Intent intent = new Intent(DepositFacilitiesResult.this, MainMenu.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// No finish() here, so this screen stays on the back stack under the new MainMenu.
		Intent i = new Intent(DepositFacilitiesResult.this, MainMenu.class);
		startActivity(i);
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deposit_facilities_statement);
		bindResult();
	}
}
