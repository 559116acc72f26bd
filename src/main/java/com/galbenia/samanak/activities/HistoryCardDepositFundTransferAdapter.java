/*
 * Builds one row per transfer for the card deposit transfer history list. Each row is a button
 * with a status icon on its left and the text of one transfer field. The transfers field is the
 * same list given to ArrayAdapter, so getView positions index it directly. The field shown follows
 * the activity's pageSize column code, read while drawing. Every button sends its clicks to the
 * activity, which therefore implements View.OnClickListener.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.util.AppUtils2;

import java.util.List;

class HistoryCardDepositFundTransferAdapter extends ArrayAdapter {

    final HistoryCardDepositFundTransfer activity;
    List<AcceptResponseDTO> transfers;

    public HistoryCardDepositFundTransferAdapter(HistoryCardDepositFundTransfer activityIn, Context context, int textViewResourceId, List objects, int pageSizeIn) {
        super(context, textViewResourceId, objects);

        activity = activityIn;
        transfers = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View row = inflater.inflate(R.layout.history_card_deposit_fund_list_item,
                parent, false);

        Button buttonItem = (Button) row.findViewById(R.id.history_card_deposit_fund_list_item_number);

        // Status icon by response code; unknown codes clear the icon
        int drawableLeft = -1;
        // getResponse must be non-null for every transfer, since equals is called on it directly.
        if (transfers.get(position).getResponse().equals("0"))
            drawableLeft = R.drawable.d_pending;
        else if (transfers.get(position).getResponse().equals("1"))
            drawableLeft = R.drawable.d_ok;
        else if (transfers.get(position).getResponse().equals("2"))
            drawableLeft = R.drawable.d_fail;

        buttonItem.setCompoundDrawablesWithIntrinsicBounds(drawableLeft != -1 ? getContext().getResources().getDrawable(drawableLeft) : null, null, null, null);

        // Codes 100, 200, 300 and 400 show the formatted source account, destination account,
        // amount and datetime. Any other pageSize leaves the button text as inflated. The code is
        // set by the sort comparator or the menu listener.
        if (activity.pageSize == 100) {
            buttonItem.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(transfers.get(position).getFromAccount())));
        } else if (activity.pageSize == 200) {
            buttonItem.setText(transfers.get(position).getToAccount());
        } else if (activity.pageSize == 300) {
            buttonItem.setText(transfers.get(position).getAmount());
        } else if (activity.pageSize == 400) {
            buttonItem.setText(transfers.get(position).getDatetime());
        }

        // The position tag lets the activity's click handler map the button back to its transfer
        // index.
        buttonItem.setTag(position);
        buttonItem.setOnClickListener(activity);

        return row;
    }
}
