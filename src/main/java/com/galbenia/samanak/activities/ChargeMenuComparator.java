/*
 * Compares two charge request records by the field that the popup menu item's order value selects.
 * Each comparison also writes that order into the charge history activity's maxItems field.
 */
package com.galbenia.samanak.activities;

import android.view.MenuItem;

import com.galbenia.samanak.dto.DepositChargeRequestDTO;

import java.util.Comparator;

class ChargeMenuComparator implements Comparator {
    final ChargeMenuItemListener owner;
    final MenuItem item;

    ChargeMenuComparator(ChargeMenuItemListener owner, MenuItem item) {
        this.owner = owner;
        this.item = item;
    }

    public int compareByMenuOption(DepositChargeRequestDTO o1, DepositChargeRequestDTO o2) {

        // Datetime order is the default; an order without a case, such as 500, keeps it and leaves
        // maxItems unchanged.
        int result = o1.getDatetime().compareTo(o2.getDatetime());
        switch (item.getOrder()){
            case 100:
                result = o1.getAccount().compareTo(o2.getAccount());
                owner.owner.activity.maxItems = 100;
                break;
            case 200:
                // Example: order 200 orders records by mobile number and sets maxItems to 200.
                result = o1.getMobileNo().compareTo(o2.getMobileNo());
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
        // Both elements must be DepositChargeRequestDTO instances, or the cast throws
        // ClassCastException.
        return compareByMenuOption((DepositChargeRequestDTO) lhs,(DepositChargeRequestDTO)rhs);
    }
}
