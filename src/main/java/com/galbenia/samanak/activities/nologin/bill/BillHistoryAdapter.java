/*
 * Builds one row per bill payment record for a history list. Each row is a freshly inflated button
 * that shows the formatted account number, with a left-hand status icon chosen from the record's
 * response code. The row's list position is stored in the button's tag, and the owning history
 * activity is set as its click listener. The activity can then read that tag back to find the
 * clicked record.
 */
package com.galbenia.samanak.activities.nologin.bill;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.util.AppUtils2;

import java.util.List;

class BillHistoryAdapter extends ArrayAdapter {
    final HistoryBillPaymentNoLogin activity;
    List<BillPaymentRequestDTO> items;

    /**
     * The same list goes to ArrayAdapter and into items, so the row count and the row contents
     * come from one list.
     */
    public BillHistoryAdapter(HistoryBillPaymentNoLogin activity, Context context, int string, List objects) {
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
        // A response of "0" shows the pending icon, "1" the ok icon and "2" the fail icon. Any
        // other value gives a null drawable, which leaves the left slot empty. A null response
        // throws here, because equals is called on it.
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

        // The position is boxed into the tag so the click listener can turn it back into an index.
        account.setTag(position);
        account.setOnClickListener(activity);
        return row;
    }
}
