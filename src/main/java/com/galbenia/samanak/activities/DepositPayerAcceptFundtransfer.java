/*
 * Shows the payer transfer held in AppState.fundTransferPayerRequest for confirmation and, when
 * the user sends it, submits it and stores it locally. The record must already be in AppState
 * before this screen resumes, because exitApp reads it on every onResume. onSendClick sends a
 * separate DTO copied from that record. It then stamps the AppState record with the same mid, a
 * response of "0" and the send time, and saves it only when the send call reports success. The
 * saved mid is the key DepositPayerFundTransferResult later uses to load the row.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class DepositPayerAcceptFundtransfer extends BaseActivity {


    PersianTextView accountText;
    PersianTextView amountText;
    PersianTextView dateText;
    PersianTextView payerIdText;
    PersianTextView companyText;
    ProgressBar progressBar;

    /**
     * Runs from onResume, so views are looked up again and refilled each time the screen returns.
     * The amount is shown with thousands separators, and the date is the current time rather than
     * a stored one.
     */
    private void exitApp() {
        accountText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_deposit);
        companyText = (PersianTextView) findViewById(R.id.deposit_phone_fund_confirm_dest_company);
        payerIdText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_dest);
        amountText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_amount);
        dateText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_date);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        accountText.setText(AppState.fundTransferPayerRequest.getAccount());
        companyText.setText(AppState.fundTransferPayerRequest.getCompany());
        payerIdText.setText(AppState.fundTransferPayerRequest.getPayerId());
        amountText.setText(AppUtils2.formatThousandsSeparator(AppState.fundTransferPayerRequest.getAmount()));
        dateText.setText(AppUtils2.currentDateTime());
    }

    public void onBackClick(View view) {
        startActivity(new Intent(DepositPayerAcceptFundtransfer.this, MainMenu.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainMenu.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_phone_fund_payer_confirm);

    }

    @Override
    protected void onResume() {
        super.onResume();
        exitApp();
    }

    public void onSendClick(final View view) {

        FundTransferPayerRequestDTO dto = new FundTransferPayerRequestDTO();
        // The wire request gets its own command code, while the stored record below is given a
        // different one, so the two objects are not interchangeable.
        dto.setCommand((byte) 86);
        dto.setAccount(AppState.fundTransferPayerRequest.getAccount());
        dto.setCompany(AppState.fundTransferPayerRequest.getCompany());
        dto.setAmount(AppState.fundTransferPayerRequest.getAmount());
        dto.setPayerId(AppState.fundTransferPayerRequest.getPayerId());
        dto.setInsId(AppState.fundTransferPayerRequest.getInsId());
        dto.setMid(AppUtils2.timestampForFileName());
        dto.setName(AppUtils2.convertToKeyboardText(""));
        // These fields change the shared AppState record even when sending is refused; a later tap
        // replaces the mid and time with new values.
        AppState.fundTransferPayerRequest.setUser(AppState.deviceId);
        AppState.fundTransferPayerRequest.setMid(dto.getMid());
        AppState.fundTransferPayerRequest.setResponse("0");
        AppState.fundTransferPayerRequest.setCommand((byte) 53);
        AppState.fundTransferPayerRequest.setDatetime(AppUtils2.currentDateTime());

        progressBar.setVisibility(View.VISIBLE);
        // Disabling the button while the request is in flight keeps a second tap from sending a
        // duplicate; both the button and the progress bar are restored when sending is refused.
        view.setEnabled(false);
        boolean sent = AppUtils2.sendOrQueueRequest(this, dto.toString(), false, false);
        if (!sent) {
            progressBar.setVisibility(View.INVISIBLE);
            view.setEnabled(true);
        } else {
            // A new helper is opened for this single insert and closed in finally whether or not
            // the insert throws; a failed insert is only printed.
            DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            try {
                helper.getFundTransferPayerDao()
                        .create(AppState.fundTransferPayerRequest);
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                helper.close();
            }
        }
    }
}
