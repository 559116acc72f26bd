/*
 * Adds a new favorite of one of three kinds, chosen by radio buttons: deposit, card or IBAN.
 * bindViews starts with the card option checked and gives each radio its own listener. onSaveClick
 * calls the save method for whichever option is checked. Each save method checks the number and
 * then the name, and stores the entry through AppUtils2.addFavoriteIfAbsent with type 0, 1 or 2.
 * When that call returns true, the favorites list opens.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.DigitOnlyTextWatcher;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

public class EditFavorite extends BaseActivity {

    RadioButton depositRadio, cardRadio, ibanRadio;
    View addCardView;
    View addIbanView;
    View addDepositView;
    PersianEditText cardEdit, depositEdit1, depositEdit2, depositEdit3, depositEdit4, shebaEdit;
    PersianEditText nameEdit;

    private void bindViews() {
        depositRadio = (RadioButton) findViewById(R.id.deposit_radio);
        cardRadio = (RadioButton) findViewById(R.id.card_radio);
        ibanRadio = (RadioButton) findViewById(R.id.iban_radio);
        // Card is the default choice, so saving without touching the radios uses saveCard.
        cardRadio.setChecked(true);
        addCardView = findViewById(R.id.add_card);
        addIbanView = findViewById(R.id.add_iban);
        addDepositView = findViewById(R.id.add_deposit);
        cardEdit = (PersianEditText) findViewById(R.id.edit_favorite_card);
        cardEdit.addTextChangedListener(new DigitOnlyTextWatcher(cardEdit));
        shebaEdit = (PersianEditText) findViewById(R.id.edit_favorite_iban);
        depositEdit1 = (PersianEditText) findViewById(R.id.edit_favorite_deposit_1);
        depositEdit2 = (PersianEditText) findViewById(R.id.edit_favorite_deposit_2);
        depositEdit3 = (PersianEditText) findViewById(R.id.edit_favorite_deposit_3);
        depositEdit4 = (PersianEditText) findViewById(R.id.edit_favorite_deposit_4);
        nameEdit = (PersianEditText) findViewById(R.id.edit_favorite_name);

        // Each radio gets a separate listener object that receives this activity.
        cardRadio.setOnClickListener(new CardOptionClickListener(this));
        ibanRadio.setOnClickListener(new ShebaOptionClickListener(this));
        depositRadio.setOnClickListener(new DepositOptionClickListener(this));
    }

    /**
     * A deposit number is stored under type 0 as its four parts joined with hyphens, and each part
     * needs at least one character.
     */
    private void saveDeposit() {
        if (depositEdit1.getText().toString().length() < 1 || depositEdit2.getText().toString().length() < 1 || depositEdit3.getText().toString().length() < 1 || depositEdit4.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.badDepositNumber)).show();
        } else if (nameEdit.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.badName)).show();
        } else if (AppUtils2.addFavoriteIfAbsent(this, depositEdit1.getText().toString() + "-" + depositEdit2.getText().toString() + "-" + depositEdit3.getText().toString() + "-" + depositEdit4.getText().toString(), 0, nameEdit.getText().toString(), false)) {
            finish();
            // Opens the list without a type extra, unlike the edit screens.
            startActivity(new Intent(this, ListFavoritesEdit.class));
        }
    }

    /**
     * The card number must pass InputValidator before the name is checked, and cards are stored
     * under type 1.
     */
    private void saveCard() {
        if (!InputValidator.isValidCardNumber(cardEdit.getText().toString())) {
            new MessageDialog(this, getString(R.string.badCardNumber)).show();
        } else if (nameEdit.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.badName)).show();
        } else if (AppUtils2.addFavoriteIfAbsent(this, cardEdit.getText().toString(), 1, nameEdit.getText().toString(), false)) {
            finish();
            startActivity(new Intent(this, ListFavoritesEdit.class));
        }
    }

    private void saveIban() {
        // Rejects IBAN input shorter than 24 characters, while longer input passes this check;
        // IBANs are stored under type 2.
        if (shebaEdit.getText().toString().length() < 24) {
            new MessageDialog(this, getString(R.string.badShebaNumber)).show();
        } else if (nameEdit.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.badName)).show();
        } else if (AppUtils2.addFavoriteIfAbsent(this, shebaEdit.getText().toString(), 2, nameEdit.getText().toString(), false)) {
            finish();
            startActivity(new Intent(this, ListFavoritesEdit.class));
        }
    }

    public void onBackClick(View view) {
        finish();
        Intent intent = new Intent(this, MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Both back paths go to MainMenu with FLAG_ACTIVITY_CLEAR_TOP.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_favorite);
        bindViews();
    }

    /**
     * Checks the radios in the order deposit, card, IBAN; if none is checked, nothing is saved.
     */
    public void onSaveClick(View view) {
        if (depositRadio.isChecked())
            saveDeposit();
        else if (cardRadio.isChecked())
            saveCard();
        else if (ibanRadio.isChecked())
            saveIban();
    }

}
