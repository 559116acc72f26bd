/*
 * Shows one stored transfer outcome and lets the user request its tracking. bindResult runs on
 * every onResume. It reads the AcceptResponseDTO row whose id is the mid of
 * AppState.acceptResponse, fills the labels, and picks an ok, pending or failed image from the
 * reference id. The track button is shown only when the screen is opened from history and the
 * stored response is "0". It sends a command-124 request that names command 12 and the row's mid.
 * Back goes to the history list or to MainMenu, depending on the FROM_HISTORY extra.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

/**
 * Shows one transfer record, loaded by the mid of AppState.acceptResponse. With FROM_HISTORY
 * it is opened from the history list.
 */
public class DepositFundTransferResult extends BaseActivity implements View.OnClickListener {
	ImageView			notifyImage;
	PersianTextView		amountText, depositText, destText, dateText, trackText, resultText, errorText, nameText;
	PersianButton		trackButton;
	View				trackRow;
	/**
	 * Read from the FROM_HISTORY extra with false as the default; it decides whether the track
	 * button is shown and where back leads.
	 */
	boolean				fromHistory;
	ProgressBar			progressBar;

	/**
	 * Row loaded in bindResult and read again by onClick when tracking is sent.
	 */
	AcceptResponseDTO	response	= null;

	private void bindResult() {
		fromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);

		trackRow = (View) findViewById(R.id.track_row);
		DatabaseHelper helper = null;
		try {
			// The rest of bindResult needs a row here; with no matching row, response is null.
			helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
			response = (AcceptResponseDTO) helper
					.getAcceptResponseDao().queryForId(AppState.acceptResponse.getMid());
		} catch (SQLException e) {
			e.printStackTrace();
			finish();
			return;
		} finally {
			if (helper != null) {
				helper.close();
			}
		}

		notifyImage = (ImageView) findViewById(R.id.notify_image);
		depositText = (PersianTextView) findViewById(R.id.deposit_fund_result_deposit);
		destText = (PersianTextView) findViewById(R.id.deposit_fund_result_dest);
		nameText = (PersianTextView) findViewById(R.id.deposit_fund_result_name);
		amountText = (PersianTextView) findViewById(R.id.deposit_fund_result_amount);
		dateText = (PersianTextView) findViewById(R.id.deposit_fund_result_date);
		trackText = (PersianTextView) findViewById(R.id.deposit_fund_result_track);
		resultText = (PersianTextView) findViewById(R.id.deposit_fund_result_result);
		errorText = (PersianTextView) findViewById(R.id.deposit_fund_result_error);
		
		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);

		trackButton = (PersianButton) findViewById(R.id.deposit_track);
		trackButton.setOnClickListener(this);
		// Both conditions must hold, opened from history and a stored response of "0"; otherwise
		// the button keeps the visibility set by the layout.
		if (fromHistory && response.getResponse().equals("0")) {
			trackButton.setVisibility(View.VISIBLE);
		}

		depositText.setText(response.getFromAccount());
		destText.setText(response.getToAccount());
		nameText.setText(response.getToName());
		amountText.setText(AppUtils2.formatThousandsSeparator(response.getAmount()));
		dateText.setText(response.getDatetime());

		try {
			// The reference id decides the status. A positive value is shown as the tracking
			// number with the ok image. Zero hides the tracking row as pending. A negative value
			// hides it as failed and shows any error message. Example: "0" gives pending and "-5"
			// gives failed.
			long trackNo = Long.parseLong(response.getRefrenceId());
			if (trackNo > 0) {
				trackText.setText(response.getRefrenceId());
				notifyImage.setImageResource(R.drawable.ok);
			} else if (trackNo == 0) {
				trackRow.setVisibility(View.GONE);
				notifyImage.setImageResource(R.drawable.pending);
			} else {
				trackRow.setVisibility(View.GONE);
				notifyImage.setImageResource(R.drawable.nok);
				if (response.getErrorMessage() != null) {
					errorText.setVisibility(View.VISIBLE);
					errorText.setText(AppUtils2.convertToPersianText(response.getErrorMessage()));
				}
			}
		} catch (Exception e) {
			// A reference id that cannot be parsed as a long ends up here, and only a null one
			// switches to the pending image; any error message is shown either way.
			if (response.getRefrenceId() == null) {
				trackRow.setVisibility(View.GONE);
				notifyImage.setImageResource(R.drawable.pending);
			}

			if (response.getErrorMessage() != null) {
				errorText.setVisibility(View.VISIBLE);
				errorText.setText(AppUtils2.convertToPersianText(response.getErrorMessage()));
			}
		}
	}

	public void onBackClick(View v) {
		finish();
		Intent intent = new Intent(DepositFundTransferResult.this, fromHistory ? HistoryDepositFundTransfer.class : MainMenu.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		if (!fromHistory) {
			finish();
			Intent intent = new Intent(DepositFundTransferResult.this, MainMenu.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			finish();
			Intent intent = new Intent(DepositFundTransferResult.this, HistoryDepositFundTransfer.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.deposit_track:
			TrackRequest r = new TrackRequest();
			r.setCommand((byte) 124);
			// The track request carries its own command 124 and command 12 as the original, plus
			// deviceId as cif and the stored row's mid.
			r.setOriginalCommand((byte) 12);
			r.setCif(AppState.deviceId);
			r.setMid(response.getMid());
			trackButton.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
			boolean serviceStarted = AppUtils2.sendOrQueueRequest(DepositFundTransferResult.this, r.toString(), false, false);
			if (!serviceStarted) {
				progressBar.setVisibility(View.INVISIBLE);
				trackButton.setEnabled(true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deposit_fund_result);
	}

	public void onFavoritesClick(View v) {
		// Saves the shown destination through AppUtils2.addFavoriteAccount with 0, taking the
		// recipient name from AppState.acceptResponse rather than from the loaded row.
		AppUtils2.addFavoriteAccount(DepositFundTransferResult.this, destText.getText().toString(), 0,
				AppState.acceptResponse.getToName(), true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		bindResult();
	}
}
