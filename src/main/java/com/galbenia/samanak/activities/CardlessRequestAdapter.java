/*
 * Builds the rows of the cardless request history. Each row is a button whose left icon follows
 * the record's response status and whose text is the field chosen by a display mode code. The row
 * position is stored as the button's tag, and the activity handles its clicks.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.CardlessRequestDTO;

import java.util.List;

class CardlessRequestAdapter extends ArrayAdapter {

    /**
     * Supplies the layout inflater for rows and acts as the click listener on every row button.
     */
    final HistoryDepositCardLess activity;
    /**
     * The same list is passed to the superclass, so getView reads the records that the
     * ArrayAdapter counts.
     */
    List<CardlessRequestDTO> items;
    /**
     * Display mode code: 100 account, 200 recipient phone, 300 amount, 400 datetime. It comes from
     * the activity's maxItems.
     */
    private int sortMode;

    public CardlessRequestAdapter(HistoryDepositCardLess activity,Context context,int resource,List items,int sortMode) {
        super(context,resource,items);
        this.activity = activity;
        this.items=items;
        this.sortMode = sortMode;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){

        // A fresh row is inflated from the activity's inflater on every call.
        View view = activity.getLayoutInflater().inflate(R.layout.history_deposit_cardless_list_item, parent, false);


        Button button = (Button)view.findViewById(R.id.history_deposit_fund_list_item_number);
        // Status icon: "0" pending, "1" ok, "2" failed
        Drawable drawable = items.get(position).getResponse().equals("0") ? getContext().getResources().getDrawable(R.drawable.d_pending): items.get(position).getResponse().equals("1") ? getContext().getResources().getDrawable(R.drawable.d_ok) : items.get(position).getResponse().equals("2") ? getContext().getResources().getDrawable(R.drawable.d_fail) : null;
        // A response other than "0", "1" or "2" gives a null drawable, and the button then shows
        // no left icon.
        button.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

        // Any other mode, such as 450, leaves the button text as the layout defines it.
        if (sortMode == 100)
            button.setText(items.get(position).getAccount());
        else if (sortMode == 200)
            button.setText(items.get(position).getToPhone());
        else if(sortMode == 300)
            button.setText(items.get(position).getAmount());
        else if(sortMode == 400)
            button.setText(items.get(position).getDatetime());
        // The activity's click handler reads this tag to find the tapped record; for example, the
        // fourth row carries tag 3.
        button.setTag(position);
        button.setOnClickListener(activity);


        return view;
    }
}
