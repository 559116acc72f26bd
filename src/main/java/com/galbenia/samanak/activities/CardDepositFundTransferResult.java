/*
 * Loads the stored AcceptResponseDTO whose id is the mid in AppState.acceptResponse, fills the
 * labels, and picks a status icon from the reference id. showResult runs on every resume, so the
 * record is read again each time. With FROM_HISTORY set and a stored response of "0", a track
 * button sends command 0x7c for original command 20 with the record's mid. Both back paths return
 * to history or to the main menu depending on that flag.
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
 * Shows the stored outcome of a card transfer, found by the mid in AppState.acceptResponse. Opened
 * either after a transfer or from history (FROM_HISTORY).
 */
public class CardDepositFundTransferResult extends BaseActivity implements View.OnClickListener {
    PersianTextView cardNumberText, destText, nameText, amountText, dateText, trackText, resultText, errorText;
    ImageView statusImage;
    View trackRow;
    boolean fromHistory;
    PersianButton trackButton;
    ProgressBar progressBar;

    AcceptResponseDTO response = null;

    /**
     * A database error finishes the activity and returns before any view is touched.
     */
    private void showResult() {
        fromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);
        trackRow = findViewById(R.id.track_row);
        DatabaseHelper helper = null;
        try {
            helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            response = helper.getAcceptResponseDao().queryForId(AppState.acceptResponse.getMid());
        } catch (SQLException e) {

            e.printStackTrace();
            finish();
            return;
        } finally {
            if (helper != null)
                helper.close();
        }
        statusImage = (ImageView) findViewById(R.id.notify_image);
        cardNumberText = (PersianTextView) findViewById(R.id.card_deposit_fund_result_card);
        destText = (PersianTextView) findViewById(R.id.card_deposit_fund_result_dest);
        nameText = (PersianTextView) findViewById(R.id.card_deposit_fund_result_name);
        amountText = (PersianTextView) findViewById(R.id.card_deposit_fund_result_amount);
        dateText = (PersianTextView) findViewById(R.id.card_deposit_fund_result_date);
        trackText = (PersianTextView) findViewById(R.id.card_deposit_fund_result_track);
        resultText = (PersianTextView) findViewById(R.id.card_deposit_fund_result_result);
        errorText = (PersianTextView) findViewById(R.id.card_deposit_fund_result_error);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);

        trackButton = (PersianButton) findViewById(R.id.card_deposit_tack);
        trackButton.setOnClickListener(this);

        // Response "0" is the pending value that CardDepositFundPinCvv2 stores before sending, so
        // tracking is offered only for a pending record opened from history.
        if (fromHistory && response.getResponse().equals("0"))
            trackButton.setVisibility(View.VISIBLE);

        cardNumberText.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(response.getFromAccount())));
        destText.setText(response.getToAccount());
        nameText.setText(response.getToName());
        amountText.setText(AppUtils2.formatThousandsSeparator(response.getAmount()));
        dateText.setText(response.getDatetime());


        // "123456" is positive, so it is shown with the ok icon. "0" hides the row and shows
        // pending. "-5" hides the row, shows nok and the error text if there is one. A null or
        // non-numeric id makes parseLong throw: null hides the row and shows pending, while other
        // text keeps the row and the icon as they are. The error text is shown in either case.
        try {

            long track = Long.parseLong(response.getRefrenceId());

            if (track > 0) {
                trackText.setText(response.getRefrenceId());
                statusImage.setImageResource(R.drawable.ok);
            } else if (track == 0) {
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

    public void onBackClick(View v) {

        finish();
        Intent intent = new Intent(this, fromHistory ? HistoryCardDepositFundTransfer.class : MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

    public void onBackPressed() {
        if (!fromHistory) {
            finish();
            Intent intent = new Intent(this, MainMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
        } else {
            finish();
            Intent intent = new Intent(this, HistoryCardDepositFundTransfer.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_deposit_tack:

                // The track request carries the stored mid, which ties it to the transfer sent
                // with command 20.
                TrackRequest request = new TrackRequest();
                request.setCommand((byte) 0x7c);
                request.setOriginalCommand((byte) 20);
                request.setCif(AppState.deviceId);
                request.setMid(response.getMid());


                trackButton.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                if (!AppUtils2.sendOrQueueRequest(CardDepositFundTransferResult.this, request.toString(), false, false)) {
                    progressBar.setVisibility(View.INVISIBLE);
                    trackButton.setEnabled(true);
                }
                break;

        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_deposit_fund_result);
    }

    /**
     * Saves the shown destination with type 0, the type that CardDepositFundTransfer lists as
     * favorites, and with the recipient name from AppState.acceptResponse.
     */
    public void onFavoritesClick(View v) {

        AppUtils2.addFavoriteAccount(this, destText.getText().toString(), 0, AppState.acceptResponse.getToName(), true);
    }

    protected void onResume() {
        super.onResume();
        showResult();
    }


}
