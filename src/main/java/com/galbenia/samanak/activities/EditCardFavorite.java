/*
 * Adds or edits a saved card favorite. onCreate reads the account and name extras; a missing
 * account puts the screen in add mode, and otherwise bindViews prefills both fields. saveCard
 * checks the card number and then the name. It then either adds the card with type 1 or finds the
 * stored row by its original number and updates it. On success it returns to the type 1 favorites
 * list.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.ui.widgets.DigitOnlyTextWatcher;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

import java.sql.SQLException;

public class EditCardFavorite extends BaseActivity {
    String account;
    String name;
    boolean isNew;
    PersianEditText cardEdit;
    PersianEditText nameEdit;

    private void bindViews() {
        cardEdit = (PersianEditText) findViewById(R.id.edit_favorite_card);
        nameEdit = (PersianEditText) findViewById(R.id.edit_favorite_name);
        cardEdit.addTextChangedListener(new DigitOnlyTextWatcher(cardEdit));
        if (!isNew) {
            cardEdit.setText(account);
            nameEdit.setText(name);
        }
    }

    /**
     * The checks run in order, and the first failure shows its dialog; nothing is written in that
     * case.
     */
    private void saveCard() {
        if (!InputValidator.isValidCardNumber(cardEdit.getText().toString())) {
            new MessageDialog(this, getString(R.string.badCardNumber)).show();
        } else if (nameEdit.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.badName)).show();
        } else if (isNew) {
            if (AppUtils2.addFavoriteIfAbsent(this, cardEdit.getText().toString(), 1, nameEdit.getText().toString(), false)) {
                finish();
                Intent intent = new Intent(this, ListFavoritesEdit.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        } else {
            // The row is found by the number the screen opened with, so the number itself can be
            // changed; the helper is closed even if the query fails.
            FavoriteAccountsDTO temp = null;
            DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            try {
                temp = helper.getFavoriteAccountsDao().queryBuilder().where().
                        eq("account", account).queryForFirst();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                helper.close();
            }

            if (AppUtils2.updateFavoriteAccount(temp, this, cardEdit.getText().toString(), nameEdit.getText().toString())) {
                finish();
                Intent intent = new Intent(this, ListFavoritesEdit.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }
    }

    /**
     * Goes to MainMenu and clears the activities above it if MainMenu is already in the stack.
     */
    public void onBackClick(View view) {
        finish();
        Intent intent = new Intent(this, MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Hardware back returns to the favorites list rather than the menu, passing the same type
        // 1 that saving uses.
        Intent intent = new Intent(this, ListFavoritesEdit.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_card_favorite);
        Intent src = getIntent();
        account = src.getStringExtra("account");
        name = src.getStringExtra("name");
        if (account == null)
            isNew = true;
        bindViews();
    }

    public void onSaveClick(View view) {
        saveCard();
    }
}
