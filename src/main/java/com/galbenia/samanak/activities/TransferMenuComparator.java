/*
 * Compares two fund transfer records by the field that the popup menu item's order value selects.
 * Each comparison also writes that order into the fund transfer history activity's maxItems field.
 */
package com.galbenia.samanak.activities;

import android.view.MenuItem;

import com.galbenia.samanak.dto.AcceptResponseDTO;

import java.util.Comparator;

class TransferMenuComparator implements Comparator {
    final TransferMenuItemListener owner;
    final MenuItem item;

    TransferMenuComparator(TransferMenuItemListener owner, MenuItem item) {
        this.owner = owner;
        this.item = item;
    }

    public int compareByMenuOption(AcceptResponseDTO o1, AcceptResponseDTO o2) {

        // Datetime order is the default; an order without a case, such as 500, keeps it and leaves
        // maxItems unchanged.
        int result = o1.getDatetime().compareTo(o2.getDatetime());
        switch (item.getOrder()){
            case 100:
                result = o1.getFromAccount().compareTo(o2.getFromAccount());
                owner.owner.activity.maxItems = 100;
                break;
            case 200:
                // Example: order 200 orders by destination account and sets maxItems to 200.
                result = o1.getToAccount().compareTo(o2.getToAccount());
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
        // Both elements must be AcceptResponseDTO instances, or the cast throws
        // ClassCastException.
        return compareByMenuOption((AcceptResponseDTO) lhs,(AcceptResponseDTO)rhs);
    }
}
