/*
 * Lists favorite accounts, each row showing the account and name of one FavoriteAccountsDTO. Every
 * row is inflated anew, and the ListFavorites activity itself is the click listener for all rows.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;

import java.util.List;

class FavoritesAdapter extends ArrayAdapter {
    final ListFavorites activity;
    List<FavoriteAccountsDTO> accounts;

    public FavoritesAdapter(ListFavorites activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
        this.accounts = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();

        View theView = inflater.inflate(R.layout.favorites_list_item, parent, false);

        ((TextView) theView.findViewById(R.id.favorites_list_item_account)).setText(accounts.get(position).getAccount());
        ((TextView) theView.findViewById(R.id.favorites_list_item_name)).setText(accounts.get(position).getName());

        // The tag carries the account string, so the shared click handler can tell which row was
        // tapped.
        theView.setTag(accounts.get(position).getAccount());
        theView.setOnClickListener(activity);
        return theView;
    }

}
