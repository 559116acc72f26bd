/*
 * Fills the spinner once in onCreate, validates the typed number on Next, and on success replaces
 * AppState.depositChargeRequest before starting the next screen; an invalid number only shows a
 * dialog.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.DepositChargeRequestDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

import java.util.Arrays;
import java.util.List;

/**
 * First step of a mobile charge. It collects the number and amount, builds the request in
 * AppState.depositChargeRequest, and hands it to DepositChargeAccept for display and sending.
 */
public class DepositCharge extends BaseActivity {

    Spinner spinner;
    PersianEditText mobileEdit;
    PersianTextView depositText;
    List<String> chargeOptions;

    private void setupViews() {
        spinner = (Spinner) findViewById(R.id.spinner1);
        mobileEdit = (PersianEditText) findViewById(R.id.topup_mobile_number);
        depositText = (PersianTextView) findViewById(R.id.topup_mobile_deposit);
        depositText.setText(AppState.mobileNumber);
        // The spinner rows come from the charge_array resource through ChargeTypeAdapter, with
        // charge_list_item used for both the closed and the drop-down views.
        chargeOptions = Arrays.asList(getResources().getStringArray(
                R.array.charge_array));
        ChargeTypeAdapter adapter = new ChargeTypeAdapter(this, this,
                R.layout.charge_list_item, R.id.charge_list_item_type,
                chargeOptions);
        adapter.setDropDownViewResource(R.layout.charge_list_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Both back handlers do the same: finish and return to MainMenu with CLEAR_TOP.
     */
    public void onBackClick(View v) {
        this.finish();
        Intent intent = new Intent(DepositCharge.this, MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        this.finish();
        Intent intent = new Intent(DepositCharge.this, MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topup_mobile);
        setupViews();
    }

    public void onNextClick(View v) {
        if (InputValidator.isValidMobileNumber(mobileEdit.getText().toString())) {
            // The keyboard is only hidden when some view has focus, since hideSoftInputFromWindow
            // needs that view's window token.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            DepositChargeRequestDTO chargeRequest = new DepositChargeRequestDTO();
            chargeRequest.setCommand((byte) 38);
            chargeRequest.setMobileNo(mobileEdit.getText().toString());
            // The amount comes from the tag of the selected spinner row, not its text; commas are
            // stripped, so a tag of "10,000" is stored as "10000".
            String amount = (String) spinner.getSelectedView().getTag();
            amount = amount.replace(",", "");
            chargeRequest.setAmount(amount);
            chargeRequest.setAccount(AppState.mobileNumber);
            // Each Next tap builds a fresh request with a new mid, replacing any earlier one in
            // AppState.
            chargeRequest.setMid(AppUtils2.timestampForFileName());
            // Response starts as "0" and the user is AppState.deviceId; the datetime and operator
            // code are added later by DepositChargeAccept.onSendClick.
            chargeRequest.setResponse("0");
            chargeRequest.setUser(AppState.deviceId);
            AppState.depositChargeRequest = chargeRequest;
            Intent intent = new Intent(this, DepositChargeAccept.class);
            startActivity(intent);
        } else {
            // No request is built when validation fails, so AppState keeps any earlier one.
            new MessageDialog(this, getString(R.string.mobile_format)).show();
        }
    }

}
