/*
 * Shows a bill before payment from the intent extras type, amount, billCode and payCode, and
 * builds the payment request when the user confirms. fillViews reads the extras on each onResume.
 * onSendClick then stores a command-22 BillPaymentRequestDTO in AppState.billPaymentRequest and
 * opens CardBillPaymentPinCvv2.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class CardBillShow extends BaseActivity {

	PersianTextView cardNumberView;
	PersianTextView amountView;
	PersianTextView typeView;
	PersianTextView billCodeView;
	PersianTextView payCodeView;
	ImageView typeImageView;
	ProgressBar progressBar;
	private int billType;
	private String amount;
	private String billCode;
	private String payCode;
	private String pin;

	private void fillViews() {
		// getExtras() must return non-null, so the launching intent has to carry these extras. A
		// missing type reads as 0, which matches no case in the switch below.
		billType = getIntent().getExtras().getInt("type");
		amount = getIntent().getExtras().getString("amount");
		billCode = getIntent().getExtras().getString("billCode");
		payCode = getIntent().getExtras().getString("payCode");
		pin = getIntent().getExtras().getString("card");
		cardNumberView = (PersianTextView) findViewById(R.id.bill_code_show_card);
		amountView = (PersianTextView) findViewById(R.id.bill_code_show_amount);
		typeView = (PersianTextView) findViewById(R.id.bill_code_show_type);
		typeImageView = (ImageView) findViewById(R.id.bill_code_show_image);
		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);
		billCodeView = (PersianTextView) findViewById(R.id.bill_code_show_billcode);
		billCodeView.setText(billCode);
		payCodeView = (PersianTextView) findViewById(R.id.bill_code_show_paycode);
		payCodeView.setText(payCode);
		// The card number shown comes from AppState.mobileNumber, not from an intent extra.
		cardNumberView.setText(AppUtils2.formatCardNumber(AppState.mobileNumber));
		amountView.setText(AppUtils2.formatThousandsSeparator(amount));
		// Uses the same mapping of type code to label and billN drawable as the payment result
		// screen. Codes outside 1 to 6 and 9 leave the views untouched.
		switch (billType) {
		case 1:
			typeView.setText("\u0622\u0628");
			typeImageView.setImageResource(R.drawable.bill1);
			break;
		case 2:
			typeView.setText("\u0628\u0631\u0642");
			typeImageView.setImageResource(R.drawable.bill2);
			break;
		case 3:
			typeView.setText("\u06af\u0627\u0632");
			typeImageView.setImageResource(R.drawable.bill3);
			break;
		case 4:
			typeView.setText("\u062a\u0644\u0641\u0646 \u062b\u0627\u0628\u062a");
			typeImageView.setImageResource(R.drawable.bill4);
			break;
		case 5:
			typeView.setText("\u062a\u0644\u0641\u0646 \u0647\u0645\u0631\u0627\u0647");
			typeImageView.setImageResource(R.drawable.bill5);
			break;
		case 6:
			typeView.setText("\u0634\u0647\u0631\u062f\u0627\u0631\u064a");
			typeImageView.setImageResource(R.drawable.bill6);
			break;
		case 9:
			typeView.setText("\u062c\u0631\u064a\u0645\u0647 \u0631\u0627\u0646\u0646\u062f\u06af\u064a");
			typeImageView.setImageResource(R.drawable.bill9);
			break;
		}
	}

	/**
	 * Finishes before starting MainMenu, while onBackClickWithoutLogin starts MainMenu first and
	 * then finishes; either way this screen is closed.
	 */
	public void onBackClick(View v) {
		finish();
		startActivity(new Intent(this, MainMenu.class));
	}

	public void onBackClickWithoutLogin(View v) {
		startActivity(new Intent(this, MainMenu.class));
		finish();
	}

	/**
	 * Starts MainMenu without finishing, so this screen stays on the back stack beneath it.
	 */
	public void onBackPressed() {
		startActivity(new Intent(this, MainMenu.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_code_show);
	}

	@Override
	protected void onResume() {
		super.onResume();
		fillViews();
	}

	/**
	 * The request carries only the command, the account (mobileNumber with dashes and prefix
	 * stripped), the bill id and the pay id. It is handed over through the shared AppState field
	 * instead of an intent extra.
	 */
	public void onSendClick(View v) {
		BillPaymentRequestDTO request = new BillPaymentRequestDTO();
		request.setCommand((byte) 22);
		request.setAccount(AppUtils2.stripDashesAndPrefix(AppState.mobileNumber));
		request.setBillId(billCode);
		request.setPayId(payCode);
		AppState.billPaymentRequest = request;
		startActivity(new Intent(this, CardBillPaymentPinCvv2.class));
	}
}
