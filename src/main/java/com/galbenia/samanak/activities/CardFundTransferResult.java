/*
 * Shows the outcome of a card transfer by loading the AcceptResponseDTO whose id is
 * AppState.acceptResponse's mid, which is the record CardFundPinCvv2 saves after sending. onResume
 * calls loadResult, which fills the labels and chooses the status image from the reference id. A
 * positive id gives the ok image and tracking number, zero the pending image, and a negative id
 * the nok image with any error message. After an ok result for an unconfirmed card sending to a
 * 16-digit card outside "621986", a dialog offers to save the CVV2. The track button sends command
 * 124 for the record's mid.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.dto.TrackRequest;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class CardFundTransferResult extends BaseActivity implements View.OnClickListener {

	PersianTextView nameText;
	PersianTextView destinationText;
	PersianTextView amountText;
	PersianTextView dateText;
	PersianTextView trackText;

	PersianTextView resultText;
	PersianTextView errorText;

	PersianButton trackButton;
	ProgressBar progressBar;

	ImageView statusImage;
	View trackRow;

	boolean fromHistory;
	AcceptResponseDTO response = null;

	PersianTextView cardText;
	String fromAccount;
	private SharedPreferences prefs;
	/**
	 * Same preference file as CardFundPinCvv2, where each card's encrypted CVV2, expiry and conf
	 * flag are kept.
	 */
	private final String prefFileName = "passPref";

	private void loadResult() {
		// FROM_HISTORY decides where back navigation goes and whether the track button can appear.
		fromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);
		trackRow = findViewById(R.id.track_row);
		DatabaseHelper helper = null;
		try {
			helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
			// The record is re-read from the database on each resume; a SQLException finishes the
			// screen before any view is bound.
			response = helper.getAcceptResponseDao()
					.queryForId(AppState.acceptResponse.getMid());
		} catch (SQLException e1) {
			e1.printStackTrace();
			finish();
			return;
		} finally {
			if (helper != null)
				helper.close();
		}
		
		statusImage = (ImageView) findViewById(R.id.notify_image);
		cardText = (PersianTextView) findViewById(R.id.card_fund_result_card);
		destinationText = (PersianTextView) findViewById(R.id.card_fund_result_dest);
		nameText = (PersianTextView) findViewById(R.id.card_fund_result_name);
		amountText = (PersianTextView) findViewById(R.id.card_fund_result_amount);
		dateText = (PersianTextView) findViewById(R.id.card_fund_result_date);
		trackText = (PersianTextView) findViewById(R.id.card_fund_result_track);
		resultText = (PersianTextView) findViewById(R.id.card_fund_result_result);

		errorText = (PersianTextView) findViewById(R.id.card_fund_result_error);
		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);
		trackButton = (PersianButton) findViewById(R.id.card_track);
		trackButton.setOnClickListener(this);
		// Shown only for records opened from history whose response is still "0", the value
		// CardFundPinCvv2 stores when sending.
		if (fromHistory && response.getResponse().equals("0"))
			trackButton.setVisibility(View.VISIBLE);

		cardText.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(response.getFromAccount())));
		destinationText.setText(AppUtils2.formatCardNumber(response.getToAccount()));
		nameText.setText(response.getToName());
		amountText.setText(AppUtils2.formatThousandsSeparator(response.getAmount()));
		dateText.setText(response.getDatetime());
		// Branches on the reference id parsed as a long. For example, "123456" shows the ok image
		// and the number, "0" hides the track row and shows the pending image, and "-1" shows the
		// nok image plus any error text.
		try {
			long number = Long.parseLong(response.getRefrenceId());
			if (number > 0) {
				trackText.setText(response.getRefrenceId());
				statusImage.setImageResource(R.drawable.ok);

				// Dashes added by formatCardNumber are removed so that the length test counts
				// digits, e.g. "1111-2222-3333-4444" becomes 16 digits.
				String destNum = String.valueOf(destinationText.getText()).replaceAll("-", "");
				fromAccount = response.getFromAccount();
				// offer to save CVV2 for transfers to other banks' cards
				if (destNum.length() == 16 && !destNum.startsWith("621986")) {
					// Once this card's conf flag is true, the dialog is no longer offered.
					boolean confirmCVV2 = prefs.getBoolean(fromAccount + "conf", false);
					if (!confirmCVV2)
						showSaveCvvDialog();
				}
			} else if (number == 0) {
				trackRow.setVisibility(View.GONE);
				statusImage.setImageResource(R.drawable.pending);
			} else {
				trackRow.setVisibility(View.GONE);
				statusImage.setImageResource(R.drawable.nok);

				if (response.getErrorMessage() != null) {
					errorText.setVisibility(View.VISIBLE);
					errorText.setText(AppUtils2.convertToPersianText(response.getErrorMessage()));
				}
			}
		} catch (Exception e) {
			if (response.getRefrenceId() == null) {
				trackRow.setVisibility(View.GONE);
				statusImage.setImageResource(R.drawable.pending);
			}

			if (response.getErrorMessage() != null) {
				errorText.setVisibility(View.VISIBLE);
				errorText.setText(AppUtils2.convertToPersianText(response.getErrorMessage()));
			}
		}
	}

	/**
	 * Reuses the notification_message layout as a two-button prompt: the divider, the title and
	 * both buttons are shown, and the message body is hidden. Both listeners receive the same
	 * editor on the passPref file along with the dialog.
	 */
	private void showSaveCvvDialog() {
		final Dialog notifyDialog = new Dialog(this);
		notifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		notifyDialog.setContentView(R.layout.notification_message);
		LinearLayout divider = (LinearLayout) notifyDialog.findViewById(R.id.divider);
		divider.setVisibility(View.VISIBLE);
		PersianTextView title = (PersianTextView) notifyDialog.findViewById(R.id.title);
		title.setVisibility(View.VISIBLE);
		title.setText(getString(R.string.save_cvv));
		title.setTextSize(15);
		title.setTextColor(getResources().getColor(R.color.black));
		title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		PersianButton positive = (PersianButton) notifyDialog.findViewById(R.id.acceptBtn);
		PersianButton negative = (PersianButton) notifyDialog.findViewById(R.id.cencalBtn);
		positive.setVisibility(View.VISIBLE);
		negative.setVisibility(View.VISIBLE);

		final SharedPreferences.Editor editor = prefs.edit();
		negative.setOnClickListener(new SaveCvvCancelListener(this, editor, notifyDialog));

		PersianTextView message = (PersianTextView) notifyDialog.findViewById(R.id.message);
		message.setVisibility(View.GONE);

		notifyDialog.show();
		notifyDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		positive.setOnClickListener(new SaveCvvAcceptListener(this, editor, notifyDialog));
	}

	public void onBackClick(View v) {
		finish();
		// Returns to the history list when opened from history, otherwise to MainMenu, finishing
		// this screen and clearing the activities above the target; onBackPressed does the same.
		Intent myIntent = new Intent(this, fromHistory ? HistoryCardFundTransfer.class : MainMenu.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(myIntent);
	}

	@Override
	public void onBackPressed() {
		if (!fromHistory) {
			finish();
			Intent myIntent = new Intent(this, MainMenu.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent);
		} else {
			finish();
			Intent myIntent = new Intent(this, HistoryCardFundTransfer.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.card_track:
			TrackRequest track = new TrackRequest();
			// Carries command 124, original command 16 (the one CardFundPinCvv2 sends), the device
			// id and the record's mid; the button is re-enabled only if sending fails.
			track.setCommand((byte) 124);
			track.setOriginalCommand((byte) 16);
			track.setCif(AppState.deviceId);
			track.setMid(response.getMid());
			trackButton.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
			if (!AppUtils2.sendOrQueueRequest(this, track.toString(), false, false)) {
				progressBar.setVisibility(View.INVISIBLE);
				trackButton.setEnabled(true);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_fund_result);
		// prefs has to be ready before onResume's loadResult reads the conf flag.
		prefs = this.getSharedPreferences(prefFileName, MODE_PRIVATE);
	}

	public void onFavoritesClick(View v) {
		// Adds the displayed destination as a type-1 favorite, named from AppState.acceptResponse
		// rather than from the loaded record.
		AppUtils2.addFavoriteAccount(this, destinationText.getText().toString(), 1, AppState.acceptResponse.getToName(), true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// loadResult runs on every resume, so the record is re-read and, while conf is still
		// false, the save dialog is offered again each time.
		loadResult();
	}
}
