/*
 * Lists cards as rows showing formatted numbers and forwards every row click to the owning
 * ListCard activity. It takes its data from one of two lists: AccountDetails in the normal mode,
 * or ValueTriple when built with the alternate constructor. A row's tag is the value the click
 * handler receives: the masked number, or the triple's tertiary value.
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
import com.galbenia.samanak.util.ValueTriple;

import java.util.List;

class CardListAdapter extends ArrayAdapter {

    List<AccountDetails> items;
    /**
     * Only one of items and alternateItems is set, depending on the constructor used; the
     * alternate flag decides which one getView reads.
     */
    List<ValueTriple> alternateItems;
    boolean alternate = false;
    final ListCard card;

    public CardListAdapter(ListCard card, Context context, int textViewResourceId, List items) {
        super(context, textViewResourceId, items);
        this.card = card;
        this.items = items;
    }

    /**
     * The alternate argument is stored as given, so passing false here would make getView read the
     * null items list.
     */
    public CardListAdapter(ListCard card, Context context, int textViewResourceId, List alternateItems, boolean alternate) {
        super(context, textViewResourceId, alternateItems);
        this.card = card;
        this.alternateItems = alternateItems;
        this.alternate = alternate;
    }

    @Override
    public View getView(int i, View recycled, ViewGroup parent) {

        View view = card.getLayoutInflater().inflate(
                R.layout.card_list_item,
                parent, false);
        try {


            TextView c = (TextView) view
                    .findViewById(R.id.card_list_item_number);
            if (alternate) {
                c.setText(AppUtils2.formatCardNumber(alternateItems.get(i).getSecondaryValue()));
                // The text shows the secondary value, but the tag holds the tertiary value, so the
                // click handler gets a value different from the one on screen.
                view.setTag(alternateItems.get(i).getTertiaryValue());
            } else {
                c.setText(AppUtils2.formatCardNumber(items.get(i).getMaskedNumber()));
                view.setTag(items.get(i).getMaskedNumber());
            }
            view.setOnClickListener(card);
        } catch (Exception e) {
            Toast toast = Toast.makeText(card, e.getMessage(), Toast.LENGTH_LONG);
            toast.show();
        }

        return view;
    }

}
