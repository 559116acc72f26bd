/*
 * Displays a bill payment already saved in the local database: it reloads the row whose id is the
 * mid of AppState.lastBillPaymentRequest, fills the labels from it, and derives the bill type,
 * amount and outcome icon from the stored fields. showResult runs from onResume, so the screen is
 * rebuilt from the database each time the activity comes back to the front. The fromHistory flag,
 * read from the intent, decides where back navigation goes and whether the track button may
 * appear. Tapping that button sends a track request for the same mid.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

/**
 * Shows the stored result of a bill payment. The row is looked up by the mid of
 * AppState.lastBillPaymentRequest, and the FROM_HISTORY extra tells whether the screen was opened
 * from the history list or right after paying.
 */
public class DepositBillPaymentResult extends BaseActivity implements
        OnClickListener {

    PersianTextView cardText;
    PersianTextView typeText;
    ImageView typeImage;
    PersianTextView amountText;
    PersianTextView billCodeText;
    PersianTextView payCodeText;
    PersianTextView dateText;
    PersianTextView trackText;
    PersianTextView resultText;
    PersianTextView errorText;
    ImageView notifyImage;
    View trackRow;
    /**
     * Set from the FROM_HISTORY extra in showResult and read by both back handlers.
     */
    boolean fromHistory;
    PersianButton trackButton;
    ProgressBar progressBar;
    /**
     * Row loaded by showResult; onClick takes its mid for the track request, so it is only filled
     * once onResume has run.
     */
    BillPaymentRequestDTO billPayment = null;

    /**
     * The database read comes first because every label below reads from billPayment; the views
     * are looked up again on each call.
     */
    private void showResult() {
        fromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);
        trackRow = this.findViewById(R.id.track_row);
        DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance()
                .getApplicationContext());
        try {
            // queryForId treats mid as the row's id, the same mid that DepositBillShow sets before
            // saving with create.
            billPayment = (BillPaymentRequestDTO) helper.getBillPaymentDao()
                    .queryForId(AppState.lastBillPaymentRequest.getMid());
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the helper is released whether or not the query threw.
            helper.close();
        }
        notifyImage = (ImageView) findViewById(R.id.notify_image);
        cardText = (PersianTextView) findViewById(R.id.card_bill_result_card);
        typeText = (PersianTextView) findViewById(R.id.card_bill_result_type);
        typeImage = (ImageView) findViewById(R.id.card_bill_result_image);
        amountText = (PersianTextView) findViewById(R.id.card_bill_result_amount);
        dateText = (PersianTextView) findViewById(R.id.card_bill_result_date);
        trackText = (PersianTextView) findViewById(R.id.card_bill_result_track);
        resultText = (PersianTextView) findViewById(R.id.card_bill_result_result);
        errorText = (PersianTextView) findViewById(R.id.card_bill_result_error);
        billCodeText = (PersianTextView) findViewById(R.id.bill_code_show_billcode);
        billCodeText.setText(billPayment.getBillId());
        payCodeText = (PersianTextView) findViewById(R.id.bill_code_show_paycode);
        payCodeText.setText(billPayment.getPayId());

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        trackButton = (PersianButton) findViewById(R.id.bill_track);
        trackButton.setOnClickListener(this);
        // The track button is only made visible here, for a screen opened from history whose
        // stored response is "0"; other cases leave the layout's own visibility.
        if (fromHistory && billPayment.getResponse().equals("0")) {
            trackButton.setVisibility(View.VISIBLE);
        }
        cardText.setText(billPayment.getAccount());
        String billcode = billPayment.getBillId();
        String paycode = billPayment.getPayId();
        // ChequeValidator is built from the bill and pay codes; its getDateMillis value is shown
        // as the amount, and its getControlDigit value, parsed as an int, selects the bill type
        // below.
        ChequeValidator cv = new ChequeValidator(billcode, paycode);
        String amount = String.valueOf(cv.getDateMillis());
        int billType = Integer.parseInt(cv.getControlDigit());
        // Each known type code sets a label and the drawable with the same number, e.g. 3 loads
        // bill3; codes 0, 7, 8 and any other value hit default and leave both views as the layout
        // set them.
        switch (billType) {
            case 1:
                typeText.setText("\u0622\u0628");
                typeImage.setImageResource(R.drawable.bill1);
                break;
            case 2:
                typeText.setText("\u0628\u0631\u0642");
                typeImage.setImageResource(R.drawable.bill2);
                break;
            case 3:
                typeText.setText("\u06af\u0627\u0632");
                typeImage.setImageResource(R.drawable.bill3);
                break;
            case 4:
                typeText.setText("\u062a\u0644\u0641\u0646 \u062b\u0627\u0628\u062a");
                typeImage.setImageResource(R.drawable.bill4);
                break;
            case 5:
                typeText.setText("\u062a\u0644\u0641\u0646 \u0647\u0645\u0631\u0627\u0647");
                typeImage.setImageResource(R.drawable.bill5);
                break;
            case 6:
                typeText.setText("\u0634\u0647\u0631\u062f\u0627\u0631\u064a");
                typeImage.setImageResource(R.drawable.bill6);
                break;
            case 9:
                typeText.setText("\u062c\u0631\u064a\u0645\u0647 \u0631\u0627\u0646\u0646\u062f\u06af\u064a");
                typeImage.setImageResource(R.drawable.bill9);
                break;
            default:
                break;
        }
        amountText.setText(AppUtils2.formatThousandsSeparator(amount));
        dateText.setText(billPayment.getDatetime());

        // A positive reference number means success, zero means pending, negative means failure
        try {
            // Traced: "48213" is positive, so it is shown with the ok icon; "0" hides the track
            // row and shows pending; "-1" hides the row, shows nok and the stored error message if
            // there is one.
            long result = Long.parseLong(billPayment.getRefrenceNo());
            if (result > 0) {
                trackText.setText(billPayment.getRefrenceNo());
                notifyImage.setImageResource(R.drawable.ok);
            } else if (result == 0) {
                trackRow.setVisibility(View.GONE);
                notifyImage.setImageResource(R.drawable.pending);
            } else {
                trackRow.setVisibility(View.GONE);
                notifyImage.setImageResource(R.drawable.nok);
                if (billPayment.getErrorMessage() != null) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(billPayment.getErrorMessage());
                }
            }
        } catch (Exception e) {
            // Reached when the reference number is null or not a number, since parseLong throws
            // for both. Only null sets the pending state; in either case any stored error message
            // is still shown.
            if (billPayment.getRefrenceNo() == null) {
                trackRow.setVisibility(View.GONE);
                notifyImage.setImageResource(R.drawable.pending);
            }
            if (billPayment.getErrorMessage() != null) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(billPayment.getErrorMessage());
            }
        }

    }

    /**
     * Finishes this screen first, then opens the screen chosen by fromHistory, the same targets
     * onBackPressed uses.
     */
    public void onBackClick(View v) {
        this.finish();
        Intent intent = new Intent(DepositBillPaymentResult.this,
                fromHistory ? HistoryDepositBillPayment.class : MainMenu.class);
        // CLEAR_TOP pops every activity above an existing instance of the target, so the user
        // lands on it instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (!fromHistory) {
            this.finish();
            Intent intent = new Intent(DepositBillPaymentResult.this,
                    MainMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            this.finish();
            Intent intent = new Intent(DepositBillPaymentResult.this,
                    HistoryDepositBillPayment.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bill_track:
                // Track request with command 124 and original command 22 for the mid of the loaded
                // row, with AppState.deviceId as the cif.
                TrackRequest trackRequest = new TrackRequest();
                trackRequest.setCommand((byte) 124);
                trackRequest.setOriginalCommand((byte) 22);
                trackRequest.setCif(AppState.deviceId);
                trackRequest.setMid(billPayment.getMid());
                trackButton.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                // A false return restores the button and hides the progress bar; on true both stay
                // as set just above.
                if (!AppUtils2.sendOrQueueRequest(this, trackRequest.toString(),
                        false, false)) {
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

        setContentView(R.layout.bill_code_result_deposit);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this screen re-reads the row from the database.
        showResult();

    }

}
