/*
 * Shows the saved favorites of one type, leaves out the account passed in as current, and returns
 * the tapped entry to whoever started this screen. onCreate loads the rows once and gives them to
 * a FavoritesAdapter, with this activity as its click listener, so each row tap reaches onClick.
 * onClick sends the row's tag back as the "result" extra with RESULT_OK and closes the screen.
 */
package com.galbenia.samanak.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ListFavorites extends BaseListActivity implements View.OnClickListener {
    int favoriteType;
    /**
     * Starts empty, so the adapter still gets a list when the query below throws.
     */
    List<FavoriteAccountsDTO> favorites = new ArrayList<FavoriteAccountsDTO>();
    String currentAccount;

    @Override
    public void onClick(View v) {
        // A view with no tag gives the string "null" here, and that string is what gets returned.
        String value = String.valueOf(v.getTag()).toString();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", value);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorites_list);
        Intent i = getIntent();
        favoriteType = i.getIntExtra("type", 0);
        currentAccount = i.getStringExtra("currentAccount");

        DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
        try {
            // Only rows whose type matches the "type" extra and whose account differs from the
            // "currentAccount" extra are listed.
            favorites = helper.getFavoriteAccountsDao().queryBuilder().where().eq("type", favoriteType).and().ne("account", currentAccount).query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally, so the helper is released whether the query succeeds or throws.
            helper.close();
        }

        FavoritesAdapter adapter = new FavoritesAdapter(this, ListFavorites.this, 0, favorites);
        setListAdapter(adapter);
    }
}
