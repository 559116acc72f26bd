/*
 * Binds one currency row per entry of the rates list. The flag image and label come from
 * AppUtils2.getCurrencyDetails, keyed by the entry's code, and only one of the buy and sell
 * columns is shown. The list and the mode are fixed at construction, and SearchTextWatcher builds
 * a new adapter for each search rather than updating this one.
 */
package com.galbenia.samanak.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.model.ContactInfo;
import com.galbenia.samanak.model.Facility;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppUtils2;

import java.util.List;

/**
 * Adapter of the currency list in ExchangeRateNoLogin. Each entry's name is the currency code,
 * email the country, address the buy rate and phone the sell rate; buy true shows the buy rate,
 * false the sell rate.
 */
public class ExchangeRateAdapter extends BaseAdapter {

    List<ContactInfo> rates;
    Context context;
    /**
     * Chosen once per adapter, so every row shows the same column.
     */
    boolean buy;

    public ExchangeRateAdapter(List<ContactInfo> rates, Context context, boolean buy) {
        this.rates = rates;
        this.context = context;
        this.buy = buy;
    }

    @Override
    public int getCount() {
        return rates.size();
    }

    @Override
    public Object getItem(int position) {
        return rates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row is reused as it is. Every field below is set again, so no value from an
        // earlier entry remains.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.exchage_rate_list_item, parent, false);
        }
        ContactInfo rate = rates.get(position);
        Facility currency = AppUtils2.getCurrencyDetails(rate.getName());
        ((ImageView) v.findViewById(R.id.imageCountry)).setImageResource(currency.getLimit());
        ((PersianTextView) v.findViewById(R.id.country)).setText(rate.getEmail());
        ((PersianTextView) v.findViewById(R.id.arz)).setText(currency.getLabel());
        PersianTextView buyText = (PersianTextView) v.findViewById(R.id.buy);
        PersianTextView sellText = (PersianTextView) v.findViewById(R.id.sell);
        buyText.setText(rate.getAddress());
        sellText.setText(rate.getPhone());
        // Both texts are always filled and both visibilities set, so a recycled row still ends
        // with exactly one column. For example, buy true gives buy VISIBLE and sell GONE.
        buyText.setVisibility(buy ? View.VISIBLE : View.GONE);
        sellText.setVisibility(buy ? View.GONE : View.VISIBLE);
        return v;
    }
}
