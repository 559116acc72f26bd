/*
 * Compares two payer transfer records by the field that the popup menu item's order value selects,
 * with a fifth option, 450, for payer id. Each comparison also writes that order into the payer
 * history activity's maxItems field.
 */
package com.galbenia.samanak.activities;

import android.view.MenuItem;

import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;

import java.util.Comparator;

class TransferPayerMenuComparator implements Comparator {
    final TransferPayerMenuItemListener owner;
    final MenuItem item;

    TransferPayerMenuComparator(TransferPayerMenuItemListener owner, MenuItem item) {
        this.owner = owner;
        this.item = item;
    }

    public int compareByMenuOption(FundTransferPayerRequestDTO o1, FundTransferPayerRequestDTO o2) {


        // Datetime order is the default; an order without a case, such as 500, keeps it and leaves
        // maxItems unchanged.
        int result = o1.getDatetime().compareTo(o2.getDatetime());
        switch (item.getOrder()){
            case 100:
                result = o1.getAccount().compareTo(o2.getAccount());
                owner.owner.activity.maxItems = 100;
                break;
            case 200:
                // Example: order 200 orders records by their getInsId values and sets maxItems to
                // 200.
                result = o1.getInsId().compareTo(o2.getInsId());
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
            case 450:
                // Order 450 sorts by payer id and stores 450, a value the item listener also
                // handles.
                result = o1.getPayerId().compareTo(o2.getPayerId());
                owner.owner.activity.maxItems = 450;
                break;
        }
        return result;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both elements must be FundTransferPayerRequestDTO instances, or the cast throws
        // ClassCastException.
        return compareByMenuOption((FundTransferPayerRequestDTO) lhs,(FundTransferPayerRequestDTO)rhs);
    }
}
