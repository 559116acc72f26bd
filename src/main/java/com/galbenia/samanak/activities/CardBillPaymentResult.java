/*
 * Shows the outcome of a bill payment. It loads the stored payment record whose id is
 * AppState.lastBillPaymentRequest.getMid() and fills the layout with the card, bill and pay codes,
 * bill type, amount, date and a status icon chosen from the reference number. fillViews runs on
 * every onResume after onCreate has set the layout, so the record is read again each time the
 * screen returns. The track button sends a track request for the same mid, and back navigation
 * goes to HistoryCardBillPayment or MainMenu according to the FROM_HISTORY extra.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.dto.TrackRequest;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.ChequeValidator;

import java.sql.SQLException;

public class CardBillPaymentResult extends BaseActivity implements
		View.OnClickListener {
	PersianTextView cardNumberView;
	PersianTextView typeView;
	ImageView typeImageView;
	PersianTextView amountView;
	PersianTextView billCodeView;
	PersianTextView payCodeView;
	PersianTextView dateView;
	PersianTextView trackView;
	PersianTextView resultView;
	PersianTextView errorView;
	ImageView notifyImage;
	View trackRow;
	/**
	 * Set from the FROM_HISTORY extra in fillViews; it decides which screen back navigation opens
	 * and whether the track button can appear.
	 */
	boolean fromHistory;
	PersianButton trackButton;
	ProgressBar progressBar;
	/**
	 * Loaded in fillViews from the bill payment DAO; onClick reads its mid to build the track
	 * request.
	 */
	BillPaymentRequestDTO request = null;

	private void fillViews() {
		fromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);
		trackRow = findViewById(R.id.track_row);

		DatabaseHelper helper = new DatabaseHelper(SamanakApplication
				.getInstance().getApplicationContext());
		// The query key is the mid of the in-memory AppState request, and the helper is closed in
		// finally whether or not the query succeeds.
		try {
			request = (BillPaymentRequestDTO) helper
					.getBillPaymentDao().queryForId(
							AppState.lastBillPaymentRequest.getMid());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			helper.close();
		}

		notifyImage = (ImageView) findViewById(R.id.notify_image);
		cardNumberView = (PersianTextView) findViewById(R.id.card_bill_result_card);
		typeView = (PersianTextView) findViewById(R.id.card_bill_result_type);
		typeImageView = (ImageView) findViewById(R.id.card_bill_result_image);
		amountView = (PersianTextView) findViewById(R.id.card_bill_result_amount);
		dateView = (PersianTextView) findViewById(R.id.card_bill_result_date);
		trackView = (PersianTextView) findViewById(R.id.card_bill_result_track);
		resultView = (PersianTextView) findViewById(R.id.card_bill_result_result);
		errorView = (PersianTextView) findViewById(R.id.card_bill_result_error);
		billCodeView = (PersianTextView) findViewById(R.id.bill_code_show_billcode);
		billCodeView.setText(request.getBillId());
		payCodeView = (PersianTextView) findViewById(R.id.bill_code_show_paycode);
		payCodeView.setText(request.getPayId());
		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);
		trackButton = (PersianButton) findViewById(R.id.bill_track);
		trackButton.setOnClickListener(this);
		// The track button is made visible only for history entries whose stored response equals
		// "0"; in every other case its visibility stays as the layout defines it.
		if (fromHistory && request.getResponse().equals("0")) {
			trackButton.setVisibility(View.VISIBLE);
		}

		cardNumberView.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(request.getAccount())));

		String billCode = request.getBillId();
		String payCode = request.getPayId();

		// The amount and the type are derived from the bill and pay codes through ChequeValidator,
		// not read from the record: the amount is the decimal string of getDateMillis and the type
		// is getControlDigit parsed as an int.
		ChequeValidator c = new ChequeValidator(billCode, payCode);

		String amount = String.valueOf(c.getDateMillis());
		String type = c.getControlDigit();

		// Codes 1 to 6 and 9 each set a fixed label and the drawable billN with the same number,
		// so code 3 gives bill3. Any other code leaves both views as the layout has them, and a
		// non-numeric digit makes parseInt throw.
		switch (Integer.parseInt(type)) {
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

		amountView.setText(AppUtils2.formatThousandsSeparator(amount));
		dateView.setText(request.getDatetime());

		// The status comes from the reference number. A positive value is shown in the track row
		// with the ok icon. Zero hides the row and shows pending. A negative value hides the row,
		// shows nok and shows any error message. For example "0" gives pending and "-1" gives nok.
		try {
			long trackNumber = Long.parseLong(request.getRefrenceNo());
			if (trackNumber > 0) {
				trackView.setText(request.getRefrenceNo());
				notifyImage.setImageResource(R.drawable.ok);
			} else if (trackNumber == 0) {
				trackRow.setVisibility(View.GONE);
				notifyImage.setImageResource(R.drawable.pending);
			} else {
				trackRow.setVisibility(View.GONE);
				notifyImage.setImageResource(R.drawable.nok);

				if (request.getErrorMessage() != null) {
					errorView.setVisibility(View.VISIBLE);
					errorView.setText(request.getErrorMessage());
				}
			}
		} catch (Exception e) {
			if (request.getRefrenceNo() == null) {
				trackRow.setVisibility(View.GONE);
				notifyImage.setImageResource(R.drawable.pending);
			}

			if (request.getErrorMessage() != null) {
				errorView.setVisibility(View.VISIBLE);
				errorView.setText(request.getErrorMessage());
			}
		}
	}

	/**
	 * Finishes this screen and then opens the history list or the main menu. CLEAR_TOP brings an
	 * existing instance of that activity forward and drops the activities above it.
	 */
	public void onBackClick(View v) {
		finish();
		Intent homepageIntent = new Intent(this, fromHistory ? HistoryCardBillPayment.class : MainMenu.class);
		homepageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(homepageIntent);
	}

	/**
	 * Navigates the same way as onBackClick, split into two branches. super.onBackPressed is not
	 * called, so these intents are the only navigation.
	 */
	public void onBackPressed() {
		if (!fromHistory) {
			finish();
			Intent homepageIntent = new Intent(this, MainMenu.class);
			homepageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homepageIntent);
		} else {
			finish();
			Intent homepageIntent = new Intent(this, HistoryCardBillPayment.class);
			homepageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homepageIntent);
		}
	}

	@Override
	public void onClick(View src) {
		switch (src.getId()) {

		// Builds a track request with command 124 and original command 22, the command value
		// CardBillShow puts on the payment request. It is keyed by the device id and the payment's
		// mid. The button is disabled and the progress bar shown before sending, and both are
		// restored only when sendOrQueueRequest returns false.
		case R.id.bill_track:
			TrackRequest t = new TrackRequest();
			t.setCommand((byte) 124);
			t.setOriginalCommand((byte) 22);
			t.setCif(AppState.deviceId);
			t.setMid(request.getMid());
			trackButton.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
			boolean result = AppUtils2.sendOrQueueRequest(this, t.toString(), false,
					false);
			if (!result) {
				progressBar.setVisibility(View.INVISIBLE);
				trackButton.setEnabled(true);
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_code_result);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// fillViews runs here rather than in onCreate, so the views and the database record are
		// refreshed every time the activity comes back to the foreground.
		fillViews();
	}
}
