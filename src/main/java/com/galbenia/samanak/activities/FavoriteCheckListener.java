/*
 * Flips the checked flag of the FavoriteAccountsDTO at its captured position on each click. This
 * keeps the data in step with the box, which toggles itself.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class FavoriteCheckListener implements View.OnClickListener {
    final int position;
   final FavoritesEditAdapter adapter;

    FavoriteCheckListener(FavoritesEditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.accounts.get(position).setChecked(!adapter.accounts.get(position).isChecked());
    }
}
