/*
 * Shows the outcome of an ACH transfer by reloading the stored request from the database with the
 * mid held in AppState.depositAchRequest, and lets the user track it or save the recipient as a
 * favorite. populateResult runs on each resume and reads the FROM_HISTORY extra, which decides
 * whether the track button can appear and where back navigation goes. The parsed reference id
 * chooses the status icon and the rows that appear. The track button sends a command 124 request
 * carrying the stored row's mid.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.DepositAchFundTransferRequestDTO;
import com.galbenia.samanak.dto.TrackRequest;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class DepositAchFundTransferResult extends BaseActivity implements View.OnClickListener{

    PersianTextView accountText;
    PersianTextView shebaText;
    PersianTextView nameText;
    PersianTextView amountText;
    PersianTextView bankText;
    PersianTextView dateText;
    PersianTextView trackText;
    PersianTextView errorText;
    ImageView statusImage;
    PersianButton trackButton;
    ProgressBar progressBar;
    View trackRow;
    boolean fromHistory;
    /**
     * Stays null until populateResult loads it, and both onClick and onFavoritesClick read it.
     */
    DepositAchFundTransferRequestDTO transferResult = null;

    private void populateResult(){

        fromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);

        trackRow = findViewById(R.id.track_row);

        DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
        try {
            // On SQLException the screen finishes and returns before any view is bound or filled.
            transferResult = (DepositAchFundTransferRequestDTO) databaseHelper.getDepositAchDao().queryForId(AppState.depositAchRequest.getMid());
        } catch (SQLException e) {
            e.printStackTrace();
            finish();
            return;
        } finally {
            databaseHelper.close();
        }

        statusImage = (ImageView) findViewById(R.id.notify_image);

        accountText = (PersianTextView) findViewById(R.id.deposit_ach_result_deposit);
        shebaText = (PersianTextView) findViewById(R.id.deposit_ach_fund_result_sheba);
        nameText = (PersianTextView) findViewById(R.id.deposit_ach_fund_result_name);
        amountText = (PersianTextView) findViewById(R.id.deposit_ach_fund_result_amount);
        bankText = (PersianTextView) findViewById(R.id.deposit_ach_result_bank);
        dateText = (PersianTextView) findViewById(R.id.deposit_ach_fund_result_date);
        trackText = (PersianTextView) findViewById(R.id.deposit_ach_fund_result_track);
        errorText = (PersianTextView) findViewById(R.id.deposit_ach_fund_result_error);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        trackButton = (PersianButton) findViewById(R.id.ach_track);
        trackButton.setOnClickListener(this);

        // Tracking is offered only when the screen was opened from history and the stored response
        // is "0".
        if (fromHistory && transferResult.getResponse().equals("0")){
            trackButton.setVisibility(View.VISIBLE);
        }

        // The bank name comes from the sheba in AppState's request, while the other fields come
        // from the stored row.
        bankText.setText(AppUtils2.getBankNameByCode(AppState.depositAchRequest.getSheba()));
        accountText.setText(transferResult.getAccount());
        shebaText.setText("IR"+transferResult.getSheba());

        // Names with lang "0" were encoded on entry, so they go through convertToPersianText. Latin
        // names are shown as stored.
        if (transferResult.getLang().equals("0")){
            nameText.setText(AppUtils2.convertToPersianText(transferResult.getName()));
        }
        else{
            nameText.setText(transferResult.getName());
        }

        amountText.setText(AppUtils2.formatThousandsSeparator(transferResult.getAmount()));
        dateText.setText(transferResult.getDatetime());

        // a positive reference id means success, zero pending, negative failure
        try {
            // A reference id of "12345" shows the ok icon and the track row, "0" shows the pending
            // icon, and "-3" shows the nok icon.
            long refId = Long.parseLong(transferResult.getRefrenceId());
            if (refId > 0){
                trackText.setText(transferResult.getRefrenceId());
                trackRow.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.ok);
                // On success, an error message is shown only when it is longer than one character,
                // in a near-black colour instead of the default style.
                if (transferResult.getErrorMessage() != null && transferResult.getErrorMessage().length() > 1){
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(transferResult.getErrorMessage());
                    errorText.setTextColor(Color.parseColor("#dd000000"));
                }
            }
            else if(refId == 0){
                trackRow.setVisibility(View.GONE);
                statusImage.setImageResource(R.drawable.pending);
            }
            else{
                trackRow.setVisibility(View.GONE);
                statusImage.setImageResource(R.drawable.nok);
                // On failure, any non-null message is shown, even a one-character one.
                if (transferResult.getErrorMessage() != null){
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(transferResult.getErrorMessage());
                }
            }
        }
        catch (Exception e){
            // The parse fails for a null or non-numeric id. A null id shows pending; a non-numeric
            // one leaves the icon and the track row as the layout set them.
            if (transferResult.getRefrenceId() == null){
                trackRow.setVisibility(View.GONE);
                statusImage.setImageResource(R.drawable.pending);
            }
            if (transferResult.getErrorMessage() != null){
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(transferResult.getErrorMessage());
            }
        }
    }

    public void onBackClick(View view) {
        finish();
        // FROM_HISTORY chooses the target, and CLEAR_TOP returns to an existing instance of it.
        Intent i = new Intent(this, fromHistory ? HistoryDepositAchFundTransfer.class : MainMenu.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // Both branches behave the same as onBackClick.
        if(!fromHistory){
            finish();
            Intent i = new Intent(this, MainMenu.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        else{
            finish();
            Intent i = new Intent(this, HistoryDepositAchFundTransfer.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ach_track:
                TrackRequest request = new TrackRequest();
                // The track request carries command 124, original command 36, the device id as
                // cif, and the mid of the stored transfer.
                request.setCommand((byte) 124);
                request.setOriginalCommand((byte) 36);
                request.setCif(AppState.deviceId);
                request.setMid(transferResult.getMid());
                // The button stays disabled until sendOrQueueRequest returns false.
                trackButton.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                boolean shortWait = false;
                String req = request.toString();

                if (!AppUtils2.sendOrQueueRequest(this, req, shortWait, false)) {
                    progressBar.setVisibility(View.INVISIBLE);
                    trackButton.setEnabled(true);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_ach_fund_result);
    }

    public void onFavoritesClick(View view) {
        // The stored row's lang decides whether the name is converted, but the name itself is
        // taken from AppState's request.
        String name = transferResult.getLang().equals("0")?AppUtils2.convertToPersianText(AppState.depositAchRequest.getName()):AppState.depositAchRequest.getName();
        // Only the digits of the shown sheba are saved, which drops the "IR" prefix.
        AppUtils2.addFavoriteAccount(this, shebaText.getText().toString().replaceAll("\\D",""), 2, name, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateResult();
    }
}
