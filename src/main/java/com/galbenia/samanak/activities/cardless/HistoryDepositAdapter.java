/*
 * Renders each saved cardless request in the history list as a button that shows the recipient
 * phone with a status icon. The button's tag holds its row position and the activity is its click
 * listener, so HistoryDepositCardless.onClick maps a tap back to the same list it passed in.
 */
package com.galbenia.samanak.activities.cardless;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.CardlessRequestDTO;

import java.util.List;

class HistoryDepositAdapter extends ArrayAdapter {

    final HistoryDepositCardless activity;
    /**
     * The list the activity passed in, so reordering it and building a new adapter shows the new
     * order.
     */
    List<CardlessRequestDTO> items;

    public HistoryDepositAdapter(HistoryDepositCardless activity, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
        items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every position, without using convertView.
        View v = activity.getLayoutInflater().inflate(R.layout.history_deposit_fund_list_item, parent, false);
        Button item = (Button) v.findViewById(R.id.history_deposit_fund_list_item_number);

        // Response "0" maps to the pending icon, "1" to ok, "2" to fail, and any other value to no
        // icon.
        Drawable iconn= items.get(position).getResponse().equals("0")?getContext().getResources().getDrawable(R.drawable.d_pending):items.get(position).getResponse().equals("1")?
                getContext().getResources().getDrawable(R.drawable.d_ok):items.get(position).getResponse().equals("2")?
                getContext().getResources().getDrawable(R.drawable.d_fail):null;

        item.setCompoundDrawablesWithIntrinsicBounds(iconn, null, null, null);
        item.setText(items.get(position).getToPhone());
        // Position as a string; HistoryDepositCardless.onClick parses it to index deposits.
        item.setTag(String.valueOf(position).toString());
        item.setOnClickListener(activity);
        return v;
    }

}
