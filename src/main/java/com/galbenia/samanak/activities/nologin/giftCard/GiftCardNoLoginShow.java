/*
 * Review screen shown after the OTP step. It shows the gift card number, amount, mobile number,
 * national code and fee from the shared AppState.giftCardRequest, reading them once in onCreate.
 * Send opens GiftCardNoLoginPinCvv2. The back button on screen finishes this screen and opens
 * Login, while the system back key opens Login and leaves this screen in the stack.
 */
package com.galbenia.samanak.activities.nologin.giftCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class GiftCardNoLoginShow extends ThemeActivity {
    PersianTextView cardText, amountText, typeText, nationalCodeText, feeText;
    ProgressBar progressBar;

    private void initViews() {
        cardText = (PersianTextView) findViewById(R.id.bill_code_show_card_without_login);
        amountText = (PersianTextView) findViewById(R.id.code_show_amount_without_login);
        typeText = (PersianTextView) findViewById(R.id.mobile_code_show_type_without_login);
        nationalCodeText = (PersianTextView) findViewById(R.id.melli_code_show_billcode);
        feeText = (PersianTextView) findViewById(R.id.fee_code_show_paycode);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.GONE);

        // The gift card number is shown as stored, with no formatCardNumber, so it has no
        // separators.
        cardText.setText(AppState.giftCardRequest.getGiftCard());
        amountText.setText(AppUtils2.formatThousandsSeparator(AppState.giftCardRequest.getAmount()));
        // typeText shows the request's mobile number.
        typeText.setText(AppState.giftCardRequest.getMobile());
        nationalCodeText.setText(AppState.giftCardRequest.getNationalCode());
        // The fee is shown as stored, without formatThousandsSeparator, unlike the amount above.
        feeText.setText(AppState.giftCardRequest.getCommissionFee());
    }

    public void onBackClickWithoutLogin(View view) {
        Intent in = new Intent(this, Login.class);
        // Finishing first removes this screen, unlike onBackPressed, which only starts Login.
        finish();
        startActivity(in);
    }

    @Override
    public void onBackPressed() {

        startActivity(new Intent(this, Login.class));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_card_show_witout_login);
        initViews();
    }

    public void onSendClickWithoutLogin(View view) {
        // The progress bar stays visible when the user comes back, because initViews runs only in
        // onCreate.
        progressBar.setVisibility(View.VISIBLE);
        Intent i = new Intent(this, GiftCardNoLoginPinCvv2.class);
        startActivity(i);
    }
}
