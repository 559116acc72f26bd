/*
 * Turns stored gift card requests into list rows for HistoryGiftCardNoLogin. Each row is a newly
 * inflated button with the formatted account number and a status icon taken from the response
 * code. The button's tag holds the row position, and the history activity is its click listener.
 * The activity parses that tag and uses it to index the same record list it passed in here.
 */
package com.galbenia.samanak.activities.nologin.giftCard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.GiftCardRequestDTO;
import com.galbenia.samanak.util.AppUtils2;

import java.util.List;

class GiftCardHistoryAdapter extends ArrayAdapter {
    final HistoryGiftCardNoLogin activity;
    List<GiftCardRequestDTO> items;

    /**
     * One list backs both ArrayAdapter's count and the items this getView reads, so positions line
     * up with the activity's records.
     */
    public GiftCardHistoryAdapter(HistoryGiftCardNoLogin activity, Context context, int string, List objects) {
        super(context, string, objects);
        this.activity = activity;
        items = objects;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();

        View row = inflater.inflate(R.layout.history_card_bill_list_item, parent, false);
        Button account = (Button) row.findViewById(R.id.history_card_bill_list_item_number);

        Drawable drawable;
        // Maps response "0" to pending, "1" to ok and "2" to fail. Any other response leaves the
        // left slot empty through a null drawable. A null response throws on equals.
        if (items.get(position).getResponse().equals("0"))
            drawable = getContext().getResources().getDrawable(R.drawable.d_pending);
        else if (items.get(position).getResponse().equals("1"))
            drawable = getContext().getResources().getDrawable(R.drawable.d_ok);
        else if (items.get(position).getResponse().equals("2"))
            drawable = getContext().getResources().getDrawable(R.drawable.d_fail);
        else
            drawable = null;

        account.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);


        account.setText(AppUtils2.formatCardNumber(items.get(position).getAccount()));

        // HistoryGiftCardNoLogin.onClick parses this tag with Integer.parseInt to index its
        // records.
        account.setTag(position);
        account.setOnClickListener(activity);
        return row;
    }
}
