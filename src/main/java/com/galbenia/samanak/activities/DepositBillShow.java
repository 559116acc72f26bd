/*
 * Shows a bill before payment from the type, amount and codes passed as intent extras, and sends
 * the payment when the user confirms. showBill runs on each onResume and reads every extra, so
 * getIntent().getExtras() must be non-null. onSendClick builds a BillPaymentRequestDTO with
 * command 64, stores it in AppState.billPaymentRequest, and saves it to the bill payment table
 * only after sendOrQueueRequest accepts it.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class DepositBillShow extends BaseActivity {

    PersianTextView depositText;
    PersianTextView amountText;
    PersianTextView typeText;
    PersianTextView billCodeText;
    PersianTextView payCodeText;
    ImageView typeImage;
    ProgressBar progressBar;
    private int type;
    private String amount;
    private String billCode;
    private String payCode;
    private String pin;

    private void showBill() {
        // The keys must match what the launching screen put; getInt returns 0 when "type" is
        // missing, which falls to default in the switch below.
        type = getIntent().getExtras().getInt("type");
        amount = getIntent().getExtras().getString("amount");
        billCode = getIntent().getExtras().getString("billCode");
        payCode = getIntent().getExtras().getString("payCode");
        pin = getIntent().getExtras().getString("card");

        depositText = (PersianTextView) findViewById(R.id.bill_code_show_deposit);
        amountText = (PersianTextView) findViewById(R.id.bill_code_show_amount);
        typeText = (PersianTextView) findViewById(R.id.bill_code_show_type);
        typeImage = (ImageView) findViewById(R.id.bill_code_show_image);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);

        billCodeText = (PersianTextView) findViewById(R.id.bill_code_show_billcode);
        billCodeText.setText(billCode);

        payCodeText = (PersianTextView) findViewById(R.id.bill_code_show_paycode);
        payCodeText.setText(payCode);

        // The same AppState.mobileNumber is sent as the account in onSendClick.
        depositText.setText(AppState.mobileNumber);
        // The amount is the "amount" extra as given, formatted with thousands separators.
        amountText.setText(AppUtils2.formatThousandsSeparator(amount));

        // Codes 1 to 6 and 9 each set a label and the drawable with the same number; any other
        // value leaves both views unchanged.
        switch (type) {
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
    }

    /**
     * Finishes before starting MainMenu, so this screen leaves the back stack.
     */
    public void onBackClick(View v) {
        this.finish();
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
    }

    /**
     * Unlike onBackClick, this neither finishes the activity nor sets flags; MainMenu is started
     * on top of it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bill_code_show_deposit);
    }

    @Override
    protected void onResume() {
        super.onResume();

        showBill();

    }

    /**
     * Command 64 request for the bill and pay codes shown, charged to AppState.mobileNumber.
     */
    public void onSendClick(View view) {
        BillPaymentRequestDTO billRequest = new BillPaymentRequestDTO();
        billRequest.setCommand((byte) 64);
        billRequest.setAccount(AppState.mobileNumber);
        billRequest.setBillId(billCode);
        billRequest.setPayId(payCode);
        AppState.billPaymentRequest = billRequest;
        // billRequest and AppState.billPaymentRequest are the same object. These fields are
        // therefore set before the toString() sent below.
        AppState.billPaymentRequest.setMid(AppUtils2.timestampForFileName());
        AppState.billPaymentRequest.setDatetime(AppUtils2.currentDateTime());
        AppState.billPaymentRequest.setUser(AppState.deviceId);
        AppState.billPaymentRequest.setDepositService(true);
        // The tapped view is disabled and the progress bar shown while the request is handed off;
        // both are restored only when sendOrQueueRequest returns false.
        progressBar.setVisibility(View.VISIBLE);
        view.setEnabled(false);
        if (!AppUtils2.sendOrQueueRequest(this, billRequest
                .toString(), false, false)) {
            progressBar.setVisibility(View.INVISIBLE);
            view.setEnabled(true);
        } else {
            // The row is written only after a true return, so a refused request leaves nothing in
            // the database; the saved object is keyed by the mid set above.
            DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance()
                    .getApplicationContext());
            try {
                databaseHelper.getBillPaymentDao()
                        .create(AppState.billPaymentRequest);
            } catch (SQLException e) {
                // A failed insert is only printed; the request has already been sent or queued by
                // then.
                e.printStackTrace();
            } finally {
                databaseHelper.close();
            }
        }

    }

}
