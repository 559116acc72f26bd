/*
 * Shows the statement held in AppState.statementResponse as either a card or a deposit statement.
 * onCreate inflates the layout, reads the isDeposit flag from the intent extras and then calls
 * populateViews. populateViews looks up every view and relabels the title for deposits. It then
 * fills in the account number, the balance and the current time, and up to three transaction rows.
 * Both back actions close this screen and open MainMenu.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class CardStatement extends BaseActivity {

    /**
     * These view references stay null until populateViews binds them, so they cannot be used
     * before onCreate has run it.
     */
    PersianTextView cardNumberText;
    PersianTextView balanceText;
    PersianTextView dateText;
    /**
     * Each transaction row has a container view and a separate marker view, and filling a row
     * makes both of them visible together.
     */
    View firstRow;
    PersianTextView firstType;
    PersianTextView firstAmount;
    ImageView firstImage;
    PersianTextView firstDate;
    View firstMarker;
    View secondRow;
    PersianTextView secondType;
    PersianTextView secondAmount;
    ImageView secondImage;
    PersianTextView secondDate;
    View secondMarker;
    View thirdRow;
    PersianTextView thirdType;
    PersianTextView thirdAmount;
    ImageView thirdImage;
    PersianTextView thirdDate;
    View thirdMarker;

    /**
     * Set only in onCreate from the "isDeposit" extra. It stays false when the intent has no
     * extras, and Bundle.getBoolean also gives false when the key is absent, so the card layout is
     * the default.
     */
    boolean isDeposit = false;

    private void populateViews() {

        // The title and card-type labels are changed only in deposit mode; for cards the texts
        // from the layout are left as they are.
        PersianTextView titleView = (PersianTextView) findViewById(R.id.title);
        PersianTextView cardTypeView = (PersianTextView) findViewById(R.id.card_t);
        if (isDeposit) {
            titleView.setText(getResources().getString(R.string.deposit_statement));
            cardTypeView.setText(getResources().getString(R.string.deposit));
        }

        cardNumberText = (PersianTextView) findViewById(R.id.card_statement_card);
        balanceText = (PersianTextView) findViewById(R.id.card_statement_balance);
        dateText = (PersianTextView) findViewById(R.id.card_statement_date);

        firstRow = findViewById(R.id.card_statement_r1);
        firstType = (PersianTextView) findViewById(R.id.card_statement_type_1);
        firstAmount = (PersianTextView) findViewById(R.id.card_statement_amount_1);
        firstImage = (ImageView) findViewById(R.id.card_statement_image_1);
        firstMarker = findViewById(R.id.card_statement_m1);
        firstDate = (PersianTextView) findViewById(R.id.card_statement_date_1);

        secondRow = findViewById(R.id.card_statement_r2);
        secondType = (PersianTextView) findViewById(R.id.card_statement_type_2);
        secondAmount = (PersianTextView) findViewById(R.id.card_statement_amount_2);
        secondImage = (ImageView) findViewById(R.id.card_statement_image_2);
        secondMarker = findViewById(R.id.card_statement_m2);
        secondDate = (PersianTextView) findViewById(R.id.card_statement_date_2);

        thirdRow = findViewById(R.id.card_statement_r3);
        thirdType = (PersianTextView) findViewById(R.id.card_statement_type_3);
        thirdAmount = (PersianTextView) findViewById(R.id.card_statement_amount_3);
        thirdImage = (ImageView) findViewById(R.id.card_statement_image_3);
        thirdMarker = findViewById(R.id.card_statement_m3);
        thirdDate = (PersianTextView) findViewById(R.id.card_statement_date_3);


        // An account with more than two hyphens is shown exactly as received. With two or fewer it
        // goes through replaceThirdSegment with the device id. For example, three hyphens skip
        // formatting, while two do not.
        if (isDeposit) {
            // getAccount() is read for its length before either branch is taken, so a null account
            // would throw a NullPointerException here.
            boolean encrypted = false;
            int counter = 0;
            for (int i = 0; i < AppState.statementResponse.getAccount().length(); i++) {
                if (AppState.statementResponse.getAccount().charAt(i) == '-')
                    counter = counter + 1;
            }
            if (counter > 2) {
                encrypted = true;
            }
            if (encrypted)
                cardNumberText.setText(AppState.statementResponse.getAccount());
            else
                cardNumberText.setText(AppUtils2.replaceThirdSegment(AppState.statementResponse.getAccount(), AppState.deviceId));
        } else {
            // Card numbers pass through prefixBankCode before formatCardNumber.
            cardNumberText.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(AppState.statementResponse.getAccount())));
        }

        // The balance string from the response is shown only after going through
        // formatThousandsSeparator.
        balanceText.setText(AppUtils2.formatThousandsSeparator(AppState.statementResponse.getBalance()));

        // The date shown is the device's current date and time from AppUtils2.currentDateTime, not
        // a date taken from the response.
        dateText.setText(AppUtils2.currentDateTime());

        // Only counts of 1, 2 and 3 are handled. Any other size, including 0 or more than 3, fills
        // no row and changes no visibility, so the rows keep their layout state.
        int lines = AppState.statementResponse.getStatements().size();
        if (lines == 3) {
            // The amount shown is the absolute value of getExpiryTime(), and its sign picks the
            // label and image. For example, -25000 shows 25000 with the removal label and expense
            // image, while 25000 gets the settle label and income image. A value of 0 is not
            // greater than 0, so it also takes the removal branch.
            firstAmount.setText(AppUtils2.formatThousandsSeparator(String.valueOf(Math.abs(AppState.statementResponse.getStatements().get(0).getExpiryTime()))));
            if (AppState.statementResponse.getStatements().get(0).getExpiryTime() > 0) {
                firstType.setText(getString(R.string.settle_with_rials));
                firstImage.setImageResource(R.drawable.statement_income);
            } else {
                firstType.setText(getString(R.string.removal_with_rials));
                firstImage.setImageResource(R.drawable.statement_expense);
            }
            // The row's date comes from the statement's getToken() value, passed through
            // formatJalaliDateTime.
            firstDate.setText(AppUtils2.formatJalaliDateTime(AppState.statementResponse.getStatements().get(0).getToken()));
            // The row and its marker are made visible only after all of the row's texts and its
            // image have been set.
            firstRow.setVisibility(View.VISIBLE);
            firstMarker.setVisibility(View.VISIBLE);

            secondAmount.setText(AppUtils2.formatThousandsSeparator(String.valueOf(Math.abs(AppState.statementResponse.getStatements().get(1).getExpiryTime()))));
            if (AppState.statementResponse.getStatements().get(1).getExpiryTime() > 0) {
                secondType.setText(getString(R.string.settle_with_rials));
                secondImage.setImageResource(R.drawable.statement_income);
            } else {
                secondType.setText(getString(R.string.removal_with_rials));
                secondImage.setImageResource(R.drawable.statement_expense);
            }
            secondDate.setText(AppUtils2.formatJalaliDateTime(AppState.statementResponse.getStatements().get(1).getToken()));
            secondRow.setVisibility(View.VISIBLE);
            secondMarker.setVisibility(View.VISIBLE);

            thirdAmount.setText(AppUtils2.formatThousandsSeparator(String.valueOf(Math.abs(AppState.statementResponse.getStatements().get(2).getExpiryTime()))));
            if (AppState.statementResponse.getStatements().get(2).getExpiryTime() > 0) {
                thirdType.setText(getString(R.string.settle_with_rials));
                thirdImage.setImageResource(R.drawable.statement_income);
            } else {
                thirdType.setText(getString(R.string.removal_with_rials));
                thirdImage.setImageResource(R.drawable.statement_expense);
            }
            thirdDate.setText(AppUtils2.formatJalaliDateTime(AppState.statementResponse.getStatements().get(2).getToken()));
            thirdRow.setVisibility(View.VISIBLE);
            thirdMarker.setVisibility(View.VISIBLE);
        } else if (lines == 2) {
            firstAmount.setText(AppUtils2.formatThousandsSeparator(String.valueOf(Math.abs(AppState.statementResponse.getStatements().get(0).getExpiryTime()))));
            if (AppState.statementResponse.getStatements().get(0).getExpiryTime() > 0) {
                firstType.setText(getString(R.string.settle_with_rials));
                firstImage.setImageResource(R.drawable.statement_income);
            } else {
                firstType.setText(getString(R.string.removal_with_rials));
                firstImage.setImageResource(R.drawable.statement_expense);
            }
            firstDate.setText(AppUtils2.formatJalaliDateTime(AppState.statementResponse.getStatements().get(0).getToken()));
            firstRow.setVisibility(View.VISIBLE);
            firstMarker.setVisibility(View.VISIBLE);

            secondAmount.setText(AppUtils2.formatThousandsSeparator(String.valueOf(Math.abs(AppState.statementResponse.getStatements().get(1).getExpiryTime()))));
            if (AppState.statementResponse.getStatements().get(1).getExpiryTime() > 0) {
                secondType.setText(getString(R.string.settle_with_rials));
                secondImage.setImageResource(R.drawable.statement_income);
            } else {
                secondType.setText(getString(R.string.removal_with_rials));
                secondImage.setImageResource(R.drawable.statement_expense);
            }
            secondDate.setText(AppUtils2.formatJalaliDateTime(AppState.statementResponse.getStatements().get(1).getToken()));
            secondRow.setVisibility(View.VISIBLE);
            secondMarker.setVisibility(View.VISIBLE);

        } else if (lines == 1) {
            firstAmount.setText(AppUtils2.formatThousandsSeparator(String.valueOf(Math.abs(AppState.statementResponse.getStatements().get(0).getExpiryTime()))));
            if (AppState.statementResponse.getStatements().get(0).getExpiryTime() > 0) {
                firstType.setText(getString(R.string.settle_with_rials));
                firstImage.setImageResource(R.drawable.statement_income);
            } else {
                firstType.setText(getString(R.string.removal_with_rials));
                firstImage.setImageResource(R.drawable.statement_expense);
            }
            firstDate.setText(AppUtils2.formatJalaliDateTime(AppState.statementResponse.getStatements().get(0).getToken()));
            firstRow.setVisibility(View.VISIBLE);
            firstMarker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finishes this screen and starts MainMenu with no intent flags, unlike onBackPressed below.
     */
    public void onBackClick(View view) {
        finish();
        startActivity(new Intent(CardStatement.this, MainMenu.class));
    }

    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(CardStatement.this, MainMenu.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainMenu in the task is brought to the front
        // and the activities above it are cleared, instead of a second copy being stacked.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_statement_result);

        // getExtras() returns null when the intent carries no extras, and that case leaves
        // isDeposit at false.
        Bundle b = getIntent().getExtras();
        if (b != null)
            isDeposit = b.getBoolean("isDeposit");

        // populateViews must run after setContentView, because its findViewById calls need the
        // inflated layout.
        populateViews();
    }

}
