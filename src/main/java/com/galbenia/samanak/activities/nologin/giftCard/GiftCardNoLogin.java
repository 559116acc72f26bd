/*
 * First gift card screen. It collects the gift card number, mobile number, national code and
 * amount, and checks them in order. On success it builds a new GiftCardRequestDTO (command 94,
 * type 0) and stores it in AppState.giftCardRequest. It then opens OtpGiftCardActivity with the
 * mobile number as the "mobilenumber" extra and finishes. The later OTP, show and PIN screens read
 * and extend that shared request object.
 */
package com.galbenia.samanak.activities.nologin.giftCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.activities.nologin.bill.BillNoLoginServices;
import com.galbenia.samanak.dto.GiftCardRequestDTO;
import com.galbenia.samanak.ui.widgets.DigitOnlyTextWatcher;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.UiThreadFormatWatcher;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

public class GiftCardNoLogin extends ThemeActivity {

    PersianEditText cardNumberEdit, mobileEdit, nationalCodeEdit, amountEdit;
    ProgressBar progressBar;

    private void initViews() {

        cardNumberEdit = (PersianEditText) findViewById(R.id.card_number_without_login_edit);
        cardNumberEdit.addTextChangedListener(new DigitOnlyTextWatcher(cardNumberEdit));
        mobileEdit = (PersianEditText) findViewById(R.id.mobile_code_without_login_edit);
        nationalCodeEdit = (PersianEditText) findViewById(R.id.melli_code_without_login_edit);
        amountEdit = (PersianEditText) findViewById(R.id.amount_code_without_login_edit);
        // The amount field's text is later read with commas removed, both in isGiftAmountInRange
        // and when the amount is stored.
        amountEdit.addTextChangedListener(new UiThreadFormatWatcher(amountEdit, this));
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Sets the session flag so that onPause, which runs as this screen leaves, does not take
        // its finish-if-unchecked path.
        setSessionChecked(true);
        finish();
        Intent intent = new Intent(GiftCardNoLogin.this, BillNoLoginServices.class);
        // If BillNoLoginServices is already in the task, CLEAR_TOP removes the activities above it
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.giftcard_code_without_login);
        initViews();
    }

    public void onNextWithoutLoginClick(View view) {
        // The checks run in order, and only the first failing field is reported in a dialog.
        if (!InputValidator.isValidCardNumber(cardNumberEdit.getText().toString())) {
            new MessageDialog(this, getString(R.string.badCardNumber)).show();

        } else if ((mobileEdit.getText().toString().length() < 1) || (!mobileEdit.getText().toString().startsWith("09"))) {
            new MessageDialog(this, getString(R.string.invalid_mobile_code)).show();
        } else if (nationalCodeEdit.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.invalid_melli_code)).show();
        } else if (!isGiftAmountInRange(amountEdit.getText().toString())) {
            new MessageDialog(this, getString(R.string.invalidRangeAmountGift)).show();
        } else {
            View view2 = getCurrentFocus();
            if (view2 != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
            }
            GiftCardRequestDTO giftCardRequest = new GiftCardRequestDTO();
            giftCardRequest.setCommand((byte) 94);
            giftCardRequest.setType(0);
            // The entered card is stored as the gift card. The PIN screen later stores the card it
            // asks for as the account.
            giftCardRequest.setGiftCard(AppUtils2.removeDashes(cardNumberEdit.getText().toString()));
            giftCardRequest.setMobile(mobileEdit.getText().toString());
            giftCardRequest.setNationalCode(nationalCodeEdit.getText().toString());
            // Commas are stripped, so "1,000,000" is stored as "1000000".
            giftCardRequest.setAmount(amountEdit.getText().toString().replaceAll(",", ""));
            AppState.giftCardRequest = new GiftCardRequestDTO();
            // OtpConfirmClickListener and GiftCardNoLoginPinCvv2 both change this same shared
            // object instead of building new ones.
            AppState.giftCardRequest = giftCardRequest;
            Intent i = new Intent(GiftCardNoLogin.this, OtpGiftCardActivity.class);
            Bundle arguments = new Bundle();
            progressBar.setVisibility(View.VISIBLE);
            // OtpConfirmClickListener reads this key back from the OTP screen's extras.
            arguments.putString("mobilenumber", mobileEdit.getText().toString());
            i.putExtras(arguments);
            startActivity(i);
            // Finishing removes this screen from the back stack once the request has been handed
            // on.
            finish();
        }
    }

    /**
     * Strips commas, parses the result as an int and accepts the inclusive range 500000 to
     * 5000000. An empty string, non-digits or a value beyond int range throws
     * NumberFormatException, which is caught and returns false.
     */
    private boolean isGiftAmountInRange(String text) {
        try {
            int amount = Integer.parseInt(text.replaceAll(",", ""));
            return amount >= 500000 && amount <= 5000000;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unless the session flag is set, leaving this screen finishes it, so it is not resumed
        // later with its old inputs.
        if (!getSessionChecked()) {
            finish();
        }
    }

}
