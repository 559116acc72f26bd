/*
 * Shows the outcome of a deposit charge request. Each onResume reloads the record whose mid is in
 * AppState.depositChargeRequest from the database through DatabaseHelper, then fills the account,
 * amount, mobile, operator, date and tracking fields from that stored record. The reference id
 * picks the status: a positive number is shown as the tracking number, zero means pending, and a
 * negative value means failure with any stored error text. When opened with FROM_HISTORY and a
 * stored response of "0", a track button sends a TrackRequest for the same mid through
 * AppUtils2.sendOrQueueRequest. Both back paths finish and return to the history list or the main
 * menu, according to that extra.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.DepositChargeRequestDTO;
import com.galbenia.samanak.dto.TrackRequest;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class DepositChargeResult extends BaseActivity implements View.OnClickListener {

    ImageView notifyImage;
    PersianTextView account;
    PersianTextView amount;
    PersianTextView mobile;
    ImageView resultImage;
    PersianTextView type;
    PersianTextView date;
    PersianTextView track;
    PersianTextView result;
    PersianTextView error;
    View trackRow;
    RelativeLayout taxLayout;
    RelativeLayout totalLayout;
    PersianTextView taxAmount;
    PersianTextView totalAmount;
    PersianButton trackButton;
    ProgressBar progressBar;
    /**
     * Loaded from the database in populateResult; onClick reads its mid, so the track button
     * depends on populateResult having run first.
     */
    DepositChargeRequestDTO request = null;
    /**
     * Set from the FROM_HISTORY intent extra, with false when the extra is absent; it decides the
     * back target and whether the track button can appear.
     */
    boolean fromHistory;

    /**
     * Runs on every onResume, so the record is queried again and the views rebound each time the
     * screen returns to the foreground.
     */
    private void populateResult() {
        fromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);

        trackRow = findViewById(R.id.track_row);
        DatabaseHelper helper = null;
        try {
            helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            request = helper
                    .getDepositChargeDao().queryForId(AppState.depositChargeRequest.getMid());
        } catch (SQLException e) {
            e.printStackTrace();
            finish();
            return;
        } finally {
            // helper stays null if the DatabaseHelper constructor throws, so close is guarded.
            if (helper != null) {
                helper.close();
            }
        }

        notifyImage = (ImageView) findViewById(R.id.notify_image);

        account = (PersianTextView) findViewById(R.id.topup_result_deposit);
        amount = (PersianTextView) findViewById(R.id.topup_result_amount);
        resultImage = (ImageView) findViewById(R.id.topup_result_image);
        type = (PersianTextView) findViewById(R.id.topup_result_type);
        mobile = (PersianTextView) findViewById(R.id.topup_result_mobile);
        date = (PersianTextView) findViewById(R.id.topup_result_date);
        track = (PersianTextView) findViewById(R.id.topup_result_track);
        result = (PersianTextView) findViewById(R.id.topup_result_result);
        error = (PersianTextView) findViewById(R.id.topup_result_error);


        taxAmount = (PersianTextView) findViewById(R.id.topup_tax_amount_result);
        totalAmount = (PersianTextView) findViewById(R.id.topup_total_amount_result);
        taxLayout = (RelativeLayout) findViewById(R.id.topup_result_tax);
        totalLayout = (RelativeLayout) findViewById(R.id.topup_result_total);

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        // Hidden until the track button starts a request.
        progressBar.setVisibility(View.INVISIBLE);

        trackButton = (PersianButton) findViewById(R.id.topup_track);
        trackButton.setOnClickListener(this);
        // Only a record opened from history whose stored response is "0" gets a visible track
        // button; otherwise the button keeps the visibility set in the layout.
        if (fromHistory && request.getResponse().equals("0")) {
            trackButton.setVisibility(View.VISIBLE);
        }

        account.setText(request.getAccount());
        amount.setText(AppUtils2.formatThousandsSeparator(request.getAmount()));
        mobile.setText(request.getMobileNo());

        // The stored record's operator decides; a code outside 0 to 3 keeps the unknown label and
        // image id 0.
        int resourceText = R.string.unknown, resourceImage = 0;
        if ("1".equals(request.getOperatorCode())) {
            resourceText = R.string.hamrah;
            resourceImage = R.drawable.hamrah;
        } else if ("3".equals(request.getOperatorCode())) {
            resourceText = R.string.taliya;
            resourceImage = R.drawable.taliya;
        } else if ("0".equals(request.getOperatorCode())) {
            resourceText = R.string.irancel;
            resourceImage = R.drawable.irancell;
        } else if ("2".equals(request.getOperatorCode())) {
            resourceText = R.string.rightel;
            resourceImage = R.drawable.rightel;
        }
        // Irancell charges show a 9% tax and the resulting total
        if (resourceImage == R.drawable.irancell) {
            int tax = (int) (Integer.parseInt(AppState.depositChargeRequest.getAmount()) * 0.09);
            int total = Integer.parseInt(AppState.depositChargeRequest.getAmount()) + tax;
            taxAmount.setText(AppUtils2.formatThousandsSeparator(String.valueOf(tax)));
            totalAmount.setText(AppUtils2.formatThousandsSeparator(String.valueOf(total)));
            taxLayout.setVisibility(View.VISIBLE);
            totalLayout.setVisibility(View.VISIBLE);
        }

        resultImage.setImageResource(resourceImage);
        type.setText(getString(resourceText));

        date.setText(request.getDatetime());

        // The reference id sets the status: "123456" is shown with the ok image, "0" hides the
        // tracking row and shows pending, and "-1" hides the row and shows the failure image and
        // any error message.
        try {
            long trackNo = Long.parseLong(request.getRefrenceId());

            if (trackNo > 0) {
                track.setText(request.getRefrenceId());
                notifyImage.setImageResource(R.drawable.ok);
            } else if (trackNo == 0) {
                trackRow.setVisibility(View.GONE);
                notifyImage.setImageResource(R.drawable.pending);
            } else {
                trackRow.setVisibility(View.GONE);
                notifyImage.setImageResource(R.drawable.nok);
                if (request.getErrorMessage() != null) {
                    error.setVisibility(View.VISIBLE);
                    error.setText(AppUtils2.convertToPersianText(request.getErrorMessage()));
                }

            }
        } catch (Exception e) {
            //pending
            if (request.getRefrenceId() == null) {
                // A null reference id hides the row and shows pending; a non-numeric, non-null id
                // leaves the row and image as the layout set them.
                trackRow.setVisibility(View.GONE);
                notifyImage.setImageResource(R.drawable.pending);
            }
            // Any stored error message is shown whichever way parsing failed.
            if (request.getErrorMessage() != null) {
                error.setVisibility(View.VISIBLE);
                error.setText(AppUtils2.convertToPersianText(request.getErrorMessage()));
            }
        }
    }


    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an instance of the target screen already in the task and
     * removes the activities above it, rather than stacking a new copy.
     */
    public void onBackClick(View view) {
        finish();
        Intent intent = new Intent(this, fromHistory ? HistoryDepositCharge.class : MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Same navigation as onBackClick; super is not called, so the default back behaviour never
        // runs.
        if (!fromHistory) {
            finish();
            Intent intent = new Intent(this, MainMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
            Intent intent = new Intent(this, HistoryDepositCharge.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; views are looked up in populateResult, which runs from
        // onResume.
        setContentView(R.layout.topup_result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateResult();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topup_track:
                TrackRequest trackRequest = new TrackRequest();

                // The command and original-command bytes are sent as given; the request also
                // carries the device id as cif and the mid of the stored record.
                trackRequest.setCommand((byte) 124);
                trackRequest.setOriginalCommand((byte) 0x26);
                trackRequest.setCif(AppState.deviceId);
                trackRequest.setMid(request.getMid());

                // The button is disabled and progress shown so the request is not sent twice; only
                // a false return from sendOrQueueRequest restores both here.
                trackButton.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);

                if (!AppUtils2.sendOrQueueRequest(this, trackRequest.toString(), false, false)) {
                    progressBar.setVisibility(View.INVISIBLE);
                    trackButton.setEnabled(true);
                }
                break;
        }
    }
}
