/*
 * Shows the outcome of a bill payment stored in the local database. It also lets the user send a
 * tracking request when the screen is opened from history. On every resume, exitApp loads the row
 * whose id equals AppState.billPaymentRequest's mid. It fills in the card, codes, bill type,
 * amount and date, and picks an ok, pending or failed icon from the reference number. The track
 * button is shown only when FROM_HISTORY is true and the stored response is "0". Its click sends a
 * TrackRequest built from the same row.
 */
package com.galbenia.samanak.activities.nologin.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.dto.TrackRequest;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.ChequeValidator;

import java.sql.SQLException;

public class BillPaymentNoLoginResult extends ThemeActivity implements
        android.view.View.OnClickListener {

    PersianTextView billCodeText;
    PersianTextView payCodeText;
    PersianTextView cardText;
    PersianTextView typeText;
    ImageView typeImage;
    PersianTextView amountText;
    PersianTextView dateText;
    PersianTextView trackText;
    PersianTextView resultText;
    PersianTextView errorText;
    ImageView notifyImage;
    View trackRow;
    /**
     * Read from the FROM_HISTORY extra, which defaults to false.
     */
    boolean fromHistory;

    /**
     * The row with the requested mid must exist, because its fields are read below without a null
     * check.
     */
    BillPaymentRequestDTO payment = null;

    PersianButton trackButton;
    ProgressBar progressBar;

    private void exitApp() {
        this.fromHistory = this.getIntent().getBooleanExtra("FROM_HISTORY",
                false);
        this.trackRow = this.findViewById(R.id.track_row);
        DatabaseHelper helper = null;
        try {
            helper = new DatabaseHelper(SamanakApplication.getInstance()
                    .getApplicationContext());
            // Looks the row up by the mid that BillPaymentNoLoginPinCvv2 set before its insert, or
            // by the record that HistoryBillPaymentNoLogin placed in AppState.
            payment = helper
                    .getBillPaymentDao().queryForId(
                            AppState.billPaymentRequest.getMid());
        } catch (final SQLException e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.close();
            }
        }
        notifyImage = (ImageView) findViewById(R.id.notify_image);
        cardText = (PersianTextView) findViewById(
                R.id.bill_result_card_without_login);
        typeText = (PersianTextView) findViewById(
                R.id.bill_result_type_without_login);
        typeImage = (ImageView) findViewById(
                R.id.bill_result_image_without_login);
        amountText = (PersianTextView) findViewById(
                R.id.bill_result_amount_without_login);
        dateText = (PersianTextView) findViewById(
                R.id.bill_result_date_without_login);
        trackText = (PersianTextView) findViewById(
                R.id.bill_result_track_without_login);
        resultText = (PersianTextView) findViewById(
                R.id.card_bill_result_result_without_login);
        errorText = (PersianTextView) findViewById(
                R.id.bill_result_error_without_login);

        billCodeText = (PersianTextView) findViewById(
                R.id.bill_code_show_billcode);
        billCodeText.setText(payment.getBillId());
        payCodeText = (PersianTextView) findViewById(R.id.bill_code_show_paycode);
        payCodeText.setText(payment.getPayId());

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        trackButton = (PersianButton) findViewById(R.id.bill_without_login_track);
        trackButton.setOnClickListener(this);
        // The track button is made visible only here; in every other case it keeps its layout
        // setting.
        if (this.fromHistory) {
            if (payment.getResponse().equals("0")) {
                trackButton.setVisibility(View.VISIBLE);
            }
        }

        cardText.setText(AppUtils2.formatCardNumber(payment.getAccount()));
        final String billId = payment.getBillId();
        final String payId = payment.getPayId();
        // A ChequeValidator is rebuilt from the stored codes to recover the date value and control
        // digit, the same way BillPaymentNoLogin derived them before the payment.
        final ChequeValidator validator = new ChequeValidator(billId, payId);
        final String strDate = String.valueOf(validator.getDateMillis());
        final String strType = validator.getControlDigit();

        // Codes 1 to 6 map to water, electricity, gas, landline, mobile and municipality, and code
        // 9 maps to traffic fine. Any other code leaves the text and image as the layout sets
        // them.
        switch (Integer.parseInt(strType)) {
            case 1:
                typeText.setText("آب");
                typeImage.setImageResource(R.drawable.bill1);
                break;
            case 2:
                typeText.setText("برق");
                typeImage.setImageResource(R.drawable.bill2);
                break;
            case 3:
                typeText.setText("گاز");
                typeImage.setImageResource(R.drawable.bill3);
                break;
            case 4:
                typeText.setText("تلفن ثابت");
                typeImage.setImageResource(R.drawable.bill4);
                break;
            case 5:
                typeText.setText("تلفن همراه");
                typeImage.setImageResource(R.drawable.bill5);
                break;
            case 6:
                typeText.setText("شهرداري");
                typeImage.setImageResource(R.drawable.bill6);
                break;
            case 9:
                typeText.setText("جريمه رانندگي");
                typeImage.setImageResource(R.drawable.bill9);
                break;
        }
        // The validator's date value is shown as the amount, formatted by
        // formatThousandsSeparator.
        amountText.setText(AppUtils2.formatThousandsSeparator(strDate));
        dateText.setText(payment.getDatetime());
        // The reference number decides the status. For example, "123456" (positive) shows the
        // tracking number with the ok icon. "0" hides the tracking row and shows pending. "-1"
        // hides the row, shows the failed icon, and shows the stored error message if there is
        // one.
        try {
            final long refNo = Long.parseLong(payment.getRefrenceNo());
            if (refNo > 0) {
                trackText.setText(payment.getRefrenceNo());
                notifyImage.setImageResource(R.drawable.ok);
            } else if (refNo == 0) {
                trackRow.setVisibility(View.GONE);
                notifyImage.setImageResource(R.drawable.pending);
            } else {
                trackRow.setVisibility(View.GONE);
                notifyImage.setImageResource(R.drawable.nok);
                if (payment.getErrorMessage() != null) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(payment.getErrorMessage());
                }
            }
        } catch (final Exception e) {
            // Long.parseLong throws for a null or non-numeric value. Only null is shown as
            // pending; a non-numeric value leaves the row and icon as they were. In both cases a
            // stored error message is still shown.
            if (payment.getRefrenceNo() == null) {
                trackRow.setVisibility(View.GONE);
                notifyImage.setImageResource(R.drawable.pending);
            }
            if (payment.getErrorMessage() != null) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(payment.getErrorMessage());
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_code_result_without_login);
    }

    @Override
    public void onBackPressed() {
        this.finish();
        this.finish();

        // Finishes this screen, then brings the existing menu to the front with CLEAR_TOP, which
        // closes the screens above it.
        final Intent intent = new Intent(this, BillNoLoginServices.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the track button is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.bill_without_login_track:
                final TrackRequest request = new TrackRequest();
                // 0x2C is the same byte that BillPaymentNoLoginShow sets on payment requests. The
                // bill id goes into cif and the payment's mid identifies it.
                request.setCommand((byte) 0x7C);
                request.setOriginalCommand((byte) 0x2C);
                request.setCif(payment.getBillId());
                request.setMid(payment.getMid());
                // The button and progress bar are restored only when sendOrQueueRequest fails.
                trackButton.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                if (!AppUtils2.sendOrQueueRequest(this, request.toString(), false, false)) {
                    progressBar.setVisibility(View.INVISIBLE);
                    trackButton.setEnabled(true);
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running exitApp on every resume re-reads the database row each time the screen returns
        // to the foreground.
        exitApp();
    }

    public void onBackClick(View view) {
        // Does the same as the back key.
        this.finish();
        this.finish();

        final Intent intent = new Intent(this, BillNoLoginServices.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

}
