/*
 * Last input step of the gift card flow. It asks for the paying card number and its PIN. It then
 * completes the shared AppState.giftCardRequest as type 2, with that card as the account, the PIN,
 * a generated mid and the current date-time. It saves the request through DatabaseHelper's gift
 * card DAO and opens GiftCardNoLoginResult, which loads the saved row again by that mid. Views are
 * bound in onResume, and both back paths open BillNoLoginServices without finishing this screen.
 */
package com.galbenia.samanak.activities.nologin.giftCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.activities.nologin.bill.BillNoLoginServices;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.GiftCardRequestDTO;
import com.galbenia.samanak.ui.widgets.DigitOnlyTextWatcher;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PassEditText;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

import java.sql.SQLException;

public class GiftCardNoLoginPinCvv2 extends ThemeActivity {

    PersianEditText cardNumberEdit;
    PassEditText pinEdit;
    ProgressBar progressBar;


    /**
     * This runs from onResume rather than onCreate, so the views are looked up again on every
     * resume; the card field and its watcher are set up once.
     */
    private void initViews() {
        ((PersianTextView) findViewById(R.id.title)).setText(getString(R.string.gift_card));
        // Adding the watcher on every resume would stack duplicate watchers on the same field.
        if (cardNumberEdit == null) {
            cardNumberEdit = (PersianEditText) findViewById(R.id.card_number_without_login_edit);
            cardNumberEdit.addTextChangedListener(new DigitOnlyTextWatcher(cardNumberEdit));
        }
        pinEdit = (PassEditText) findViewById(R.id.card_pin_pass_without_login);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        // The progress bar is reset on each resume, so coming back from the result screen shows it
        // idle.
        progressBar.setVisibility(View.INVISIBLE);

    }

    public void onBackClick(View view) {
        Intent in = new Intent(this, BillNoLoginServices.class);
        startActivity(in);
    }

    @Override
    public void onBackPressed() {
        Intent in = new Intent(this, BillNoLoginServices.class);
        startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gift_code_pin_without_login);
    }

    public void onNextClick(View view) {
        // Only the PIN is checked here, with isValidShortCode. The card number is not checked.
        if (!InputValidator.isValidShortCode(pinEdit.getText().toString())) {
            new MessageDialog(this, getString(R.string.badCardPin)).show();
        } else {
            View view2 = getCurrentFocus();
            if (view2 != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
            }
            // This depends on an earlier screen in the same process having put a request in
            // AppState. That screen is GiftCardNoLogin and then OtpConfirmClickListener.
            GiftCardRequestDTO giftCardRequest = AppState.giftCardRequest;
            giftCardRequest.setCommand((byte) 94);
            giftCardRequest.setType(2);
            giftCardRequest.setAccount(AppUtils2.removeDashes(cardNumberEdit.getText().toString()));
            giftCardRequest.setPin(pinEdit.getText().toString());
            // The mid is the key GiftCardNoLoginResult later passes to queryForId, so it must be
            // set before create saves the row.
            giftCardRequest.setMid(AppUtils2.timestampForFileName());
            giftCardRequest.setDatetime(AppUtils2.currentDateTime());
            AppState.giftCardRequest = giftCardRequest;
            progressBar.setVisibility(View.VISIBLE);
            // Disabling the button stops a second tap from saving a second row for the same
            // request.
            view.setEnabled(false);
            DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            try {
                // On SQLException the stack trace is printed and no screen opens. The finally
                // block closes the helper on both paths.
                databaseHelper.getGiftCardRequestDao().create(AppState.giftCardRequest);
                Intent intent = new Intent(this, GiftCardNoLoginResult.class);
                startActivity(intent);
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                databaseHelper.close();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // initViews runs here, so the title and views are bound again each time the screen comes
        // to the front.
        initViews();
    }
}
