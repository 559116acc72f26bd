/*
 * Shows a list of AcceptResponseDTO items from the launching intent, with a filter form of amount,
 * name, and two card numbers split into four parts each. onCreate sets DepositFundHistoryAdapter
 * as the list adapter, looks up all twelve fields, and focuses the amount field with the keyboard
 * shown. It then attaches the radio listener, ten per-field touch listeners, and the display
 * button's click listener, each built with this activity. The two getters join the four parts into
 * one string. These and clearFields read references assigned in onCreate, so they may only run
 * after it.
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

public class SearchDepositFundTransferActivity extends BaseListActivity {
    PersianEditText amountEditText;
    PersianEditText nameEditText;
    List<AcceptResponseDTO> items = new ArrayList<>();
    /**
     * Passed to DepositFundHistoryAdapter with items; not otherwise read in this class.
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
     * Joins the four recipient parts with hyphens, always adding three separators even when parts
     * are empty: parts "12", "34", "" and "56" give "12-34--56". All four parts must already have
     * been looked up by onCreate.
     */
    final String getRecipientCardNumber() {
        return this.recipientCardPart1.getText().toString()
                + "-" + this.recipientCardPart2.getText().toString()
                + "-" + this.recipientCardPart3.getText().toString()
                + "-" + this.recipientCardPart4.getText().toString();
    }

    /**
     * This joins the four source parts the same way: "1", "2", "3" and "4" give "1-2-3-4", and
     * four empty parts give "---".
     */
    final String getSourceCardNumber() {
        return this.sourceCardPart1.getText().toString()
                + "-" + this.sourceCardPart2.getText().toString()
                + "-" + this.sourceCardPart3.getText().toString()
                + "-" + this.sourceCardPart4.getText().toString();
    }

    /**
     * Attaches FundTransferSearchClickListener to the display button. onCreate calls this last,
     * after every field is assigned.
     */
    public void setupDisplayButton() {

        displayButton = (Button) findViewById(R.id.btnDisplay);
        displayButton.setOnClickListener(new FundTransferSearchClickListener(this));
    }

    /**
     * Empties the name and amount fields and all eight card parts. Unlike the date-based screens,
     * it leaves the soft input mode as it is.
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
        // The keyboard starts hidden here and is switched to always visible once the amount field
        // has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.search_fund_transfer);

        Intent intent = getIntent();

        items = (List<AcceptResponseDTO>) intent.getSerializableExtra("data");
        // If the extra is missing, this falls back to an empty list, so the adapter never receives
        // null.
        if (items == null) items = new ArrayList<>();
        setListAdapter(new DepositFundHistoryAdapter(
                SearchDepositFundTransferActivity.this,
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


        CompoundButton rb = (CompoundButton) findViewById(R.id.amount);
        // This is checked before FundTransferRadioListener is attached, so the listener does not
        // receive this initial selection.
        rb.setChecked(true);

        // In touch mode, requestFocus succeeds only on views that are focusable in touch mode, so
        // this flag is set before the request.
        this.amountEditText.setFocusableInTouchMode(true);
        this.amountEditText.requestFocus();
        this.amountEditText.setFocusable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        transferTypeGroup = (RadioGroup) findViewById(R.id.lactate_radio);
        transferTypeGroup.setOnCheckedChangeListener(new FundTransferRadioListener(this));
        // The one InputMethodManager is handed to all ten touch listeners; this call asks for the
        // keyboard on the focused amount field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.amountEditText, 0);

        this.amountEditText.setOnTouchListener(new FundTransferAmountTouchListener(this, imm));
        this.nameEditText.setOnTouchListener(new FundTransferNameTouchListener(this, imm));
        // Each card part gets its own touch listener instance, built with this activity and the
        // shared InputMethodManager.
        this.recipientCardPart1.setOnTouchListener(new FundTransferFromAccountTouchListener(this, imm));
        this.recipientCardPart2.setOnTouchListener(new FundTransferFromAccountSecondTouchListener(this, imm));
        this.recipientCardPart3.setOnTouchListener(new FundTransferFromAccountThirdTouchListener(this, imm));
        this.recipientCardPart4.setOnTouchListener(new FundTransferFromAccountFourthTouchListener(this, imm));
        this.sourceCardPart1.setOnTouchListener(new FundTransferToAccountThirdTouchListener(this, imm));
        this.sourceCardPart2.setOnTouchListener(new FundTransferToAccountFourthTouchListener(this, imm));
        this.sourceCardPart3.setOnTouchListener(new FundTransferToAccountTouchListener(this, imm));
        this.sourceCardPart4.setOnTouchListener(new FundTransferToAccountSecondTouchListener(this, imm));
        setupDisplayButton();
    }

}
