/*
 * Fills the confirmation layout from AppState.depositChargeRequest on each resume, picks the
 * operator from the mobile number prefix, and adds tax and total rows when the radio button for
 * operator code 0 ends up checked. The operator is kept in the static operatorCode, which
 * onSendClick writes into the request as a string along with the send time. The radio buttons and
 * their RadioGroup listener are set up in onCreate, before showDetails runs, because showDetails
 * checks buttons through setChecked.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

/**
 * Shows the pending charge held in AppState.depositChargeRequest, which must be set before launch,
 * and sends it from onSendClick.
 */
public class DepositChargeAccept extends BaseActivity {

    ProgressBar progressBar;
    PersianTextView depositText;
    PersianTextView amountText;
    PersianTextView taxText;
    PersianTextView totalText;
    PersianTextView mobileText;
    PersianTextView typeText;
    RelativeLayout taxRow;
    RelativeLayout totalRow;
    RadioButton irancellButton;
    RadioButton taliyaButton;
    RadioButton mciButton;
    RadioButton rightelButton;
    /**
     * Static, so one value is shared by all instances and outlives this activity; when no prefix
     * rule matches, showDetails leaves it at whatever it held before.
     */
    public static byte operatorCode = 0;

    private void showDetails() {
        depositText = (PersianTextView) findViewById(R.id.topup_show_deposit);
        amountText = (PersianTextView) findViewById(R.id.topup_show_amount);
        taxText = (PersianTextView) findViewById(R.id.topup_tax_amount);
        totalText = (PersianTextView) findViewById(R.id.topup_total_amount);
        mobileText = (PersianTextView) findViewById(R.id.topup_show_mobile);
        typeText = (PersianTextView) findViewById(R.id.topup_show_type);
        taxRow = (RelativeLayout) findViewById(R.id.topup_show_tax);
        totalRow = (RelativeLayout) findViewById(R.id.topup_show_total);
        depositText.setText(AppState.depositChargeRequest.getAccount());
        amountText.setText(AppUtils2.formatThousandsSeparator(AppState.depositChargeRequest.getAmount()));
        mobileText.setText(AppState.depositChargeRequest.getMobileNo());
        int type;

        // Detect the operator from the mobile number prefix
        if (AppState.depositChargeRequest.getMobileNo().matches(
                "^091.*$")
                || AppState.depositChargeRequest.getMobileNo().startsWith("099")) {
            type = R.string.hamrah;
            // setChecked inside the RadioGroup unchecks the other buttons and fires the group's
            // change listener registered in onCreate.
            mciButton.setChecked(true);
            operatorCode = 1;
        } else if (AppState.depositChargeRequest.getMobileNo().startsWith("0932")) {
            type = R.string.taliya;
            taliyaButton.setChecked(true);
            operatorCode = 3;
        } else if (AppState.depositChargeRequest.getMobileNo().matches(
                "^093[035-9].*$")
                || AppState.depositChargeRequest.getMobileNo().startsWith("0901")
                || AppState.depositChargeRequest.getMobileNo().startsWith("0903")) {
            type = R.string.irancel;
            irancellButton.setChecked(true);
            operatorCode = 0;
        } else if (AppState.depositChargeRequest.getMobileNo().matches(
                "^092[012].*$")) {
            type = R.string.rightel;
            rightelButton.setChecked(true);
            operatorCode = 2;
        } else {
            // An unknown prefix checks no button here, so the radio state and operatorCode stay as
            // they were.
            type = R.string.unknown;
        }

        // Irancell charges carry a 9% tax on top of the amount
        if (irancellButton.isChecked()) {
            // Worked example: amount "10000" gives tax (int)(0.09 × 10000) = 900 and a total of
            // 10900; the cast drops the fraction, so "1050" gives a tax of 94.
            int tax = (int) (0.09 * Integer.parseInt(AppState.depositChargeRequest
                    .getAmount()));
            int amount = Integer.parseInt(AppState.depositChargeRequest.getAmount())
                    + tax;
            taxText.setText(AppUtils2.formatThousandsSeparator(String.valueOf(tax)));
            totalText.setText(AppUtils2.formatThousandsSeparator(String.valueOf(amount)));
            taxRow.setVisibility(View.VISIBLE);
            totalRow.setVisibility(View.VISIBLE);
        }
        typeText.setText(getString(type));
        // The progress bar is looked up here, so onSendClick relies on showDetails having run.
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns to DepositCharge with CLEAR_TOP; onBackPressed starts it without the flag and
     * without finishing.
     */
    public void onBackClick(View v) {
        this.finish();
        Intent intent = new Intent(DepositChargeAccept.this,
                DepositCharge.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, DepositCharge.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topup_show);
        irancellButton = (RadioButton) findViewById(R.id.irancell);
        rightelButton = (RadioButton) findViewById(R.id.rightel);
        taliyaButton = (RadioButton) findViewById(R.id.taliya);
        mciButton = (RadioButton) findViewById(R.id.mci);
        RadioGroup operators = (RadioGroup) findViewById(R.id.operators_group);
        operators
                .setOnCheckedChangeListener(new ChargeOperatorChangeListener(
                        this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDetails();
    }

    public void onSendClick(View v) {

        // Both values are set at send time, just before toString, so whatever operatorCode holds
        // at the tap is sent, e.g. 2 becomes "2".
        AppState.depositChargeRequest.setDatetime(AppUtils2.currentDateTime());
        AppState.depositChargeRequest.setOperatorCode(String.valueOf(operatorCode));

        progressBar.setVisibility(View.VISIBLE);
        v.setEnabled(false);
        // The charge row is created only after sendOrQueueRequest returns true; on false the
        // button and progress bar are restored and nothing is stored.
        if (!AppUtils2.sendOrQueueRequest(this, AppState.depositChargeRequest
                .toString(), false, false)) {
            progressBar.setVisibility(View.INVISIBLE);
            v.setEnabled(true);
        } else {
            DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance()
                    .getApplicationContext());
            try {
                helper.getDepositChargeDao()
                        .create(AppState.depositChargeRequest);
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                helper.close();
            }
        }

    }

}
