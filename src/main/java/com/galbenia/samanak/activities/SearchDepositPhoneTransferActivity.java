/*
 * Shows a list of AcceptResponseDTO items from the launching intent, with a filter form of amount,
 * mobile number and a recipient card split into four parts. onCreate binds
 * DepositFundHistoryAdapter2 through the base list activity and looks up the six fields. It then
 * focuses the amount field with the keyboard forced visible, and attaches the radio listener, six
 * touch listeners and the display button's click listener, each given this activity.
 * getRecipientCardNumber and clearFields use field references that exist only after onCreate.
 */
package com.galbenia.samanak.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.ui.widgets.PersianEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchDepositPhoneTransferActivity extends BaseListActivity {
    PersianEditText amountEditText;
    PersianEditText mobileEditText;
    List<AcceptResponseDTO> items = new ArrayList<>();
    /**
     * Only used as the adapter's last constructor argument, alongside items.
     */
    int itemLimit = 100;

    PersianEditText recipientCardPart1;
    PersianEditText recipientCardPart2;
    PersianEditText recipientCardPart3;
    PersianEditText recipientCardPart4;

    RadioGroup transferTypeGroup;
    RadioButton transferTypeButton;
    private Button displayButton;

    /**
     * Concatenates the four recipient parts with hyphens: "11", "22", "33" and "44" give
     * "11-22-33-44". An empty part still keeps its separator, so four blank parts give "---".
     */
    final String getRecipientCardNumber() {
        return this.recipientCardPart1.getText().toString()
                + "-" + this.recipientCardPart2.getText().toString()
                + "-" + this.recipientCardPart3.getText().toString()
                + "-" + this.recipientCardPart4.getText().toString();
    }

    /**
     * Binds SearchDepositPhoneFilterClickListener to the display button. It is called at the end
     * of onCreate, after the fields exist.
     */
    public void setupDisplayButton() {

        displayButton = (Button) findViewById(R.id.btnDisplay);
        displayButton.setOnClickListener(new SearchDepositPhoneFilterClickListener(this));
    }

    /**
     * Blanks the mobile, amount and four card-part fields without changing the soft input mode.
     */
    public void clearFields() {
        this.mobileEditText.setText(null);
        this.amountEditText.setText(null);

        this.recipientCardPart1.setText(null);
        this.recipientCardPart2.setText(null);
        this.recipientCardPart3.setText(null);
        this.recipientCardPart4.setText(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.SamanTheme_day);
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.search_phone_fund_transfer);

        Intent intent = getIntent();

        items = (List<AcceptResponseDTO>) intent.getSerializableExtra("data");
        // A missing "data" extra becomes an empty list, so DepositFundHistoryAdapter2 always gets
        // a non-null list.
        if (items == null) items = new ArrayList<>();
        setListAdapter(new DepositFundHistoryAdapter2(
                SearchDepositPhoneTransferActivity.this,
                0, items, this.itemLimit));

        this.amountEditText = (PersianEditText) findViewById(R.id.edAmount);
        this.mobileEditText = (PersianEditText) findViewById(R.id.edMobileNo);

        this.recipientCardPart1 = (PersianEditText) findViewById(R.id.recipient_edittext_1);
        this.recipientCardPart2 = (PersianEditText) findViewById(R.id.recipient_edittext_2);
        this.recipientCardPart3 = (PersianEditText) findViewById(R.id.recipient_edittext_3);
        this.recipientCardPart4 = (PersianEditText) findViewById(R.id.recipient_edittext_4);


        CompoundButton rb = (CompoundButton) findViewById(R.id.amount);
        // Selected before PhoneTransferRadioListener is registered, so this starting selection is
        // not reported to it.
        rb.setChecked(true);

        // Making the field focusable in touch mode is required for requestFocus to take effect
        // while the device is in touch mode.
        this.amountEditText.setFocusableInTouchMode(true);
        this.amountEditText.requestFocus();
        this.amountEditText.setFocusable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        transferTypeGroup = (RadioGroup) findViewById(R.id.lactate_radio);
        transferTypeGroup.setOnCheckedChangeListener(new PhoneTransferRadioListener(this));
        // This is shared by all six touch listeners; here it requests the keyboard for the amount
        // field focused above.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.amountEditText, 0);

        this.amountEditText.setOnTouchListener(new PhoneTransferAmountTouchListener(this, imm));
        this.mobileEditText.setOnTouchListener(new PhoneTransferMobileTouchListener(this, imm));
        // Each recipient part gets a separate listener instance built with this activity and the
        // shared InputMethodManager.
        this.recipientCardPart1.setOnTouchListener(new SearchDepositPhoneFromAccountFocusListener(this, imm));
        this.recipientCardPart2.setOnTouchListener(new SearchDepositPhoneSecondFieldFocusListener(this, imm));
        this.recipientCardPart3.setOnTouchListener(new SearchDepositPhoneThirdFieldFocusListener(this, imm));
        this.recipientCardPart4.setOnTouchListener(new SearchDepositPhoneFourthFieldFocusListener(this, imm));
        setupDisplayButton();
    }
}
