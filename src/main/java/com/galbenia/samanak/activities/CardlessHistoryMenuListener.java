/*
 * Handles a choice in the cardless history popup menu. It sorts the activity's cardlessPayments in
 * place by the field that the item's order value selects, and records that order in maxItems. It
 * then rebuilds the list adapter, and for order 500 it also opens the search screen with the list.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.io.Serializable;
import java.util.Collections;

class CardlessHistoryMenuListener implements PopupMenu.OnMenuItemClickListener {
    final HistoryDepositCardLessClickListener owner;

    CardlessHistoryMenuListener(HistoryDepositCardLessClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // The comparator writes the item's order into maxItems as a side effect, so this only
        // happens when at least two records get compared.
        Collections.sort(owner.activity.cardlessPayments, new CardlessMenuComparator(this, item));
        // Collections.sort never compares a one-record list, so maxItems is set directly here; an
        // empty list leaves maxItems unchanged.
        if(owner.activity.cardlessPayments.size() == 1) {
            switch (item.getOrder()) {
                case 100:
                    owner.activity.maxItems = 100;
                    break;
                case 200:
                    owner.activity.maxItems = 200;

                    break;
                case 300:
                    owner.activity.maxItems = 300;

                    break;
                case 400:
                    owner.activity.maxItems = 400;
                    break;
            }
        }

        // For the cardless adapter, maxItems is the display mode, so choosing order 300 shows
        // amounts on the row buttons.
        owner.activity.setListAdapter(new CardlessRequestAdapter(owner.activity,owner.activity.getApplicationContext(), 0,owner.activity.cardlessPayments,owner.activity.maxItems));

        if(item.getOrder() == 500) {
            Intent intent = new Intent(owner.activity.getApplicationContext(), SearchCardlessActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // The list must be Serializable at runtime, or this cast throws ClassCastException.
            intent.putExtra("data",(Serializable)owner.activity.cardlessPayments);
            intent.putExtras(bundle);
            owner.activity.startActivity(intent);
        }

        return true;

    }
}
