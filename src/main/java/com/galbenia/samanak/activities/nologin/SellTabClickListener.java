package com.galbenia.samanak.activities.nologin;

import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.b.ExchangeRateAdapter;

import java.util.List;

class SellTabClickListener implements View.OnClickListener {
    final ExchangeRateNoLogin activity;
    final List models;

    SellTabClickListener(ExchangeRateNoLogin params, List models) {
        activity = params;
        this.models = models;
    }

    @Override
    public void onClick(View v) {
        // Sets buyMode true and rebuilds the list with the adapter flag true.
        activity.buyMode = true;
        activity.tabSell.setBackground(activity.getResources().getDrawable(
                R.drawable.blue_transparent));
        activity.tabBuy.setBackground(activity.getResources().getDrawable(
                R.drawable.blue_dark_transparent));
        activity.adapter = new ExchangeRateAdapter(
                models,
                activity.getApplicationContext(), true);
        activity.exchangeList.setAdapter(activity.adapter);
        // The picked row is tapped again, so rate and result follow this tab.
        int row = models.indexOf(activity.picked);
        activity.exchangeList.performItemClick(
                activity.adapter.getView(row, null, null), row, row);
        activity.exchangeList.invalidate();
    }
}
