/*
 * Builds one row per favorite account, showing its account and name, and tags the row with the
 * account string. Rows are read from the list given to the constructor, but the count comes from
 * transfer.favoriteAccounts, so both lists must hold the same number of items.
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

/**
 * Lists the favorite accounts of a CardDepositFundTransfer.
 */
public class FavoriteAccountsAdapter extends ArrayAdapter {

    List<FavoriteAccountsDTO> favorites;
    Context context;
    final CardDepositFundTransfer transfer;

    public FavoriteAccountsAdapter(CardDepositFundTransfer transfer, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.transfer = transfer;
        this.favorites = objects;
        this.context = context;
    }

    /**
     * Reads through ArrayAdapter, which holds the objects list, and casts, so each element must be
     * a FavoriteAccountsDTO.
     */
    public FavoriteAccountsDTO getFavorite(int position) {
        return (FavoriteAccountsDTO) super.getItem(position);
    }

    @Override
    public int getCount() {
        int size =  transfer.favoriteAccounts.size();
        return size;
    }

    @Override
    public Object getItem(int position) {
        return getFavorite(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row with no parent, and the convertView passed in is not
        // reused.
        convertView = inflater.inflate(R.layout.favorites_list_item, null);

        TextView account = (TextView) convertView.findViewById(R.id.favorites_list_item_account);
        account.setText(favorites.get(position).getAccount());

        TextView name = (TextView) convertView.findViewById(R.id.favorites_list_item_name);
        name.setText(favorites.get(position).getName());

        // The account string is stored as the row's tag, so it can be read back from the view with
        // getTag.
        convertView.setTag(favorites.get(position).getAccount());
        return convertView;
    }
}
