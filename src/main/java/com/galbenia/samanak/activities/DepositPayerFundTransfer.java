/*
 * Collects a payer transfer (recipient company, amount and payer id), validates it and hands it to
 * DepositPayerAcceptFundtransfer through AppState.fundTransferPayerRequest instead of sending it.
 * The company list arrives as the "company" string-array extra, and each entry holds an insId and
 * a display name separated by a comma. onSelectClick shows those names in an OptionSheet, and
 * onNextClick uses selectedIndex to pick the entry whose first field becomes the request's insId.
 * Views are bound in onResume, and text watchers are attached only on the first binding.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.ui.widgets.RecipientFormatWatcher;
import com.galbenia.samanak.ui.widgets.UiThreadFormatWatcher;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.InputValidator;
import com.widget.sheet.OptionSheet;

import java.util.ArrayList;

public class DepositPayerFundTransfer extends ThemeAppCompactActivity {

    PersianEditText recipientEdit;
    PersianEditText amountEdit;
    PersianEditText payerEdit;
    PersianTextView numberText;
    ProgressBar progressBar;
    /**
     * Index into companies that onNextClick reads; it starts at 0, so without a change the first
     * entry's insId is used.
     */
    public  int selectedIndex;
    private ArrayList<String> companies;
    private String[] companyParts;

    boolean firstRun = true;


   private void setupViews() {
        // onResume can run many times, and adding watchers only when the fields were never bound
        // keeps them from stacking up and formatting the same edit twice.
        boolean firstBind = recipientEdit == null;
        recipientEdit = (PersianEditText) findViewById(R.id.recipient_edittext_1);
        if (firstBind) {
            recipientEdit.addTextChangedListener(new RecipientFormatWatcher(recipientEdit, this));
        }
        amountEdit = (PersianEditText) findViewById(R.id.deposit_fund_amount_edit);
       payerEdit = (PersianEditText) findViewById(R.id.deposit_fund_payer_edit);
        if (firstBind) {
            amountEdit.addTextChangedListener(new UiThreadFormatWatcher(amountEdit, this));
        }
        numberText = (PersianTextView) findViewById(R.id.deposit_fund_number);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        numberText.setText(AppState.mobileNumber);
    }

   /**
    * Builds the button titles from the second comma field of each entry. For example, ["7,Water",
    * "9,Gas"] gives "Water,Gas,", which is trimmed to "Water,Gas" and split back into two titles.
    * The loop and trim expect at least one entry.
    */
   public void exitApp() {

       String message="";
        for (String company : companies)
        {
            companyParts=company.split(",");
            message=message + companyParts[1] + ",";

        }
        message=message.substring(0,message.length() - 1);

       setTheme(R.style.ActionSheetStyleiOS7);

       OptionSheet.createBuilder(this, getSupportFragmentManager())
               .setCancelButtonTitle("لغو")
               .setOtherButtonTitles(message.split(","))
               .setCancelableOnTouchOutside(true)
               .setListener(new PayerFundTransferListener(this))


               .show();
    }

    public void onBackClick(View view) {
        Intent intent = new Intent(this, MainMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The time-based theme is set before super.onCreate because the platform applies a theme
        // to an activity's views only if it is set before they are created.
        setTheme(SamanakApplication.getInstance().getThemeForTime());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_phone_fund_payer);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            companies =b.getStringArrayList("company");
        }

    }

    /**
     * Checks run in order and stop at the first failure: empty company, empty amount, empty payer
     * id, then an amount that InputValidator rejects.
     */
    public void onNextClick(View view) {
        if (recipientEdit.getText().toString().equals(""))
        {
            new MessageDialog(this, this.getString(R.string.badCompany)).show();}
        else if (amountEdit.getText().toString().length() < 1) {
            new MessageDialog(this, this.getString(R.string.badAmount)).show();
        }
        else if (payerEdit.getText().toString().length() < 1) {
            new MessageDialog(this, this.getString(R.string.badPayer)).show();
        }

           else if (!InputValidator.isValidAmount(amountEdit.getText().toString())) {
            new MessageDialog(this, this.getString(R.string.badAmount)).show();
        } else {
            View focusView = getCurrentFocus();
            if (focusView != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
            FundTransferPayerRequestDTO dto = new FundTransferPayerRequestDTO();
            dto.setCommand((byte) 72);
            dto.setAccount(AppState.mobileNumber);
            dto.setCompany(recipientEdit.getText().toString());
           // The insId is the first comma field of the selected entry, so "7,Water" gives "7".
           dto.setInsId(companies.get(selectedIndex).split(",")[0]);
            // Commas are stripped, so "1,250,000" is stored as "1250000".
            dto.setAmount(amountEdit.getText().toString().replaceAll(",", ""));
            dto.setUser(AppState.deviceId);
            dto.setPayerId((payerEdit.getText().toString()));
            // The confirmation screen reads this shared field in its onResume, so it must be set
            // before that screen starts; this screen then finishes.
            AppState.fundTransferPayerRequest = dto;
            startActivity(new Intent(DepositPayerFundTransfer.this, DepositPayerAcceptFundtransfer.class));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupViews();
    }

    public void onSelectClick(View view) {
        exitApp();
    }

}
