/*
 * Binds FavoriteAccountsDTO entries to rows of the ACH transfer screen's favorites list, each row
 * showing an account and a name. The row count comes from the owning DepositAchFundTransfer, while
 * row contents come from the list given to the constructor.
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

public class AchFavoritesAdapter extends ArrayAdapter {

    List<FavoriteAccountsDTO> favorites;
    Context context;
    final DepositAchFundTransfer owner;

    public AchFavoritesAdapter(DepositAchFundTransfer owner, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.owner = owner;
        favorites = objects;
        this.context = context;
    }

    /**
     * Reads from the list handed to the ArrayAdapter constructor and casts each item to
     * FavoriteAccountsDTO.
     */
    public FavoriteAccountsDTO getFavorite(int position) {
        return (FavoriteAccountsDTO) super.getItem(position);
    }

    /**
     * Returns the size of owner.favoriteAccounts rather than of favorites. getView reads favorites
     * at the same positions, so the two lists must have matching lengths.
     */
    public int getCount() {
        return owner.favoriteAccounts.size();
    }

    public Object getItem(int i) {
        return getFavorite(i);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.favorites_list_item, null);

        TextView accountText = (TextView) v.findViewById(R.id.favorites_list_item_account);
        accountText.setText(favorites.get(position).getAccount());
        TextView nameText = (TextView) v.findViewById(R.id.favorites_list_item_name);
        nameText.setText(favorites.get(position).getName());
        // The account string is stored as the row's tag, so code holding the row view can read the
        // account without the DTO.
        v.setTag(favorites.get(position).getAccount());

        return v;
    }

}
