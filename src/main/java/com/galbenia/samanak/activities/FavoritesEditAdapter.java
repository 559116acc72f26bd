/*
 * Lists favorite accounts with a check box per row for ListFavoritesEdit. The check state lives on
 * the FavoriteAccountsDTO objects in accounts, not in the views. FavoriteCheckListener flips it on
 * each click, so the selection stays in the same list the adapter was given.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;

import java.util.List;

class FavoritesEditAdapter extends ArrayAdapter {
    final ListFavoritesEdit activity;
    /**
     * The same list object handed to the constructor; FavoriteCheckListener writes check flags
     * into it.
     */
    List<FavoriteAccountsDTO> accounts;

    public FavoritesEditAdapter(ListFavoritesEdit activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
        this.accounts = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();

        View theView = inflater.inflate(R.layout.favorites_list_edit_item, parent, false);

        ((TextView) theView.findViewById(R.id.favorites_list_edit_item_account)).setText(accounts.get(position).getAccount());
        ((TextView) theView.findViewById(R.id.favorites_list_edit_item_name)).setText(accounts.get(position).getName());
        theView.setTag(accounts.get(position).getAccount());

        CheckBox checkBox = (CheckBox) theView.findViewById(R.id.favorites_list_item_check);
        // A row built again shows the DTO's flag, and each click flips it for this position.
        checkBox.setChecked(accounts.get(position).isChecked());
        checkBox.setOnClickListener(new FavoriteCheckListener(this,position));

        return theView;
    }

}
