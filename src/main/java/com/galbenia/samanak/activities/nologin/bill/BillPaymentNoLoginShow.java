/*
 * Shows a bill for confirmation before payment. The card number, amount, bill type and both codes
 * arrive as intent extras from BillPaymentNoLogin. The send button builds a BillPaymentRequestDTO
 * with command byte 0x2C, the card number without dashes and the two codes. It stores that request
 * in AppState.billPaymentRequest for BillPaymentNoLoginPinCvv2 to complete, then opens that
 * screen.
 */
package com.galbenia.samanak.activities.nologin.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class BillPaymentNoLoginShow extends ThemeActivity {

    PersianTextView cardText;
    PersianTextView amountText;
    PersianTextView typeText;
    ImageView typeImage;
    PersianTextView billCodeText;
    PersianTextView payCodeText;
    private String amount;
    private int type;
    private String billCode;
    private String payCode;
    private String card;

    private void exitApp() {
        // Unlike BillPaymentNoLogin, there is no catch here, so extras must be present. getInt
        // returns 0 for a missing "type", and 0 matches no case below.
        this.type = this.getIntent().getExtras().getInt("type");
        this.amount = this.getIntent().getExtras().getString("amount");
        this.billCode = this.getIntent().getExtras().getString("billCode");
        this.payCode = this.getIntent().getExtras().getString("payCode");
        card = this.getIntent().getExtras().getString("card");
        cardText = (PersianTextView) findViewById(
                R.id.bill_code_show_card_without_login);
        amountText = (PersianTextView) findViewById(
                R.id.bill_code_show_amount_without_login);
        typeText = (PersianTextView) findViewById(
                R.id.bill_code_show_type_without_login);
        typeImage = (ImageView) findViewById(
                R.id.bill_code_show_image_without_login);
        billCodeText = (PersianTextView) findViewById(
                R.id.bill_code_show_billcode);
        billCodeText.setText(billCode);
        payCodeText = (PersianTextView) findViewById(R.id.bill_code_show_paycode);
        payCodeText.setText(payCode);
        cardText.setText(card);
        // This is the date value that BillPaymentNoLogin took from ChequeValidator.getDateMillis
        // and sent as "amount".
        amountText.setText(AppUtils2.formatThousandsSeparator(this.amount));
        // Uses the same code-to-label mapping as BillPaymentNoLoginResult; unmatched codes leave
        // the layout defaults.
        switch (this.type) {
            case 1:
                typeText.setText("آب");
                typeImage.setImageResource(R.drawable.bill1);
                break;
            case 2:
                typeText.setText("برق");
                typeImage.setImageResource(R.drawable.bill2);
                break;
            case 3:
                typeText.setText("گاز");
                typeImage.setImageResource(R.drawable.bill3);
                break;
            case 4:
                typeText.setText("تلفن ثابت");
                typeImage.setImageResource(R.drawable.bill4);
                break;
            case 5:
                typeText.setText("تلفن همراه");
                typeImage.setImageResource(R.drawable.bill5);
                break;
            case 6:
                typeText.setText("شهرداري");
                typeImage.setImageResource(R.drawable.bill6);
                break;
            case 9:
                typeText.setText("جريمه رانندگي");
                typeImage.setImageResource(R.drawable.bill9);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_code_show_witout_login);
        // Called only from onCreate, so the values shown stay fixed for the life of this activity.
        exitApp();
    }

    public void onSendClickWithoutLogin(View _v) {
        final BillPaymentRequestDTO billPaymentRequest = new BillPaymentRequestDTO();
        billPaymentRequest.setCommand((byte) 0x2C);
        // Dashes are removed here because the card number arrived as typed.
        billPaymentRequest.setAccount(AppUtils2.removeDashes(card));
        billPaymentRequest.setBillId(this.billCode);
        billPaymentRequest.setPayId(this.payCode);
        // The request is shared through AppState rather than an extra. BillPaymentNoLoginPinCvv2
        // reads it on resume and adds the credentials.
        AppState.billPaymentRequest = billPaymentRequest;
        final Intent i = new Intent(this,
                BillPaymentNoLoginPinCvv2.class);
        this.startActivity(i);
    }

    @Override
    public void onBackPressed() {
        this.finish();

        // Finishes this screen and brings the existing services menu to the front, closing the
        // screens above it.
        final Intent intent = new Intent(this, BillNoLoginServices.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

    public void onBackClickWithoutLogin(View view) {

        this.finish();
        this.finish();

        final Intent intent = new Intent(this, BillNoLoginServices.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

}
