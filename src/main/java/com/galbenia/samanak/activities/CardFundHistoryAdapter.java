/*
 * Shows card-to-card transfer history as a list of buttons, giving each a status icon from the
 * record's response code and a label chosen by the constructor's mode. Card numbers are passed
 * through AppUtils2 formatting before they are shown. A tap puts the chosen AcceptResponseDTO into
 * AppState.acceptResponse and opens CardFundTransferResult with FROM_HISTORY set to true. The link
 * from a button back to its record is the row index kept in the button's tag.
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
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.util.List;

public class CardFundHistoryAdapter extends ArrayAdapter implements View.OnClickListener, ListAdapter {

    List<AcceptResponseDTO> items;
    /**
     * Picks the label: 100 gives the source card, with the bank code prefixed, then formatted; 200
     * the formatted target card; 300 the amount; 400 the date and time; and 500 the raw target
     * card. Other values leave the layout's text.
     */
    private int mode = 0;

    public CardFundHistoryAdapter(Context context, int textViewResourceId, List<AcceptResponseDTO> items, int mode) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.mode = mode;
    }

    @Override
    public View getView(int i, View recycled, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        View view = inflater.inflate(
                R.layout.history_card_fund_list_item,
                parent, false);

        Button b = (Button) view.findViewById(R.id.history_card_fund_list_item_number);
        Drawable img = null;
        // "0" means pending, "1" ok and "2" fail; any other code gives a null image, so no icon is
        // drawn.
        if (items.get(i).getResponse().equals("0")) {
            img = getContext().getResources().getDrawable(R.drawable.d_pending);
        } else if (items.get(i).getResponse().equals("1")) {
            img = getContext().getResources().getDrawable(R.drawable.d_ok);
        } else if (items.get(i).getResponse().equals("2")) {
            img = getContext().getResources().getDrawable(R.drawable.d_fail);
        }
        b.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

        if (mode == 100) {
            String number = items.get(i).getFromAccount();

            // The bank code is prefixed before formatting, so the formatter works on the full
            // prefixed number and not on the raw source account.
            String val = AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(number));

            b.setText(val);
        } else if (mode == 200) {
            b.setText(AppUtils2.formatCardNumber(items.get(i).getToAccount()));
        } else if (mode == 300) {
            b.setText(items.get(i).getAmount());
        } else if (mode == 400) {
            b.setText(items.get(i).getDatetime());
        } else if (mode == 500) {
            b.setText(items.get(i).getToAccount());
        }
        // The row index links the button to its record; onClick parses it back to find the same
        // position in items.
        b.setTag(i);
        b.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        String tag = String.valueOf(v.getTag()).toString();
        // The chosen record is placed in the shared AppState field; the intent itself carries only
        // the FROM_HISTORY flag.
        AppState.acceptResponse = items.get(Integer.parseInt(tag));
        Intent i = new Intent(getContext(), CardFundTransferResult.class);
        i.putExtra("FROM_HISTORY", true);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(i);

    }
}
