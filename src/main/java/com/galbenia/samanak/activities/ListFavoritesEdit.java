/*
 * Lets the user manage the favorites of one type. It lists the rows saved for this device, and its
 * buttons open an editor to add a favorite, open an editor filled from the one checked row, or
 * delete every checked row. The type value 0, 1 or 2 picks both the title and which of three
 * editor activities starts; any other value leaves the title unset and makes add and edit do
 * nothing. Selection is read from each item's own isChecked flag, not from the ListView, and every
 * editor launch first finishes this activity.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ListFavoritesEdit extends BaseListActivity {
    /**
     * Taken from the "type" extra, and 0 when the extra is absent.
     */
    int favoriteType;
    ListView favoriteList;
    PersianTextView titleView;

    List<FavoriteAccountsDTO> favorites = new ArrayList<>();

    public void onAddClick(View view) {
        // Add switches on this screen's type, while edit switches on the checked row's own type.
        switch (favoriteType) {
            case 0:
                finish();
                startActivity(new Intent(this, EditDepositFavorite.class));
                break;
            case 1:
                finish();
                startActivity(new Intent(this, EditCardFavorite.class));
                break;
            case 2:
                finish();
                startActivity(new Intent(this, EditShebaFavorite.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close this screen directly; it starts FavoriteTypes with CLEAR_TOP and
        // NEW_TASK, so if FavoriteTypes is already lower in the task, this activity and anything
        // above it are cleared.
        Intent intent = new Intent(this, FavoriteTypes.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorites_list_edit);
        Intent i = getIntent();
        favoriteType = i.getIntExtra("type", 0);
        titleView = (PersianTextView) findViewById(R.id.favorite_title);

        switch (favoriteType) {
            case 0:
                titleView.setText(getString(R.string.favorites));
                break;
            case 1:
                titleView.setText(getString(R.string.card_favorites));
                break;
            case 2:
                titleView.setText(getString(R.string.sheba_favorites));
                break;
        }

        DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
        try {
            // Only rows of this type owned by AppState.deviceId are listed; if the query throws,
            // the empty list from the field is kept.
            favorites = helper.getFavoriteAccountsDao().queryBuilder().where().eq("type", favoriteType).and().eq("user", AppState.deviceId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }

        FavoritesEditAdapter adapter = new FavoritesEditAdapter(this, ListFavoritesEdit.this, android.R.layout.simple_list_item_multiple_choice, favorites);
        setListAdapter(adapter);
        favoriteList = getListView();
        // Multiple choice lets several rows be checked at once for deletion.
        getListView().setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
    }

    public void onEditClick(View v) {
        int count = 0;
        int index = 0;
        // Counts every checked item, and index ends up at the last checked position.
        for (int i = 0; i < getListView().getAdapter().getCount(); i++) {
            FavoriteAccountsDTO item = (FavoriteAccountsDTO) getListView().getAdapter().getItem(i);
            if (item.isChecked()) {
                count++;
                index = i;
            }
        }

        // Example: with rows 1 and 3 checked, count is 2 and the badCount dialog shows; with none
        // checked, count is 0 and the same dialog shows; only exactly one checked row goes on to
        // an editor.
        if (count != 1) {
            new MessageDialog(this, getString(R.string.badCount)).show();
        } else {
            FavoriteAccountsDTO item = (FavoriteAccountsDTO) getListView().getAdapter().getItem(index);

            switch (item.getType()) {
                case 0:
                    finish();
                    Intent intent1 = new Intent(this, EditDepositFavorite.class);
                    // The editor gets the row's account and name as extras so it opens filled in.
                    intent1.putExtra("account", item.getAccount());
                    intent1.putExtra("name", item.getName());
                    startActivity(intent1);
                    break;
                case 1:
                    finish();
                    Intent intent2 = new Intent(this, EditCardFavorite.class);
                    intent2.putExtra("account", item.getAccount());
                    intent2.putExtra("name", item.getName());
                    startActivity(intent2);
                    break;
                case 2:
                    finish();
                    Intent intent3 = new Intent(this, EditShebaFavorite.class);
                    intent3.putExtra("account", item.getAccount());
                    intent3.putExtra("name", item.getName());
                    startActivity(intent3);
                    break;
            }
        }
    }

    public void onDeleteClick(View v) {
        ArrayList<FavoriteAccountsDTO> removeList = new ArrayList<>();
        for (int i = 0; i < getListView().getAdapter().getCount(); i++) {
            FavoriteAccountsDTO item = (FavoriteAccountsDTO) getListView().getAdapter().getItem(i);
            if (item.isChecked()) {
                removeList.add(item);
            }
        }

        // Runs even when nothing is checked, passing an empty list.
        AppUtils2.deleteFavorites(removeList);
        finish();
        // Restarting with the same intent keeps the type extra, so the list is read again from the
        // database after the deletion.
        startActivity(getIntent());
    }
}
