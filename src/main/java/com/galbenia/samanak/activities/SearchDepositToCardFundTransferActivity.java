/*
 * Shows a list of AcceptResponseDTO items from the launching intent, with a filter form of amount,
 * name and two four-part card numbers. onCreate reads the "data" extra, inflates the layout and
 * binds CardFundHistoryAdapter through the base list activity. It then looks up all twelve fields
 * plus the radio group and focuses the amount field with the keyboard forced visible. Finally it
 * registers the radio listener, ten touch listeners and the display button's click listener, each
 * constructed with this activity. The card-number getters and clearFields depend on references
 * that onCreate assigns.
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

public class SearchDepositToCardFundTransferActivity extends BaseListActivity {
    PersianEditText amountEditText;
    PersianEditText nameEditText;
    List<AcceptResponseDTO> items = new ArrayList<>();
    /**
     * Handed to CardFundHistoryAdapter with items; this class reads it nowhere else.
     */
    int itemLimit = 100;

    PersianEditText recipientCardPart1;
    PersianEditText recipientCardPart2;
    PersianEditText recipientCardPart3;
    PersianEditText recipientCardPart4;

    PersianEditText sourceCardPart1;
    PersianEditText sourceCardPart2;
    PersianEditText sourceCardPart3;
    PersianEditText sourceCardPart4;

    RadioGroup transferTypeGroup;
    RadioButton transferTypeButton;
    private Button displayButton;

    /**
     * Returns the four recipient parts joined by hyphens: "9", "8", "7" and "6" give "9-8-7-6".
     * Three hyphens are added whether or not the parts hold text, and a call before onCreate has
     * found the parts throws a NullPointerException.
     */
    final String getRecipientCardNumber() {
        return this.recipientCardPart1.getText().toString()
                + "-" + this.recipientCardPart2.getText().toString()
                + "-" + this.recipientCardPart3.getText().toString()
                + "-" + this.recipientCardPart4.getText().toString();
    }

    /**
     * This works the same way for the source parts; a source with only its first part filled, say
     * "55", gives "55---".
     */
    final String getSourceCardNumber() {
        return this.sourceCardPart1.getText().toString()
                + "-" + this.sourceCardPart2.getText().toString()
                + "-" + this.sourceCardPart3.getText().toString()
                + "-" + this.sourceCardPart4.getText().toString();
    }

    /**
     * Connects SearchDepositToCardFilterClickListener to the display button, and runs last in
     * onCreate once every field is assigned.
     */
    public void setupDisplayButton() {

        displayButton = (Button) findViewById(R.id.btnDisplay);
        displayButton.setOnClickListener(new SearchDepositToCardFilterClickListener(this));
    }

    /**
     * Resets the name, amount and all eight card parts to empty text; the soft input mode is left
     * untouched.
     */
    public void clearFields() {
        this.nameEditText.setText(null);
        this.amountEditText.setText(null);

        this.sourceCardPart1.setText(null);
        this.sourceCardPart2.setText(null);
        this.sourceCardPart3.setText(null);
        this.sourceCardPart4.setText(null);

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

        Intent intent = getIntent();

        // Reading the intent needs no views, so this can come before setContentView; everything
        // from setListAdapter on runs after the layout is inflated.
        items = (List<AcceptResponseDTO>) intent.getSerializableExtra("data");
        setContentView(R.layout.search_deposit_card_fund_transfer);

        // If no list was passed, this substitutes an empty one, so the adapter below is always
        // given a list.
        if (items == null) items = new ArrayList<>();
        setListAdapter(new CardFundHistoryAdapter(
                SearchDepositToCardFundTransferActivity.this,
                0, items, this.itemLimit));

        this.amountEditText = (PersianEditText) findViewById(R.id.edAmount);
        this.nameEditText = (PersianEditText) findViewById(R.id.edName);

        this.recipientCardPart1 = (PersianEditText) findViewById(R.id.recipient_edittext_1);
        this.recipientCardPart2 = (PersianEditText) findViewById(R.id.recipient_edittext_2);
        this.recipientCardPart3 = (PersianEditText) findViewById(R.id.recipient_edittext_3);
        this.recipientCardPart4 = (PersianEditText) findViewById(R.id.recipient_edittext_4);

        this.sourceCardPart1 = (PersianEditText) findViewById(R.id.edittext_1);
        this.sourceCardPart2 = (PersianEditText) findViewById(R.id.edittext_2);
        this.sourceCardPart3 = (PersianEditText) findViewById(R.id.edittext_3);
        this.sourceCardPart4 = (PersianEditText) findViewById(R.id.edittext_4);

        // The group is looked up here but gets its listener only after the amount option is
        // checked below.
        transferTypeGroup = (RadioGroup) findViewById(R.id.lactate_radio);

        CompoundButton rb = (CompoundButton) findViewById(R.id.amount);
        // Because SearchDepositToCardRadioCheckedListener is attached after this line, the initial
        // check is not delivered to it.
        rb.setChecked(true);

        // Being focusable in touch mode lets requestFocus work while the device is in touch mode.
        this.amountEditText.setFocusableInTouchMode(true);
        this.amountEditText.requestFocus();
        this.amountEditText.setFocusable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        transferTypeGroup.setOnCheckedChangeListener(new SearchDepositToCardRadioCheckedListener(this));

        // This single manager is passed to all ten touch listeners; the first use shows the
        // keyboard for the focused amount field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.amountEditText, 0);


        this.amountEditText.setOnTouchListener(new SearchDepositToCardAmountTouchListener(this, imm));
        this.nameEditText.setOnTouchListener(new SearchDepositToCardNameTouchListener(this, imm));
        // Each of the eight card parts receives its own listener instance, constructed with this
        // activity and the shared InputMethodManager.
        this.recipientCardPart1.setOnTouchListener(new SearchDepositToCardFromAccountFocusListener(this, imm));
        this.recipientCardPart2.setOnTouchListener(new SearchDepositToCardSecondFromAccountFocusListener(this, imm));
        this.recipientCardPart3.setOnTouchListener(new SearchDepositToCardThirdToAccountFocusListener(this, imm));
        this.recipientCardPart4.setOnTouchListener(new SearchDepositToCardFourthFieldFocusListener(this, imm));
        this.sourceCardPart1.setOnTouchListener(new SearchDepositToCardFifthFieldFocusListener(this, imm));
        this.sourceCardPart2.setOnTouchListener(new SearchDepositToCardSixthFieldFocusListener(this, imm));
        this.sourceCardPart3.setOnTouchListener(new SearchDepositToCardToAccountFocusListener(this, imm));
        this.sourceCardPart4.setOnTouchListener(new SearchDepositToCardSecondToAccountFocusListener(this, imm));
        setupDisplayButton();
    }

}
