/*
 * Shows a history of AcceptResponseDTO entries, each as one button whose icon reflects the
 * response code and whose text depends on the mode given at construction. Tapping a button stores
 * that entry in AppState.acceptResponse and opens DepositPhoneFundTransferResult with FROM_HISTORY
 * set. The entry itself travels through AppState, not through the intent.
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

import java.util.List;

public class DepositFundHistoryAdapter2 extends ArrayAdapter implements View.OnClickListener, ListAdapter {

    List<AcceptResponseDTO> responses;
    /**
     * Chooses the button text: 100 shows the from account, 200 the phone with a leading "0", 300
     * the amount and 400 the date and time. Any other value keeps the layout's own text.
     */
    private int mode;

    public DepositFundHistoryAdapter2(Context context, int resource, List<AcceptResponseDTO> responses, int mode) {
        super(context, resource, responses);
        this.responses = responses;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        View theView = inflater.inflate(R.layout.history_deposit_fund_list_item, parent, false);

        Button number = (Button) theView.findViewById(R.id.history_deposit_fund_list_item_number);
        // Response "0", "1" and "2" pick the pending, ok and fail drawables. Any other code leaves
        // the button without a left icon.
        Drawable icon = responses.get(position).getResponse().equals("0") ?
                getContext().getResources().getDrawable(R.drawable.d_pending) :
                responses.get(position).getResponse().equals("1") ? getContext().getResources().getDrawable(R.drawable.d_ok) :
                        responses.get(position).getResponse().equals("2") ? getContext().getResources().getDrawable(R.drawable.d_fail) : null;

        number.setCompoundDrawablesWithIntrinsicBounds(icon,
                null,
                null,
                null);

        if (mode == 100) {
            String fullFromNum = responses.get(position).getFromAccount();
            number.setText(fullFromNum);
        } else if (mode == 200) {
            // A stored phone of "123" is shown as "0123".
            String fullPhone = "0" + responses.get(position).getToPhone();
            number.setText(fullPhone);
        } else if (mode == 300) {
            String cardBalance = responses.get(position).getAmount();
            number.setText(cardBalance);
        } else if (mode == 400) {
            String date = responses.get(position).getDatetime();
            number.setText(date);
        }
        // The position goes into the tag as text, and this adapter is the click listener for every
        // row, so onClick needs the tag to find the entry.
        number.setTag(String.valueOf(position).toString());
        number.setOnClickListener(this);
        return theView;
    }

    @Override
    public void onClick(View v) {
        // Turns the tag back into an index, so tag "3" selects responses.get(3).
        String position = String.valueOf(v.getTag()).toString();

        AppState.acceptResponse = responses.get(Integer.parseInt(position));

        Intent intent = new Intent(getContext(), DepositPhoneFundTransferResult.class);
        intent.putExtra("FROM_HISTORY", true);
        // Needed so the activity can start when the adapter's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
