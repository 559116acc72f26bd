/*
 * Shows ACH deposit transfer history as a list of buttons, each with a status icon from the
 * record's response code and a label chosen by the constructor's mode. Tapping a row places its
 * DepositAchFundTransferRequestDTO in AppState.depositAchRequest and opens
 * DepositAchFundTransferResult with FROM_HISTORY set to true. The row index is stored as a string
 * tag and parsed back on click.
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
import com.galbenia.samanak.dto.DepositAchFundTransferRequestDTO;
import com.galbenia.samanak.util.AppState;

import java.util.List;

public class DepositAchHistoryAdapter extends ArrayAdapter implements View.OnClickListener, ListAdapter {
    List<DepositAchFundTransferRequestDTO> items;
    /**
     * The mode picks the label: 100 gives the account, 200 the sheba value, 300 the amount and 400
     * the date and time. Other values leave the layout's default text.
     */
    private int mode = 0;

    public DepositAchHistoryAdapter(Context context, int textViewResourceId, List<DepositAchFundTransferRequestDTO> items, int mode) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.mode = mode;
    }

    @Override
    public View getView(int i, View recycled, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        // A new row is inflated for every position and the recycled view goes unused, so each call
        // costs a full inflate.
        View view = inflater.inflate(
                R.layout.history_deposit_fund_list_item,
                parent, false);

        Button b = (Button) view.findViewById(R.id.history_deposit_fund_list_item_number);
        Drawable img = null;
        // "0" shows the pending icon, "1" ok and "2" fail; any other code passes null and leaves
        // the button with no icon.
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
            b.setText(items.get(i).getSheba());
        } else if (mode == 300) {
            b.setText(items.get(i).getAmount());
        } else if (mode == 400) {
            b.setText(items.get(i).getDatetime());
        }
        // The position is stored as a decimal string, for example "5", which Integer.parseInt in
        // onClick turns back into 5.
        b.setTag(String.valueOf(i).toString());
        b.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // A tag that is not a decimal index would make parseInt throw NumberFormatException;
        // getView always sets a valid one.
        String tag = String.valueOf(v.getTag()).toString();

        AppState.depositAchRequest = items.get(Integer.parseInt(tag));
        Intent i = new Intent(getContext(), DepositAchFundTransferResult.class);
        i.putExtra("FROM_HISTORY", true);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(i);

    }
}
