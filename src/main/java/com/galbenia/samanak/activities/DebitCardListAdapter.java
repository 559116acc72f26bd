/*
 * Lists debit cards for ListDebitCard, showing each ValueTriple's secondary value as a formatted
 * card number and sending row clicks to that activity.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.ValueTriple;

import java.util.List;

class DebitCardListAdapter extends ArrayAdapter {
    List<ValueTriple> items;
    final ListDebitCard card;

    public DebitCardListAdapter(ListDebitCard card, Context context, int textViewResourceId, List items) {
        super(context, textViewResourceId, items);
        this.card = card;
        this.items = items;
    }

    @Override
    public View getView(int i, View recycled, ViewGroup parent) {

        View view = card.getLayoutInflater().inflate(
                R.layout.debit_card_list_item,
                parent, false);

        TextView c = (TextView) view.findViewById(R.id.card_list_item_number);
        c.setText(AppUtils2.formatCardNumber(items.get(i).getSecondaryValue()));
        // The tag holds the unformatted secondary value, so the click handler gets the raw number
        // and not the formatted text shown on screen.
        view.setTag(items.get(i).getSecondaryValue());
        // All rows share one listener, the activity, which tells rows apart only by their tags.
        view.setOnClickListener(card);

        return view;
    }
}
