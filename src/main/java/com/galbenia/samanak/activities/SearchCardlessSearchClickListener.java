/*
 * Filters activity.requests by the criterion checked in lactateRadioGroup and shows the matches on
 * activity.listView through a new CardlessRequestAdapter2. Each branch sets activity.pageSize to a
 * code (300 amount, 100 mobile number, 200 date), and the adapter uses that code as its
 * displayMode to choose the row text. For example, an amount search sets 300, so each row shows
 * its amount. With no known criterion checked, the list is replaced by an empty one.
 */
package com.galbenia.samanak.activities;

import android.view.View;
import android.widget.RadioButton;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.CardlessRequestDTO;

import java.util.ArrayList;
import java.util.List;

class SearchCardlessSearchClickListener implements android.view.View.OnClickListener {
    final SearchCardlessActivity activity;

    SearchCardlessSearchClickListener(SearchCardlessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int radioId = activity.lactateRadioGroup.getCheckedRadioButtonId();
        // If nothing is checked, radioId is -1 and this field becomes null.
        activity.amountRadio = (RadioButton) activity.findViewById(radioId);

        List<CardlessRequestDTO> filteredItems = new ArrayList<CardlessRequestDTO>();
        filteredItems.clear();
        switch (radioId) {
            case R.id.amount:
                for (CardlessRequestDTO item : activity.requests) {
                    // Amount and phone need exact equality with the typed text.
                    if (item.getAmount().equals(activity.amountEdit.getText().toString()))
                        filteredItems.add(item);
                }
                activity.pageSize = 300;
                break;
            case R.id.mobile_number:
                for (CardlessRequestDTO item : activity.requests) {
                    if (item.getToPhone().equals(activity.mobileEdit.getText().toString()))
                        filteredItems.add(item);
                }
                activity.pageSize = 100;
                break;
            case R.id.date:
                for (CardlessRequestDTO item : activity. requests) {
                    // Date uses a substring match, so a partial date string matches every request
                    // whose datetime contains it, and an empty field matches all requests.
                    if (item.getDatetime().contains(activity.dateEdit.getText().toString()))
                        filteredItems.add(item);
                }
                activity.pageSize = 200;
                break;
        }
        // The adapter is stored on the activity as well as set on listView, and its rows reach the
        // activity again through this adapter when clicked.
        activity.adapter = new CardlessRequestAdapter2(activity, v.getContext(), 0, filteredItems, activity.pageSize);
        activity.listView.setAdapter(activity.adapter);
    }
}
