/*
 * Builds one row per bill payment for the card bill history list. Each row is a button with a
 * status icon on its left and the text of one payment field. The payments field is the same list
 * given to ArrayAdapter, so getView positions index it directly. The field shown depends on the
 * activity's pageSize column code, read while drawing. Every button sends its clicks to the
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
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.util.AppUtils2;

import java.util.List;

class HistoryCardBillPaymentAdapter extends ArrayAdapter {

    final HistoryCardBillPayment activity;
    List<BillPaymentRequestDTO> payments;

    public HistoryCardBillPaymentAdapter(HistoryCardBillPayment activityIn, Context context, int textViewResourceId, List objects, int pageSizeIn) {
        super(context, textViewResourceId, objects);

        activity = activityIn;
        payments = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View row = inflater.inflate(R.layout.history_card_bill_list_item,
                parent, false);

        Button buttonItem = (Button) row.findViewById(R.id.history_card_bill_list_item_number);

        // Status icon by response code; unknown codes clear the icon
        int drawableLeft = -1;
        // getResponse must be non-null for every payment, since equals is called on it directly.
        if (payments.get(position).getResponse().equals("0"))
            drawableLeft = R.drawable.d_pending;
        else if (payments.get(position).getResponse().equals("1"))
            drawableLeft = R.drawable.d_ok;
        else if (payments.get(position).getResponse().equals("2"))
            drawableLeft = R.drawable.d_fail;

        buttonItem.setCompoundDrawablesWithIntrinsicBounds(drawableLeft != -1 ? getContext().getResources().getDrawable(drawableLeft) : null, null, null, null);

        // Codes 100, 200, 300 and 400 show the formatted account, bill id, pay id and datetime.
        // Any other pageSize leaves the button text as the layout inflated it.
        if (activity.pageSize == 100) {
            buttonItem.setText(AppUtils2.formatCardNumber(AppUtils2.prefixBankCode(payments.get(position).getAccount())));
        } else if (activity.pageSize == 200) {
            buttonItem.setText(payments.get(position).getBillId());
        } else if (activity.pageSize == 300) {
            buttonItem.setText(payments.get(position).getPayId());
        } else if (activity.pageSize == 400) {
            buttonItem.setText(payments.get(position).getDatetime());
        }

        // The position tag lets the activity's click handler find which payment was tapped.
        buttonItem.setTag(position);
        buttonItem.setOnClickListener(activity);

        return row;
    }
}
