package com.galbenia.samanak.activities.nologin;

import android.text.Editable;
import android.text.TextWatcher;

import com.galbenia.samanak.b.ExchangeRateAdapter;
import com.galbenia.samanak.model.ContactInfo;
import com.galbenia.samanak.util.AppState;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the currency list as the search text changes: a row stays when its currency code or
 * country contains the text. The list keeps the current buy/sell mode.
 */
class SearchTextWatcher implements TextWatcher {
    final ExchangeRateNoLogin activity;

    SearchTextWatcher(ExchangeRateNoLogin a) {
        activity = a;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        List<ContactInfo> found = new ArrayList<ContactInfo>();
        for (ContactInfo c : AppState.exchangeRateResponse.getExchangeRateModels()) {
            if (c.getName().toUpperCase().contains(text.toUpperCase())
                    || c.getEmail().contains(text)) {
                found.add(c);
            }
        }
        activity.adapter = new ExchangeRateAdapter(found,
                activity.getApplicationContext(), activity.buyMode);
        activity.exchangeList.setAdapter(activity.adapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
