/*
 * Shows deposit transfer payer history as a list of buttons with status icons, labeled by the
 * field that the mode chooses. Row clicks go to the owning HistoryDepositTransferPayer activity,
 * which finds the record from the row index in the button's tag. ReverseSortListener builds new
 * instances of this adapter when it re-sorts the list.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;

import java.util.List;

class HistoryDepositTransferAdapter extends ArrayAdapter {

    List<FundTransferPayerRequestDTO> items;
    /**
     * The mode picks the label: 100 gives the account, 200 the company, 300 the amount, 400 the
     * date and time and 450 the payer id. Other values leave the layout text.
     */
    private int mode = 0;
    final HistoryDepositTransferPayer payer;

    public HistoryDepositTransferAdapter(HistoryDepositTransferPayer payer,
                                         Context context, int textViewResourceId, List items, int mode) {
        super(context, textViewResourceId, items);
        this.payer = payer;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public View getView(int i, View recycled, ViewGroup parent) {

        // Uses the payer activity's inflater, not one taken from the adapter's context.
        View view = payer.getLayoutInflater().inflate(
                R.layout.history_deposit_cardless_list_item,
                parent, false);

        Button b = (Button) view.findViewById(R.id.history_deposit_fund_list_item_number);
        Drawable img = null;
        // "0" pending, "1" ok and "2" fail; any other code leaves img null, so no icon is shown.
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
            b.setText(items.get(i).getCompany());
        } else if (mode == 300) {
            b.setText(items.get(i).getAmount());
        } else if (mode == 400) {
            b.setText(items.get(i).getDatetime());
        } else if (mode == 450) {
            b.setText(items.get(i).getPayerId());
        }
        // The Integer position is the only link the payer's click handler has to the record.
        b.setTag(i);
        b.setOnClickListener(payer);

        return view;
    }

}
