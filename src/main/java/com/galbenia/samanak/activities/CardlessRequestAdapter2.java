/*
 * Builds one list row per cardless request for SearchCardlessActivity. Each row is a button whose
 * left icon comes from the request's response code and whose text is the field chosen by
 * displayMode. The button stores its own position as a tag and gets a
 * CardlessHistoryItemClickListener, so tapping it reads that tag back and opens the matching
 * request's result screen.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.CardlessRequestDTO;

import java.util.List;

class CardlessRequestAdapter2 extends ArrayAdapter {
    final SearchCardlessActivity activity;
    List<CardlessRequestDTO> items;
    /**
     * Code passed in by SearchCardlessSearchClickListener; a value other than 100, 200, 300 or 400
     * leaves the button with the text from the inflated layout.
     */
    private int displayMode;

    public CardlessRequestAdapter2(SearchCardlessActivity activity, Context context, int textViewResourceId, List objects, int displayMode) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
        items = objects;
        this.displayMode = displayMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call, and convertView is never reused.
        View rowView = activity.getLayoutInflater().inflate(R.layout.history_deposit_cardless_list_item, parent, false);
        final Button button = (Button) rowView.findViewById(R.id.history_deposit_fund_list_item_number);
        // Response "0" gets the pending icon, "1" the ok icon and "2" the fail icon. Any other
        // code gets no left drawable, and the top, right and bottom drawables are always cleared.
        button.setCompoundDrawablesWithIntrinsicBounds(items.get(position).getResponse().equals("0") ? getContext().getResources().getDrawable(R.drawable.d_pending) : items.get(position).getResponse().equals("1") ? getContext().getResources().getDrawable(R.drawable.d_ok) : items.get(position).getResponse().equals("2") ? getContext().getResources().getDrawable(R.drawable.d_fail) : null, null, null, null);

        // The display mode selects which field is shown as the row's label
        if (displayMode == 100)
            button.setText(items.get(position).getAccount());
        else if (displayMode == 200)
            button.setText(items.get(position).getToPhone());
        else if (displayMode == 300)
            button.setText(items.get(position).getAmount());
        else if (displayMode == 400)
            button.setText(items.get(position).getDatetime());


        // The click listener reads this position back as an index into activity.requests.
        button.setTag(position);
        button.setOnClickListener(new CardlessHistoryItemClickListener(this));
        return rowView;
    }

}
