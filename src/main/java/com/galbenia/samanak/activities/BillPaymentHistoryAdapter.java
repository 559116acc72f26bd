/*
 * Shows bill payment history records as a list of buttons, one per row. Each button gets a status
 * icon taken from the record's response code, and a label taken from one field of the record; the
 * mode given at construction picks that field. Tapping a row stores its record in
 * AppState.lastBillPaymentRequest and opens DepositBillPaymentResult with FROM_HISTORY set to
 * true. The row position is kept in the button's tag so that the click handler can find the record
 * again.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.util.AppState;

import java.util.List;

public class BillPaymentHistoryAdapter extends ArrayAdapter implements View.OnClickListener, ListAdapter {

    /**
     * Picks the label field: 100 gives the account, 200 the bill id, 300 the pay id and 400 the
     * date and time. Any other value leaves the button text as the layout sets it.
     */
    private int mode = 0;

    List<BillPaymentRequestDTO> items;

    public BillPaymentHistoryAdapter(Context context, int textViewResourceId, List<BillPaymentRequestDTO> items, int mode) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.mode = mode;
    }

    @Override
    public View getView(int i, View recycled, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        // A new row is inflated on every call and the recycled view is ignored, so each row's
        // listener and tag are always set fresh.
        View view = inflater.inflate(
                R.layout.history_card_bill_list_item,
                parent, false);

        Button b = (Button) view.findViewById(R.id.history_card_bill_list_item_number);
        Drawable img = null;
        // Response "0" shows the pending icon, "1" the ok icon and "2" the fail icon; any other
        // code leaves img null, which clears the left drawable.
        if (items.get(i).getResponse().equals("0")) {
            img = getContext().getResources().getDrawable(R.drawable.d_pending);
        } else if (items.get(i).getResponse().equals("1")) {
            img = getContext().getResources().getDrawable(R.drawable.d_ok);
        } else if (items.get(i).getResponse().equals("2")) {
            img = getContext().getResources().getDrawable(R.drawable.d_fail);
        }
        b.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

        if (mode == 100) {
            b.setText(items.get(i).getAccount());
        } else if (mode == 200) {
            b.setText(items.get(i).getBillId());
        } else if (mode == 300) {
            b.setText(items.get(i).getPayId());
        } else if (mode == 400) {
            b.setText(items.get(i).getDatetime());
        }
        // Stored as an Integer; onClick turns it back into text and parses it, so row 3 gives tag
        // 3, then "3", then items.get(3).
        b.setTag(i);
        b.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        String tag = String.valueOf(v.getTag());
        AppState.lastBillPaymentRequest = items.get(Integer.parseInt(tag));
        Intent i = new Intent(getContext(), DepositBillPaymentResult.class);
        i.putExtra("FROM_HISTORY", true);
        // Android needs this flag to start an activity from a context that is not an Activity,
        // which the adapter's context may be.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(i);

    }
}
