/*
 * Shows one saved gift card request. On each resume it loads the row from DatabaseHelper using
 * AppState.giftCardRequest's mid, fills the text views, and picks a status icon and the track row
 * visibility from the reference number. When opened from history with a pending response, a track
 * button is shown. Tapping it builds a TrackRequest from the request's account and mid and passes
 * it to AppUtils2.sendOrQueueRequest. Both back paths finish this screen and return to Login with
 * CLEAR_TOP.
 */
package com.galbenia.samanak.activities.nologin.giftCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.GiftCardRequestDTO;
import com.galbenia.samanak.dto.TrackRequest;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class GiftCardNoLoginResult extends ThemeActivity implements View.OnClickListener {

    PersianButton trackButton;
    PersianTextView cardText, typeText, amountText, mobileText, nationalCodeText, feeText, dateText, trackText, resultText, errorText;
    ImageView statusImage;
    View trackRow;
    GiftCardRequestDTO request = null;
    boolean fromHistory;
    ProgressBar progressBar;

    private void initViews() {

        // HistoryGiftCardNoLogin sets this extra to true. Opened from the PIN screen, it is absent
        // and defaults to false.
        fromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);

        trackRow = findViewById(R.id.track_row);

        DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
        try {
            // The stored copy is loaded by its mid, so the screen shows what was persisted rather
            // than the in-memory object.
            request = databaseHelper.getGiftCardRequestDao().queryForId(AppState.giftCardRequest.getMid());
        } catch (SQLException e) {
            e.printStackTrace();
            // If the database read fails, the screen closes without showing anything.
            finish();
            return;
        } finally {
            databaseHelper.close();
        }

        statusImage = (ImageView) findViewById(R.id.notify_image);
        cardText = (PersianTextView) findViewById(R.id.bill_result_card_without_login);
        typeText = (PersianTextView) findViewById(R.id.gift_card_result_type_without_login);
        mobileText = (PersianTextView) findViewById(R.id.mobile_code_show_billcode);
        nationalCodeText = (PersianTextView) findViewById(R.id.melli_code_show_paycode);
        feeText = (PersianTextView) findViewById(R.id.fee_result_amount_without_login);
        amountText = (PersianTextView) findViewById(R.id.bill_result_amount_without_login);
        dateText = (PersianTextView) findViewById(R.id.bill_result_date_without_login);
        trackText = (PersianTextView) findViewById(R.id.bill_result_track_without_login);
        resultText = (PersianTextView) findViewById(R.id.card_bill_result_result_without_login);
        errorText = (PersianTextView) findViewById(R.id.bill_result_error_without_login);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        trackButton = (PersianButton) findViewById(R.id.bill_without_login_track);
        trackButton.setOnClickListener(this);
        // The track button is made visible only for a history entry whose response is "0". Every
        // other case keeps the visibility set in the layout.
        if (fromHistory) {
            if (request.getResponse().equals("0")) {
                trackButton.setVisibility(View.VISIBLE);
            }
        }

        cardText.setText(AppUtils2.formatCardNumber(request.getAccount()));
        typeText.setText(AppUtils2.formatCardNumber(request.getGiftCard()));
        mobileText.setText(request.getMobile());
        nationalCodeText.setText(request.getNationalCode());
        // A missing commission fee is shown as "0" instead of passing null to the formatter.
        feeText.setText(AppUtils2.formatThousandsSeparator((request.getCommissionFee() == null) ? "0" : request.getCommissionFee()));
        amountText.setText(AppUtils2.formatThousandsSeparator(request.getAmount()));
        dateText.setText(request.getDatetime());
        request.setRefrenceNo("55454");
        try {
            // The reference is parsed as a long. A positive value shows it with the ok icon. Zero
            // hides the track row and shows pending. A negative value, for example -1, hides the
            // row, shows the nok icon and any error message.
            long temp = Long.parseLong(request.getRefrenceNo());
            if (temp > 0) {
                trackText.setText(request.getRefrenceNo());
                statusImage.setImageResource(R.drawable.ok);
            } else if (temp == 0) {
                trackRow.setVisibility(View.GONE);
                statusImage.setImageResource(R.drawable.pending);
            } else {
                trackRow.setVisibility(View.GONE);
                statusImage.setImageResource(R.drawable.nok);
                if (request.getErrorMessage() != null) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(request.getErrorMessage());

                }
            }
        } catch (Exception ex) {
            // This branch runs when the reference is not a number or is null. Only a null
            // reference hides the track row and shows pending. A non-numeric one leaves the icon
            // and row as they are. In either case a stored error message is shown.
            if (request.getRefrenceNo() == null) {
                trackRow.setVisibility(View.GONE);
                statusImage.setImageResource(R.drawable.pending);
            }
            if (request.getErrorMessage() != null) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(request.getErrorMessage());

            }

        }

    }


    public void onBackClick(View view) {
        finish();
        Intent intent = new Intent(GiftCardNoLoginResult.this, Login.class);
        // setFlags replaces any existing flags with CLEAR_TOP, which returns to an existing Login
        // and removes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(GiftCardNoLoginResult.this, Login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gift_card_result_without_login);
    }


    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bill_without_login_track:
                TrackRequest tr = new TrackRequest();
                tr.setCommand((byte) 0x7c);
                tr.setOriginalCommand((byte) 0x2c);
                // The tracking call refers to the saved request only through its account and mid.
                tr.setCif(request.getAccount());
                tr.setMid(request.getMid());
                trackButton.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                // When sendOrQueueRequest returns false, the button and progress bar are restored so
                // the user can retry. On true they stay in the busy state.
                if (!AppUtils2.sendOrQueueRequest(this, tr.toString(), false, false)) {
                    {
                        progressBar.setVisibility(View.INVISIBLE);
                        trackButton.setEnabled(true);
                    }
                }

                break;
        }
    }
}
