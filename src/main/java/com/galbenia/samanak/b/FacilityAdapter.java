/*
 * Binds the loan rows. The list passed in is read as given, with the position as the row id, and
 * each row puts the entry's account and description into two text views.
 */
package com.galbenia.samanak.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galbenia.samanak.R;
import com.galbenia.samanak.model.AccountEntry;
import com.galbenia.samanak.ui.widgets.PersianTextView;

import java.util.List;

/**
 * Adapter of the loans list in DepositFacilitiesFragment. Each row shows a loan's account number
 * and its amount (the entry's description).
 */
public class FacilityAdapter extends BaseAdapter {

    List<AccountEntry> facilities;
    Context context;

    public FacilityAdapter(List<AccountEntry> facilities, Context context) {
        this.facilities = facilities;
        this.context = context;
    }

    @Override
    public int getCount() {
        return facilities.size();
    }

    @Override
    public Object getItem(int position) {
        return facilities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not stable ids, so the same id can point to another loan once the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its layout. Both texts are set every time, so nothing from an
        // earlier entry is left.
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.facility_list_item, parent, false);
        }
        AccountEntry entry = facilities.get(position);
        ((PersianTextView) v.findViewById(R.id.facilityNumber)).setText(entry.getAccount());
        ((PersianTextView) v.findViewById(R.id.amount)).setText(entry.getDescription());
        return v;
    }
}
