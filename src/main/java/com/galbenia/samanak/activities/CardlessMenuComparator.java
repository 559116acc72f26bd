/*
 * Compares two cardless request records by the field that the popup menu item's order value
 * selects. Each comparison also stores that order in the history activity's maxItems field.
 */
package com.galbenia.samanak.activities;

import android.view.MenuItem;

import com.galbenia.samanak.dto.CardlessRequestDTO;

import java.util.Comparator;

class CardlessMenuComparator implements Comparator {
    final CardlessHistoryMenuListener owner;
    final MenuItem item;

    CardlessMenuComparator(CardlessHistoryMenuListener owner, MenuItem item) {
        this.owner = owner;
        this.item = item;
    }

    public int compareByMenuOption(CardlessRequestDTO o1, CardlessRequestDTO o2) {


        // Datetime order is the default; an order without a case, such as 500, keeps it and leaves
        // maxItems unchanged.
        int result = o1.getDatetime().compareTo(o2.getDatetime());
        switch (item.getOrder()){
            case 100:
                // Example: order 100 compares accounts and sets maxItems to 100, which the adapter
                // later reads to show accounts.
                result = o1.getAccount().compareTo(o2.getAccount());
                owner.owner.activity.maxItems = 100;
                break;
            case 200:
                result = o1.getToPhone().compareTo(o2.getToPhone());
                owner.owner.activity.maxItems = 200;
                break;
            case 300:
                result = o1.getAmount().compareTo(o2.getAmount());
                owner.owner.activity.maxItems = 300;
                break;
            case 400:
                result = o1.getDatetime().compareTo(o2.getDatetime());
                owner.owner.activity.maxItems = 400;
                break;
        }
        return result;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both elements must be CardlessRequestDTO instances, or the cast throws
        // ClassCastException.
        return compareByMenuOption((CardlessRequestDTO) lhs,(CardlessRequestDTO)rhs);


    }
}
