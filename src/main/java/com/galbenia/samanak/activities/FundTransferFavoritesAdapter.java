/*
 * Renders the DepositFundTransfer favorites as rows showing an account and a name, and tags each
 * row with its account. The count comes from the owner screen, while items and row text come from
 * the list passed in, reached through ArrayAdapter's getItem and through the favorites field.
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

public class FundTransferFavoritesAdapter extends ArrayAdapter {

    List<FavoriteAccountsDTO> favorites;
    Context context;
    final DepositFundTransfer owner;

    public FundTransferFavoritesAdapter(DepositFundTransfer owner, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.owner = owner;
        favorites = objects;
        this.context = context;
    }

    /**
     * Casts the ArrayAdapter item, so a list element that is not a FavoriteAccountsDTO throws
     * ClassCastException here.
     */
    public FavoriteAccountsDTO getFavorite(int position) {
        return (FavoriteAccountsDTO) super.getItem(position);
    }

    /**
     * The count is taken from owner.favorites, while getView indexes favorites. The two
     * must match in length.
     */
    public int getCount() {
        return owner.favorites.size();
    }

    public Object getItem(int i) {
        return getFavorite(i);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated, with no parent, on every call.
        View v = inflater.inflate(R.layout.favorites_list_item, null);

        TextView accountText = (TextView) v.findViewById(R.id.favorites_list_item_account);
        accountText.setText(favorites.get(position).getAccount());
        TextView nameText = (TextView) v.findViewById(R.id.favorites_list_item_name);
        nameText.setText(favorites.get(position).getName());
        // The tag carries the account string, so a click on the row can read the account from the
        // view alone.
        v.setTag(favorites.get(position).getAccount());

        return v;
    }

}
