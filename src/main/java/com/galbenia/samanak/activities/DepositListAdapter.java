/*
 * Lists deposit accounts for the ListDeposit activity, showing each account's formatted number and
 * account type name, and sends row clicks to that activity. The formatted number is also the row's
 * tag, so the click handler can tell which account was picked.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AccountDetails;
import com.galbenia.samanak.util.AppUtils2;

import java.util.List;

class DepositListAdapter extends ArrayAdapter {

    List<AccountDetails> items;
    final ListDeposit deposit;

    public DepositListAdapter(ListDeposit deposit, Context context, int textViewResourceId, List items) {
        super(context, textViewResourceId, items);
        this.deposit = deposit;
        this.items = items;
    }

    @Override
    public View getView(int i, View recycled, ViewGroup parent) {

        View view = deposit.getLayoutInflater().inflate(
                R.layout.deposit_list_item,
                parent, false);
        try {
            TextView c = (TextView) view
                    .findViewById(R.id.deposit_list_item_number);
            // Uses the formatted number as both the shown text and, below, the tag, so the click
            // handler receives exactly the text on screen.
            c.setText(items.get(i).getFormattedNumber());

            c = (TextView) view.findViewById(R.id.deposit_list_item_name);
            // The account type code is turned into a display name by AppUtils2.accountTypeName.
            c.setText(AppUtils2.accountTypeName(items.get(i)
                    .getAccountType()));
            view.setTag(items.get(i).getFormattedNumber());
            view.setOnClickListener(deposit);
        } catch (Exception e) {
            Toast toast = Toast.makeText(deposit, e.getMessage(), Toast.LENGTH_LONG);
            toast.show();
        }

        return view;
    }

}
