/*
 * Confirms a transfer to a phone-linked account described by the shared AppState.acceptResponse,
 * sends it and saves the record locally. exitApp runs on every onResume and fills the views from
 * that shared object, so the object must be set before this screen resumes. onSendClick copies its
 * fields into a new AcceptRequestDTO with a fresh mid. It then stamps the shared record with that
 * mid, the user, response "0", a command code and the time, and stores it through the
 * accept-response DAO only when sending succeeds.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.AcceptRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class DepositPhoneAcceptFundtransfer extends BaseActivity {

    PersianTextView accountText;
    PersianTextView toAccountText;
    PersianTextView amountText;
    PersianTextView dateText;
    PersianTextView toNameText;
    PersianTextView toPhoneText;
    ProgressBar progressBar;

    private void exitApp() {
        accountText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_deposit);
        toAccountText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_dest);
        toNameText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_name);
        toPhoneText = (PersianTextView) findViewById(R.id.deposit_phone_fund_confirm_dest_phone);
        amountText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_amount);
        dateText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_date);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        accountText.setText(AppState.acceptResponse.getFromAccount());
        toAccountText.setText(AppState.acceptResponse.getToAccount());
        toNameText.setText(AppState.acceptResponse.getToName());
        // The stored phone is shown with a leading "0" added, so 5550102000 becomes 05550102000;
        // the request below sends the value without it.
        toPhoneText.setText("0" + AppState.acceptResponse.getToPhone());
        amountText.setText(AppUtils2.formatThousandsSeparator(AppState.acceptResponse.getAmount()));
        dateText.setText(AppUtils2.currentDateTime());
    }

    public void onBackClick(View view) {
        startActivity(new Intent(DepositPhoneAcceptFundtransfer.this, MainMenu.class));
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
        setContentView(R.layout.deposit_phone_fund_confirm);

    }

    public void onFavoritesClick(View view) {

        // Uses the account as displayed in the view, which exitApp filled from the shared record.
        AppUtils2.addFavoriteAccount(this,
                toAccountText.getText().toString(), 0, AppState.acceptResponse.getToName(), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        exitApp();
    }

    public void onSendClick(final View view) {

        AcceptRequestDTO dto = new AcceptRequestDTO();
        dto.setCommand((byte) 52);
        dto.setAccount(AppState.acceptResponse.getFromAccount());
        dto.setToAccount(AppState.acceptResponse.getToAccount());
        dto.setToPhone(AppState.acceptResponse.getToPhone());
        dto.setAmount(AppState.acceptResponse.getAmount());
        dto.setMid(AppUtils2.timestampForFileName());
        // Unlike the other fields, the name is passed through convertToKeyboardText before it is
        // sent; the name on the shared record stays unconverted.
        dto.setToName(AppUtils2.convertToKeyboardText(AppState.acceptResponse.getToName()));
        AppState.acceptResponse.setUser(AppState.deviceId);
        AppState.acceptResponse.setMid(dto.getMid());
        AppState.acceptResponse.setResponse("0");
        AppState.acceptResponse.setCommand((byte) 53);
        AppState.acceptResponse.setDatetime(AppUtils2.currentDateTime());

        progressBar.setVisibility(View.VISIBLE);
        // Disabling the send button prevents a duplicate tap while the request is pending; a
        // refused send restores the button and hides the progress bar.
        view.setEnabled(false);
        boolean sent = AppUtils2.sendOrQueueRequest(this, dto.toString(), false, false);
        if (!sent) {
            progressBar.setVisibility(View.INVISIBLE);
            view.setEnabled(true);
        } else {
            // A fresh helper serves this one insert and is closed in finally even when create
            // throws; in that case the error is only printed.
            DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            try {
                helper.getAcceptResponseDao()
                        .create(AppState.acceptResponse);
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                helper.close();
            }
        }
    }
}
