/*
 * Collects the recipient mobile number and the amount for a cardless ATM withdrawal, validates
 * them, and builds the CardlessRequestDTO that DepositAcceptCardless then confirms and sends. The
 * recipient can be typed in or picked from the device contacts through onSelectClick and
 * onActivityResult. Views and format watchers are set up in onResume, and the balance comes from
 * AppState.lastResponseText. A session flag works together with onPause: the screen finishes
 * itself when paused unless the flag was set just before by a deliberate navigation, such as the
 * contact picker or back.
 */
package com.galbenia.samanak.activities.cardless;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.BaseActivity;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.dto.CardlessRequestDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.ui.widgets.RecipientFormatWatcher;
import com.galbenia.samanak.ui.widgets.UiThreadFormatWatcher;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

public class DepositCardless extends BaseActivity {
    PersianEditText recipientEdit;

    PersianEditText amountEdit;

    PersianTextView depositNumberText;

    PersianTextView balanceText;

    PersianTextView helpText;

    PersianTextView errorText;

    ProgressBar progressBar;

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Handles only request code 100, the contact picker started by onSelectClick; other codes
        // just reset the session flag below.
        switch (reqCode) {
            case (100):
                if (resultCode == Activity.RESULT_OK) {

                    String contactNumber = "";
                    try {
                        Uri contactData = data.getData();
                        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                        // Only the first contact row is read, and only if it reports a phone
                        // number; its first phone entry is used.
                        if (cursor.moveToFirst()) {
                            String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                            String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                            if (hasPhone.equalsIgnoreCase("1")) {
                                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                                phones.moveToFirst();
                                contactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                phones.close();
                                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                            }
                        }
                        cursor.close();
                        // Keeps digits only, takes the last ten and prefixes 0: "+1 (555)
                        // 123-4567" becomes "15551234567", then "5551234567", then "05551234567".
                        // A contact without a phone leaves contactNumber empty, and any count
                        // under ten digits makes substring throw, which lands in the catch and
                        // shows the bad-contact dialog.
                        contactNumber = contactNumber.replaceAll("[^\\d]", "");
                        recipientEdit.setText("0" + contactNumber.substring(contactNumber.length() - 10));
                    } catch (Exception e) {
                        MessageDialog confirmDialog = new MessageDialog(DepositCardless.this, getString(R.string.badContact));
                        confirmDialog.show();
                    }
                }
        }
        // Clears the flag that onSelectClick set, so later pauses finish this screen again.
        setSessionChecked(false);
    }


    /**
     * The flag is set first so the pause caused by leaving does not also call finish. CLEAR_TOP
     * brings back an existing main menu instead of stacking a new one.
     */
    public void onBackClick(View view) {
        setSessionChecked(true);
        finish();
        Intent intent = new Intent(this, MainMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        setSessionChecked(true);
        Intent intent = new Intent(this, MainMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_cardless_amount);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own dialog: a recipient
     * shorter than 11 characters, then an empty amount, then the range, then InputValidator.
     */
    public void onNextClick(View view) {
        if (recipientEdit.getText().toString().length() < 11) {
            MessageDialog confirmDialog = new MessageDialog(this, getString(R.string.badPhoneNumber));
            confirmDialog.show();
        } else if (amountEdit.getText().toString().length() < 1) {
            MessageDialog confirmDialog = new MessageDialog(this, getString(R.string.badAmount));
            confirmDialog.show();
        } else if (amountEdit.getText().toString().replaceAll(",", "").length() > 9 ||
                Integer.parseInt(amountEdit.getText().toString().replaceAll(",", "")) % 100000 != 0 ||
                Integer.parseInt(amountEdit.getText().toString().replaceAll(",", "")) < 100000 ||
                Integer.parseInt(amountEdit.getText().toString().replaceAll(",", "")) > 2000000) {
            // Reached when the comma-free amount has more than 9 digits, is not a multiple of
            // 100000, or lies outside 100000 to 2000000. The length test comes first, so parseInt
            // never gets a number too large for an int. Example: "1,500,000" gives 1500000 and
            // passes, while "150,000" gives 150000, leaves a remainder of 50000 and is rejected
            // here.
            MessageDialog confirmDialog = new MessageDialog(this, getString(R.string.invalidRangeAmount));
            confirmDialog.show();
        } else if (!InputValidator.isValidAmount(amountEdit.getText().toString())) {
            MessageDialog confirmDialog = new MessageDialog(this, getString(R.string.badAmount));
            confirmDialog.show();
        } else {
            // Long parsing is used for the comparison with the balance. When the amount is above
            // the balance, the first tap only shows a red warning and returns. A second tap with
            // the warning still visible hides it and goes on, so the user must tap again to place
            // an order larger than the balance.
            if (Long.parseLong(amountEdit.getText().toString().replaceAll(",", "")) > Long.parseLong(balanceText.getText().toString().replaceAll(",", ""))) {
                if (errorText.getVisibility() == View.GONE) {
                    errorText.setText("موجودی شما کافی نیست چنانچه حواله برداشت از خودپرداز را ثبت نمایید می بایستی تا قبل از برداشت وجه مبلغ مورد نظرتان را تامین نمایید.");
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setTextColor(getResources().getColor(R.color.red_500));
                    return;
                } else {
                    errorText.setVisibility(View.GONE);
                }
            }

            // Hides the keyboard before leaving, but only when some view holds focus.
            View currentFocus = this.getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }

            CardlessRequestDTO request = new CardlessRequestDTO();
            // Command 72 (0x48) is the same value that the track request in DepositCardlessResult
            // sends as its original command.
            request.setCommand((byte) 72);
            request.setAccount(AppState.mobileNumber);
            request.setToPhone(recipientEdit.getText().toString());
            request.setAmount(amountEdit.getText().toString().replaceAll(",", ""));
            // The mid comes from a timestamp and later serves as the database id that
            // DepositCardlessResult queries by. Response "0" is the state that the history list
            // shows with the pending icon.
            request.setMid(AppUtils2.timestampForFileName());
            request.setUser(AppState.deviceId);
            request.setResponse("0");
            request.setDatetime(AppUtils2.currentDateTime());
            // The request reaches the confirmation screen through shared AppState, not through the
            // intent, and this screen is finished once that screen starts.
            AppState.cardlessRequest = request;

            Intent intent = new Intent(this, DepositAcceptCardless.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Any pause not preceded by setSessionChecked(true) closes this screen.
        if (!getSessionChecked()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    /**
     * Runs on every resume, so it finds the views again and refreshes the help text, account and
     * balance each time.
     */
    private void initViews() {
        AppState.dialogShowing = false;
        recipientEdit = (PersianEditText) findViewById(R.id.recipient_edittext_1);
        helpText = (PersianTextView) findViewById(R.id.txtHelp);
        errorText = (PersianTextView) findViewById(R.id.error_txt);

        String str = "برای برداشت وجه از خودپرداز :" + "\n";
        str += "\n";
        str += "1) رمز حواله برای شماره موبایل مقصد ";
        str += "\n";
        str += "   پیامک می شود.";
        str += "\n";
        str += "\n";
        str += "2) کد حواله را از روی رسید تراکنش  به خاطر ";
        str += "\n";
        str += "   بسپارید و یا با فرد مورد نظرتان ";
        str += "\n";
        str += "   به اشتراک بگذارید.";
        helpText.setText(str);
        helpText.setTextColor(getResources().getColor(R.color.mdtp_transparent_black));

        // amountEdit is null only on the first resume, so both text watchers are attached once.
        // Attaching them on every resume would stack duplicate watchers on the same fields.
        if (amountEdit == null) {
            recipientEdit.addTextChangedListener(new RecipientFormatWatcher(recipientEdit, this));

            amountEdit = (PersianEditText) findViewById(R.id.deposit_fund_amount_edit);
            amountEdit.addTextChangedListener(new UiThreadFormatWatcher(amountEdit, this));
        }


        depositNumberText = (PersianTextView) findViewById(R.id.deposit_cardless_deposit_number);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);


        progressBar.setVisibility(ProgressBar.INVISIBLE);

        depositNumberText.setText(AppState.mobileNumber);

        balanceText = (PersianTextView) findViewById(R.id.deposit_fund_balance);

        // onNextClick also parses this displayed balance, after removing commas, to compare it
        // with the amount.
        balanceText.setText(AppUtils2.formatThousandsSeparator(AppState.lastResponseText));
    }


    /**
     * Sets the session flag so the pause caused by opening the contact picker keeps this screen
     * alive; onActivityResult clears the flag again.
     */
    public void onSelectClick(View view) {
        setSessionChecked(true);
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 100);
    }

}
