/*
 * Menu that opens ListFavoritesEdit for one favorite category, passing the "type" extra 1 from
 * onCard, 0 from onDeposit and 2 from onSheba. Type 2 is the same value EditShebaFavorite sends
 * back after saving. The back key returns to SettingServices.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;

public class FavoriteTypes extends BaseActivity {

    /**
     * Does not call finish. CLEAR_TOP removes any activities above an existing SettingServices in
     * the task.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(FavoriteTypes.this, SettingServices.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_types);
    }

    public void onCard(View view) {
        Intent intent = new Intent(FavoriteTypes.this,
                ListFavoritesEdit.class);
        // The list screen reads this extra to pick which favorites to show, so the three handlers
        // differ only in this value.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    public void onDeposit(View view) {
        Intent intent = new Intent(FavoriteTypes.this,
                ListFavoritesEdit.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    public void onSheba(View view) {
        Intent intent = new Intent(FavoriteTypes.this,
                ListFavoritesEdit.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }
}
