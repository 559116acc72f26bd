/*
 * Shows the transfer details held in AppState.acceptResponse (source card, destination account and
 * name, amount) along with the current time. From here the user can save the destination as a
 * favorite or go on to CardDepositFundPinCvv2. fillViews runs on each onResume, so acceptResponse
 * must be set before this screen resumes.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class CardDepositAcceptFundTransfer extends BaseActivity {

	PersianTextView cardNumberView;
	PersianTextView destAccountView;
	PersianTextView destNameView;
	PersianTextView amountView;
	PersianTextView dateView;
	ProgressBar progressBar;

	private void fillViews() {
		cardNumberView = (PersianTextView) findViewById(R.id.card_deposit_fund_confirm_card);
		destAccountView = (PersianTextView) findViewById(R.id.card_deposit_fund_confirm_dest);
		destNameView = (PersianTextView) findViewById(R.id.card_deposit_fund_confirm_name);
		amountView = (PersianTextView) findViewById(R.id.card_deposit_fund_confirm_amount);
		dateView = (PersianTextView) findViewById(R.id.card_deposit_fund_confirm_date);
		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);

		// Only the source card gets the bank prefix and card formatting; the destination account
		// is shown exactly as received.
		cardNumberView.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(AppState.acceptResponse
				.getFromAccount())));
		destAccountView.setText(AppState.acceptResponse.getToAccount());
		destNameView.setText(AppState.acceptResponse.getToName());
		amountView.setText(AppUtils2.formatThousandsSeparator(AppState.acceptResponse.getAmount()));
		dateView.setText(AppUtils2.currentDateTime());
	}

	/**
	 * Starts MainMenu and then finishes; the BaseActivity casts do not change which object is
	 * used.
	 */
	public void onBackClick(View src) {
		((BaseActivity) CardDepositAcceptFundTransfer.this)
				.startActivity(new Intent(
						(BaseActivity) CardDepositAcceptFundTransfer.this,
						MainMenu.class));
		finish();
	}

	public void onBackPressed() {
		((BaseActivity) CardDepositAcceptFundTransfer.this)
				.startActivity(new Intent(
						(BaseActivity) CardDepositAcceptFundTransfer.this,
						MainMenu.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_deposit_fund_confirm);
	}

	/**
	 * Reads the destination back from the view text, so it saves whatever fillViews last
	 * displayed. The other arguments are 0, the response's destination name and true.
	 */
	public void onFavoritesClick(View src) {
		AppUtils2.addFavoriteAccount((BaseActivity) this, destAccountView
				.getText().toString(), 0,
				AppState.acceptResponse.getToName(), true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		fillViews();
	}

	/**
	 * Opens CardDepositFundPinCvv2 without finishing, so this screen stays on the back stack. The
	 * intent carries no extras.
	 */
	public void onSendClick(View src) {
		((BaseActivity) CardDepositAcceptFundTransfer.this)
				.startActivity(new Intent(
						(BaseActivity) CardDepositAcceptFundTransfer.this,
						CardDepositFundPinCvv2.class));
	}
}
