package com.galbenia.samanak.activities.nologin;

import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.b.ExchangeRateAdapter;

import java.util.List;

class BuyTabClickListener implements View.OnClickListener {
    final ExchangeRateNoLogin activity;
    final List models;

    BuyTabClickListener(ExchangeRateNoLogin params, List models) {
        activity = params;
        this.models=models;
    }

    /**
     * Sets buyMode false and rebuilds the list with the adapter flag false.
     */
    @Override
    public void onClick(View v) {
        activity.buyMode = false;
        activity.tabBuy.setBackground(activity.getResources().getDrawable(
                R.drawable.blue_transparent));
        activity.tabSell.setBackground(activity.getResources().getDrawable(
                R.drawable.blue_dark_transparent));
        activity.adapter = new ExchangeRateAdapter(
                models,
                activity.getApplicationContext(), false);
        activity.exchangeList.setAdapter(activity.adapter);
        // The picked row is tapped again, so rate and result follow this tab.
        int row = models.indexOf(activity.picked);
        activity.exchangeList.performItemClick(
                activity.adapter.getView(row, null, null), row, row);
        activity.exchangeList.invalidate();
    }
}
