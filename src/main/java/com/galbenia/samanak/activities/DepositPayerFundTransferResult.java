/*
 * Shows the saved outcome of a payer transfer, looked up by the mid in
 * AppState.fundTransferPayerRequest, and lets the user send a tracking request for it. exitApp
 * runs on every onResume: it loads the row from the database, fills the views and picks a status
 * image from the reference id. The FROM_HISTORY extra decides whether the track button may appear
 * and where back navigation goes, either HistoryDepositTransferPayer or MainMenu. The tracking
 * request names the stored mid and, as its original command, the command code that
 * DepositPayerAcceptFundtransfer sends.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;
import com.galbenia.samanak.dto.TrackRequest;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class DepositPayerFundTransferResult extends BaseActivity implements View.OnClickListener {

    PersianTextView depositText;
    PersianTextView destPhoneText;
    PersianTextView payerText;
    PersianTextView resultAmountText;
    PersianTextView resultDateText;
    PersianTextView trackText;
    PersianTextView resultText;
    PersianTextView errorText;
    boolean fromHistory;
    PersianButton trackButton;
    ProgressBar progressBar;
    FundTransferPayerRequestDTO request = null;
    ImageView statusImage;
    View trackRow;

    private void exitApp() {
        // Read here rather than in onCreate, so it is taken again on each resume from the intent
        // the activity holds.
        fromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);
        trackRow = findViewById(R.id.track_row);
        DatabaseHelper helper = null;
        try {
            helper = new DatabaseHelper(SamanakApplication.getInstance()
                    .getApplicationContext());
            // The row is keyed by mid, the value DepositPayerAcceptFundtransfer stamped on the
            // shared record before saving it.
            request = (FundTransferPayerRequestDTO) helper.getFundTransferPayerDao().queryForId(AppState.fundTransferPayerRequest.getMid());


        } catch (SQLException e) {
            e.printStackTrace();
            // On a database error the screen closes at once, and no view is filled.
            finish();
            return;
        } finally {
            if (helper != null) {
                helper.close();
            }
        }

        statusImage=(ImageView) findViewById(R.id.notify_image);
        depositText = (PersianTextView) findViewById(R.id.deposit_fund_result_deposit);
        destPhoneText = (PersianTextView) findViewById(R.id.deposit_phone_fund_result_dest_phone);
        payerText = (PersianTextView) findViewById(R.id.deposit_fund_result_payer);
        resultAmountText = (PersianTextView) findViewById(R.id.deposit_fund_result_amount);
        resultDateText = (PersianTextView) findViewById(R.id.deposit_fund_result_date);
        trackText = (PersianTextView) findViewById(R.id.deposit_fund_result_track);
        resultText = (PersianTextView) findViewById(R.id.deposit_fund_result_result);
        errorText = (PersianTextView) findViewById(R.id.deposit_fund_result_error);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        trackButton = (PersianButton) findViewById(R.id.deposit_track);
        trackButton.setOnClickListener(this);
        // The button is made visible only for history entries that still hold the response "0" set
        // at send time; otherwise its visibility is whatever the layout gives it.
        if (fromHistory && request.getResponse().equals("0")) {
            trackButton.setVisibility(View.VISIBLE);
        }
        depositText.setText(request.getAccount());
        destPhoneText.setText(request.getCompany());
        payerText.setText(request.getPayerId());
        resultAmountText.setText(AppUtils2.formatThousandsSeparator(request.getAmount()));
        resultDateText.setText(request.getDatetime());
       try {
            // A numeric reference id picks the state. 123 shows "123" with the ok image, 0 hides
            // the track row as pending, and -5 hides the row, shows nok and shows any error
            // message. Parsing also drops leading zeros, so "00123" is shown as "123".
            long trackNo = Long.parseLong(request.getReferenceId());
            if (trackNo > 0) {
                trackText.setText(Long.parseLong(request.getReferenceId()) + "");
                statusImage.setImageResource(R.drawable.ok);
            }
            else if (trackNo==0){
                trackRow.setVisibility(View.GONE);
                statusImage.setImageResource(R.drawable.pending);
            }
            else {
                trackRow.setVisibility(View.GONE);
                statusImage.setImageResource(R.drawable.nok);
                if (request.getErrorMessage() != null) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(AppUtils2.convertToPersianText(request.getErrorMessage()));
                }
            }
        } catch (Exception e) {
            // Reached for a null or non-numeric id. Only null is treated as pending; a non-numeric
            // id leaves the row and image unchanged and just shows any error message.
            if (request.getReferenceId() == null) {
                trackRow.setVisibility(View.GONE);
                statusImage.setImageResource(R.drawable.pending);
            }
            if (request.getErrorMessage() != null) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(AppUtils2.convertToPersianText(request.getErrorMessage()));
            }
        }
    }

    public void onBackClick(View view) {
        finish();
        // Finishing first and using FLAG_ACTIVITY_CLEAR_TOP returns to the chosen screen, dropping
        // any activities above it if it is already in the task.
        Intent intent = new Intent(this, fromHistory ? HistoryDepositTransferPayer.class : MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (!fromHistory) {
            finish();
            Intent intent = new Intent(this, MainMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
            Intent intent = new Intent(this, HistoryDepositTransferPayer.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deposit_track:
                TrackRequest dto = new TrackRequest();
                dto.setCommand((byte) 124);
                dto.setOriginalCommand((byte) 86);
                dto.setCif(AppState.deviceId);
                // Uses the mid of the row loaded in exitApp, which is why a failed load closes the
                // screen before this button can be reached.
                dto.setMid(request.getMid());
                // The button stays disabled while the request is pending and is re-enabled only
                // when sending is refused.
                trackButton.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);

                boolean sent = AppUtils2.sendOrQueueRequest(this, dto.toString(), false, false);
                if (!sent) {
                    progressBar.setVisibility(View.INVISIBLE);
                    trackButton.setEnabled(true);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_phone_fund_payer_result);
    }

    public void onFavoritesClick(View view) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        exitApp();
    }

}
