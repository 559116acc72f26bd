package com.galbenia.samanak.ui.widgets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AccountDetails;
import com.galbenia.samanak.util.AppUtils2;

import java.util.List;

/**
 * Lists the user's own accounts in the favorites rows: account number and account type. Each row
 * is tagged with the dash-separated account number the transfer screens split on a pick. The
 * resource id passed is not used; rows are always favorites_list_item.
 */
public class FavoritesAdapter extends ArrayAdapter<AccountDetails> {
    private final Activity activity;

    public FavoritesAdapter(Activity activity, int resource, List<AccountDetails> accounts) {
        super(activity, resource, accounts);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.favorites_list_item, parent, false);
        AccountDetails account = getItem(position);
        TextView number = (TextView) row.findViewById(R.id.favorites_list_item_account);
        number.setText(account.getFullNumber());
        TextView name = (TextView) row.findViewById(R.id.favorites_list_item_name);
        name.setText(AppUtils2.accountTypeName(account.getAccountType()));
        row.setTag(account.getFullNumber());
        return row;
    }
}
