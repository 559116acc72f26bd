/*
 * Collects a recipient phone number and an amount and sends a phone-to-phone transfer request
 * straight away, with no confirmation screen of its own. The recipient can be typed or picked from
 * the contacts app. onSelectClick starts the picker with request code 100, and onActivityResult
 * turns the chosen contact's first number into an eleven-digit string starting with 0. An
 * inherited session flag guards the screen: onPause finishes the activity unless the flag is set.
 * The picker and back navigation set the flag before leaving, and onActivityResult clears it
 * afterwards.
 */
package com.galbenia.samanak.activities;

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
import com.galbenia.samanak.dto.FundTransferRequestDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.ui.widgets.RecipientFormatWatcher;
import com.galbenia.samanak.ui.widgets.UiThreadFormatWatcher;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

public class DepositPhoneFundTransfer extends BaseActivity {

    PersianEditText recipientEdit;
    PersianEditText amountEdit;
    PersianTextView numberText;
    ProgressBar progressBar;

    private void exitApp() {
        // onResume calls this every time the screen returns, so watchers are attached only on the
        // first binding to keep duplicates from stacking up.
        boolean firstBind = recipientEdit == null;
        recipientEdit = (PersianEditText) findViewById(R.id.recipient_edittext_1);
        if (firstBind) {
            recipientEdit.addTextChangedListener(new RecipientFormatWatcher(recipientEdit, this));
        }
        amountEdit = (PersianEditText) findViewById(R.id.deposit_fund_amount_edit);
        if (firstBind) {
            amountEdit.addTextChangedListener(new UiThreadFormatWatcher(amountEdit, this));
        }
        numberText = (PersianTextView) findViewById(R.id.deposit_fund_number);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        numberText.setText(AppState.mobileNumber);
    }

    private String getRecipientNumber() {
        // Besides returning the field text, it stores that text in AppState.pendingRequestId as a
        // side effect, once for each onNextClick that passes validation.
        AppState.pendingRequestId = recipientEdit.getText().toString();
        return recipientEdit.getText().toString();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            // Matches the request code that onSelectClick passes to startActivityForResult.
            case (100):
                if (resultCode == Activity.RESULT_OK) {
                    Cursor c = null;
                    Cursor phones = null;
                    try {

                        Uri contactData = data.getData();
                        c = getContentResolver().query(contactData, null, null, null, null);
                        String id = "";
                        String phone = "";
                        String name = "";
                        if (c.moveToFirst()) {
                            id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                            String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                            if (hasPhone.equalsIgnoreCase("1")) {
                                phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                                // Only the first phone row of the contact is used, so for a
                                // contact with several numbers the result depends on which one the
                                // provider returns first.
                                phones.moveToFirst();
                                phone = phones.getString(phones.getColumnIndex("data1"));
                                // Strips every non-digit: "+1 (555) 010-2000" becomes
                                // "15550102000", whose last ten digits "5550102000" are then
                                // prefixed with 0 to give "05550102000".
                                phone = phone.replaceAll("[^\\d]", "");
                                name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            }
                        }
                        // Keeps the last ten digits; too short a number ends in the error dialog
                        recipientEdit.setText("0" + phone.substring(phone.length() - 10));

                    } catch (Exception e) {
                        MessageDialog dialog = new MessageDialog(this, this.getString(R.string.badContact));
                        dialog.show();
                    } finally {
                        if (phones != null) {
                            phones.close();
                        }
                        if (c != null) {
                            c.close();
                        }
                    }
                }
        }
        // Cleared after every result, including cancelled picks and other request codes, so the
        // next pause finishes the screen again.
        setSessionChecked(false);
    }

    public void onBackClick(View view) {
        // Set before finish so that onPause, which runs as this activity leaves, does not call
        // finish again.
        setSessionChecked(true);
        finish();
        Intent intent = new Intent(this, MainMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DepositPhoneFundTransfer.this.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        setSessionChecked(true);
        finish();
        Intent intent = new Intent(this, MainMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DepositPhoneFundTransfer.this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_phone_fund_amount);

    }


    public void onNextClick(View view) {
        // Eleven characters is the minimum accepted, and longer input is not rejected here. The
        // checks stop at the first failure.
        if (recipientEdit.getText().toString().length() < 11) {
            new MessageDialog(this, this.getString(R.string.badPhoneNumber)).show();
        } else if (amountEdit.getText().toString().length() < 1) {
            new MessageDialog(this, this.getString(R.string.badAmount)).show();
        } else if (!InputValidator.isValidAmount(amountEdit.getText().toString())) {
            new MessageDialog(this, this.getString(R.string.badAmount)).show();
        } else {
            View focusView = getCurrentFocus();
            if (focusView != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
            FundTransferRequestDTO dto = new FundTransferRequestDTO();
            dto.setCommand((byte) 50);
            dto.setAccount(AppState.mobileNumber);
            dto.setToAccount(getRecipientNumber());
            // The amount comes from getClearText instead of the raw text, whereas the payer screen
            // strips commas itself.
            dto.setAmount(amountEdit.getClearText().toString());
            progressBar.setVisibility(View.VISIBLE);
            // The next button stays disabled while the request is pending; it and the progress bar
            // are restored only when sending is refused.
            view.setEnabled(false);
            boolean sent = AppUtils2.sendOrQueueRequest(this, dto.toString(), false, false);
            if (!sent) {
                progressBar.setVisibility(View.INVISIBLE);
                view.setEnabled(true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen without the flag set closes it, so coming back needs a fresh start of
        // this activity.
        if (!getSessionChecked()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        exitApp();
    }

    public void onSelectClick(View view) {
        // Set before launching so that the pause caused by the contacts picker does not finish
        // this screen.
        setSessionChecked(true);
        Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        pickContact.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(pickContact, 100);
    }
}
