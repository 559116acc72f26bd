/*
 * Lets the user create or edit a saved favorite of type 2 from a number field and a name field.
 * onCreate reads the "account" and "name" extras. A missing account marks the screen as new;
 * otherwise initViews prefills both fields. onSaveClick runs saveFavorite, which validates the
 * input and then either finds the stored row by its old account and updates it through AppUtils2,
 * or adds a new one. On success it reopens ListFavoritesEdit with type 2.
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

import java.sql.SQLException;

public class EditShebaFavorite extends BaseActivity {

    /**
     * Set only when the launching intent has no "account" extra. It stays false otherwise, which
     * selects the update path in saveFavorite.
     */
    boolean isNew;
    PersianEditText ibanField;
    PersianEditText nameField;
    /**
     * Values as received in the intent. account must keep its pre-edit value, because saveFavorite
     * uses it to find the row to update after the user has changed the field.
     */
    String account;
    String name;

    private void initViews() {
        ibanField = (PersianEditText) findViewById(R.id.edit_favorite_iban);
        nameField = (PersianEditText) findViewById(R.id.edit_favorite_name);
        // The watcher is added before the prefill below, so it also sees the text set there.
        ibanField.addTextChangedListener(new DigitOnlyTextWatcher(ibanField));

        if (!isNew) {
            ibanField.setText(account);
            nameField.setText(name);
        }
    }

    private void saveFavorite() {
        FavoriteAccountsDTO favoriteAccountsDTO = null;
        // Checks run in order and stop at the first failure: fewer than 24 characters from
        // getClearText, an empty name, then a number for which AppUtils2 returns an empty bank
        // name. For example, a 23-character entry shows badShebaNumber without any bank lookup.
        if (ibanField.getClearText().length() < 24) {
            new MessageDialog(this, getString(R.string.badShebaNumber)).show();
        } else if (nameField.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.badName)).show();
        } else if (AppUtils2.getBankNameByCode(ibanField.getClearText()).equals("")) {
            new MessageDialog(this, getString(R.string.badShebaNumber)).show();
        } else {
            // A number that maps to this one fixed bank name is refused with the no_to_saman2
            // message and is never saved.
            if (AppUtils2.getBankNameByCode(ibanField.getClearText())
                    .equals("سامان")) {
                new MessageDialog(this, getString(R.string.no_to_saman2)).show();
            } else {

                if (!isNew) {
                    DatabaseHelper databaseHelper = null;
                    try {
                        // The helper is opened only for this lookup and closed in finally. On
                        // SQLException the DTO stays null and is still passed to
                        // updateFavoriteAccount.
                        databaseHelper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
                        // The row is matched on the account value from the intent, not on the
                        // edited field, so changing the number still updates the same row.
                        favoriteAccountsDTO = databaseHelper
                                .getFavoriteAccountsDao().queryBuilder()
                                .where().eq("account", account).queryForFirst();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } finally {
                        if (databaseHelper != null) {
                            databaseHelper.close();
                        }
                    }

                    // Only a true result closes this screen and opens the favorites list. On false
                    // the user stays here with the entered values.
                    if (AppUtils2.updateFavoriteAccount(favoriteAccountsDTO, EditShebaFavorite.this, ibanField.getClearText(), nameField.getText().toString())) {
                        finish();
                        // Go to favorites page
                        Intent intent = new Intent(this, ListFavoritesEdit.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                } else {
                    // The type argument 2 matches the "type" extra used for the list screen. On a
                    // false result the screen stays open.
                    if (AppUtils2.addFavoriteIfAbsent(EditShebaFavorite.this, ibanField.getClearText(), 2, nameField.getText().toString(), false)) {
                        finish();
                        // Go to favorites page
                        Intent intent = new Intent(this, ListFavoritesEdit.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                }
            }
        }
    }


    /**
     * The title-bar back button goes to MainMenu with CLEAR_TOP, while the system back key goes to
     * the favorites list.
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
        // Go to favorites page
        Intent intent = new Intent(this, ListFavoritesEdit.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_sheba_favorite);

        Intent intent = getIntent();
        account = intent.getStringExtra("account");
        name = intent.getStringExtra("name");

        // Only a null extra means new; an empty string still takes the edit path.
        if (account == null) isNew = true;
        initViews();
    }

    public void onSaveClick(View view) {
        saveFavorite();
    }
}
