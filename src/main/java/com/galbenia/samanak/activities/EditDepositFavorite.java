/*
 * Adds or edits a saved deposit favorite whose number is kept as four parts joined by hyphens.
 * onCreate reads the account and name extras; a missing account means add mode, and otherwise
 * bindViews splits the stored number across the four fields. saveDeposit requires every part and
 * the name, then rebuilds the hyphenated number. It either adds that number with type 0 or updates
 * the row found by the original number, then returns to the type 0 favorites list.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class EditDepositFavorite extends BaseActivity {
    String account;
    String name;
    boolean isNew;
    PersianEditText depositEdit1, depositEdit2, depositEdit3, depositEdit4;
    PersianEditText nameEdit;

    private void bindViews() {
        depositEdit1 = (PersianEditText) findViewById(R.id.edit_favorite_deposit_1);
        depositEdit2 = (PersianEditText) findViewById(R.id.edit_favorite_deposit_2);
        depositEdit3 = (PersianEditText) findViewById(R.id.edit_favorite_deposit_3);
        depositEdit4 = (PersianEditText) findViewById(R.id.edit_favorite_deposit_4);
        nameEdit = (PersianEditText) findViewById(R.id.edit_favorite_name);

        if (!isNew) {
            // In edit mode the stored number must split into at least four parts on hyphens;
            // 12-34-56-78 fills the fields with 12, 34, 56 and 78.
            String[] temp = account.split("-");
            depositEdit1.setText(temp[0]);
            depositEdit2.setText(temp[1]);
            depositEdit3.setText(temp[2]);
            depositEdit4.setText(temp[3]);
            nameEdit.setText(name);
        }
    }

    private void saveDeposit() {
        // Each part needs only one character, and the name is checked after the number.
        if (depositEdit1.getText().toString().length() < 1 || depositEdit2.getText().toString().length() < 1 || depositEdit3.getText().toString().length() < 1 || depositEdit4.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.badDepositNumber)).show();
        } else if (nameEdit.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.badName)).show();
        } else {
            // Joins the parts in the same order bindViews split them, so saving unchanged fields
            // keeps the stored text.
            String depositNumber = depositEdit1.getText().toString() + "-" + depositEdit2.getText().toString() + "-" + depositEdit3.getText().toString() + "-" + depositEdit4.getText().toString();
            if (isNew) {
                if (AppUtils2.addFavoriteIfAbsent(this, depositNumber, 0, nameEdit.getText().toString(), false)) {
                    finish();
                    Intent intent = new Intent(this, ListFavoritesEdit.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            } else {
                // Finds the existing row by the original number, so a changed number still updates
                // that row; the helper is closed even when the query fails.
                FavoriteAccountsDTO temp = null;
                DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
                try {
                    temp = helper.getFavoriteAccountsDao().queryBuilder().where().eq("account", account).queryForFirst();
                } catch (SQLException e) {
                    e.printStackTrace();
                } finally {
                    helper.close();
                }

                if (AppUtils2.updateFavoriteAccount(temp, this, depositNumber, nameEdit.getText().toString())) {
                    finish();
                    Intent intent = new Intent(this, ListFavoritesEdit.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Goes to MainMenu with FLAG_ACTIVITY_CLEAR_TOP, whereas hardware back returns to the type 0
     * list.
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
        Intent intent = new Intent(this, ListFavoritesEdit.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_deposit_favorite);

        Intent src = getIntent();
        account = src.getStringExtra("account");
        name = src.getStringExtra("name");
        // A missing account extra is the only thing that selects add mode; otherwise isNew keeps
        // its default of false.
        if (account == null)
            isNew = true;
        bindViews();
    }

    public void onSaveClick(View view) {
        saveDeposit();
    }

}
