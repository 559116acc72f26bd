/*
 * Handles a charge popup menu choice. It sorts chargeList in place by the chosen field, records
 * the order in maxItems, and rebuilds the adapter from the sorted list. For order 500 it also
 * opens the charge search screen with the list.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.io.Serializable;
import java.util.Collections;

class ChargeMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final ChargeMenuClickListener owner;

    ChargeMenuItemListener(ChargeMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // The comparator sets maxItems as a side effect, but only when two records are actually
        // compared.
        Collections.sort(owner.activity.chargeList, new ChargeMenuComparator(this, item));
        // Collections.sort never compares a one-record list, so maxItems is set directly here; an
        // empty list leaves maxItems as it was.
        if(owner.activity.chargeList.size() == 1) {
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

        owner.activity.setListAdapter(new DepositTopupHistoryAdapter(owner.activity.getApplicationContext(),0, owner.activity.chargeList, owner.activity.maxItems));

        if(item.getOrder() == 500) {
            Intent intent = new Intent(owner.activity.getApplicationContext(), SearchDepositChargeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // The list must be Serializable at runtime, or this cast throws ClassCastException.
            intent.putExtra("data",(Serializable) owner.activity.chargeList);
            intent.putExtras(bundle);
            owner.activity.startActivity(intent);
        }

        // Returning true marks the menu click as handled.
        return true;
    }
}
