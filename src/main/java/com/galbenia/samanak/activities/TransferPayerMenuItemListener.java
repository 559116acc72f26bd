/*
 * Handles a payer transfer popup menu choice. It sorts transferPayers in place by the chosen
 * field, stores the order in maxItems, and rebuilds the history adapter, which also receives the
 * activity itself. For order 500 it also opens the payer search screen with the list.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.io.Serializable;
import java.util.Collections;

class TransferPayerMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final TransferPayerMenuClickListener owner;

    TransferPayerMenuItemListener(TransferPayerMenuClickListener owner) {
        this.owner = owner;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

                // The comparator sets maxItems as a side effect, so this only happens when at
                // least two records get compared.
                Collections.sort(owner.activity.transferPayers, new TransferPayerMenuComparator(this, item));
                // Collections.sort never compares a single record, so each of the five orders,
                // including 450, is set directly here; an empty list leaves maxItems unchanged.
                if(owner.activity.transferPayers.size() == 1){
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
                        case 450:

                            owner.activity.maxItems = 450;
                            break;
                    }

                }

        // The new adapter is built from the sorted list and the maxItems value just chosen.
        owner.activity.setListAdapter(new HistoryDepositTransferAdapter(owner.activity, owner.activity.getApplicationContext(), 0, owner.activity.transferPayers, owner.activity.maxItems));

        if(item.getOrder() == 500){
            Intent intent = new Intent(owner.activity.getApplicationContext(), SearchTransferPayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // The list must be Serializable at runtime, or this cast throws ClassCastException.
            intent.putExtra("data",(Serializable) owner.activity.transferPayers);
            intent.putExtras(bundle);
            owner.activity.startActivity(intent);
        }

        // Returning true marks the menu click as handled.
        return true;

    }
}
