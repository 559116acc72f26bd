/*
 * Shows the outcome of a transfer to a phone number by reloading its stored AcceptResponseDTO from
 * the database on every resume, keyed by the mid in AppState.acceptResponse. loadResult binds the
 * views, fills them from that row and picks the status icon from the reference id. The activity
 * remembers whether it was opened from history, and both the track button and the back navigation
 * follow that origin. Pressing track sends a TrackRequest for the same mid through
 * AppUtils2.sendOrQueueRequest.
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

public class DepositPhoneFundTransferResult extends BaseActivity implements View.OnClickListener {

	PersianTextView sourceAccountView;
	PersianTextView destAccountView;
	PersianTextView destPhoneView;
	PersianTextView destNameView;
	PersianTextView amountView;
	PersianTextView dateView;
	PersianTextView trackView;
	PersianTextView resultView;
	PersianTextView errorView;
	ImageView notifyImage;
	View trackRow;
	/**
	 * Read from the FROM_HISTORY extra in loadResult; it decides where both back paths go and
	 * whether tracking is offered.
	 */
	boolean fromHistory;

	PersianButton trackButton;
	ProgressBar progressBar;

	/**
	 * The row reloaded in loadResult; onClick reads its mid, so tracking relies on loadResult
	 * having run in onResume first.
	 */
	AcceptResponseDTO response = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout is set here; view lookup and data loading happen in loadResult, called
		// from onResume, so they repeat each time the screen comes back.
		setContentView(R.layout.deposit_phone_fund_result);
	}

	private void loadResult() {

		fromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);

		trackRow = findViewById(R.id.track_row);

		// Declared outside the try so the finally block can close it even when the query throws.
		DatabaseHelper helper = null;
		try {
			helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
			response = helper.getAcceptResponseDao().queryForId(AppState.acceptResponse.getMid());
		} catch (SQLException e1) {
			e1.printStackTrace();
			// A failed query ends the activity and returns early, so none of the views below are
			// bound or filled.
			finish();
			return;
		} finally {
			if (helper != null)
				helper.close();
		}

		notifyImage = (ImageView) findViewById(R.id.notify_image);

		sourceAccountView = (PersianTextView) findViewById(R.id.deposit_fund_result_deposit);
		destAccountView = (PersianTextView) findViewById(R.id.deposit_fund_result_dest);
		destPhoneView = (PersianTextView) findViewById(R.id.deposit_phone_fund_result_dest_phone);

		destNameView = (PersianTextView) findViewById(R.id.deposit_fund_result_name);
		amountView = (PersianTextView) findViewById(R.id.deposit_fund_result_amount);
		dateView = (PersianTextView) findViewById(R.id.deposit_fund_result_date);
		trackView = (PersianTextView) findViewById(R.id.deposit_fund_result_track);
		resultView = (PersianTextView) findViewById(R.id.deposit_fund_result_result);
		errorView = (PersianTextView) findViewById(R.id.deposit_fund_result_error);

		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);
		trackButton = (PersianButton) findViewById(R.id.deposit_track);
		trackButton.setOnClickListener(this);
		// Tracking is offered only for entries opened from history whose response field equals
		// "0"; otherwise the button keeps the visibility the layout declares.
		if (fromHistory && response.getResponse().equals("0"))
			trackButton.setVisibility(View.VISIBLE);

		sourceAccountView.setText(response.getFromAccount());
		destAccountView.setText(response.getToAccount());
		// A 0 is prepended to the stored phone value before display.
		destPhoneView.setText("0" + response.getToPhone());
		destNameView.setText(response.getToName());
		amountView.setText(AppUtils2.formatThousandsSeparator(response.getAmount()));
		dateView.setText(response.getDatetime());

		try {
			// The reference id doubles as the status: for example "12345" parses above zero and is
			// shown with the ok icon, "0" hides the track row with the pending icon, and "-3"
			// hides it with the nok icon plus any error message.
			long status = Long.parseLong(response.getRefrenceId());
			if (status > 0) {
				trackView.setText(response.getRefrenceId());
				notifyImage.setImageResource(R.drawable.ok);

			} else if (status == 0) {
				trackRow.setVisibility(View.GONE);
				notifyImage.setImageResource(R.drawable.pending);
			} else {
				trackRow.setVisibility(View.GONE);
				notifyImage.setImageResource(R.drawable.nok);
				if (response.getErrorMessage() != null) {
					errorView.setVisibility(View.VISIBLE);
					errorView.setText(AppUtils2.convertToPersianText(response.getErrorMessage()));
				}
			}
		} catch (Exception ex) {
			// Reached when the reference id is null or not numeric; only the null case sets the
			// pending icon, so a non-numeric id keeps the layout's default icon while any error
			// message is still shown.
			if (response.getRefrenceId() == null) {
				trackRow.setVisibility(View.GONE);
				notifyImage.setImageResource(R.drawable.pending);
			}

			if (response.getErrorMessage() != null) {
				errorView.setVisibility(View.VISIBLE);
				errorView.setText(AppUtils2.convertToPersianText(response.getErrorMessage()));
			}
		}

	}

	public void onBackClick(View view) {
		finish();
		// The activity finishes itself and restarts the screen it came from with
		// FLAG_ACTIVITY_CLEAR_TOP: the history list when fromHistory is set, otherwise the main
		// menu.
		Intent i = new Intent(this, fromHistory ? HistoryDepositPhoneFundTransfer.class : MainMenu.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);

	}

	@Override
	public void onBackPressed() {
		// Same two destinations as onBackClick, chosen by fromHistory.
		if (!fromHistory) {
			finish();
			Intent i = new Intent(this, MainMenu.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		else {
			finish();
			Intent i = new Intent(this, HistoryDepositPhoneFundTransfer.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.deposit_track:
			TrackRequest trackRequest = new TrackRequest();
			trackRequest.setCommand((byte) 124);
			trackRequest.setOriginalCommand((byte) 52);
			trackRequest.setCif(AppState.deviceId);
			trackRequest.setMid(response.getMid());
			// The button is disabled and the progress bar shown before sending; if
			// sendOrQueueRequest returns false both are restored so the user can try again.
			trackButton.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
			if (!AppUtils2.sendOrQueueRequest(this, trackRequest.toString(), false, false)) {
				progressBar.setVisibility(View.INVISIBLE);
				trackButton.setEnabled(true);
			}

			break;

		default:
			break;
		}
	}

	public void onFavoritesClick(View view) {

		// The account number is read back from the view, while the display name comes from
		// AppState.acceptResponse rather than the reloaded response.
		AppUtils2.addFavoriteAccount(this, destAccountView.getText().toString(), 0, AppState.acceptResponse.getToName(), true);

	}

	@Override
	protected void onResume() {
		super.onResume();
		loadResult();
	}

}
