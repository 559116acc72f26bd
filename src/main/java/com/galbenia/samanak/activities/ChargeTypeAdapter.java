/*
 * Shows charge-type strings as rows of the DepositCharge screen, each row a PersianTextView that
 * uses the string as both its text and its tag. The count is read from charge.chargeOptions, while
 * the row text comes from the list given to the constructor.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;

import java.util.List;

public class ChargeTypeAdapter extends ArrayAdapter {

    List<String> types;
    Context context;
    final DepositCharge charge;

    public ChargeTypeAdapter(DepositCharge charge, Context context, int resource, int textViewResourceId, List objects) {
        super(context, resource, textViewResourceId, objects);
        this.charge = charge;
        types = objects;
        this.context = context;
    }

    public String getChargeType(int position) {
        return (String) super.getItem(position);
    }

    /**
     * getView indexes types at the same positions, so chargeOptions and types must stay equal in
     * length.
     */
    public int getCount() {
        return charge.chargeOptions.size();
    }

    public Object getItem(int i) {
        return getChargeType(i);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.charge_list_item, null);

        PersianTextView typeText = (PersianTextView) v.findViewById(R.id.charge_list_item_type);
        typeText.setText(types.get(position));
        // Tagging the row with its string lets click handling read the chosen type straight from
        // the view.
        v.setTag(types.get(position));

        return v;
    }

}
