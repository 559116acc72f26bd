/*
 * Comparator made per menu choice to order DepositAchFundTransferRequestDTO items by the column
 * that the item's order picks: 100 account, 200 sheba, 300 amount, 400 datetime. Each comparison
 * also writes that code into the activity's maxItems. So after a sort of two or more items, the
 * adapter is built with the sorted column.
 */
package com.galbenia.samanak.activities;

import android.view.MenuItem;

import com.galbenia.samanak.dto.DepositAchFundTransferRequestDTO;

import java.util.Comparator;

class HistoryDepositAchFundTransferSortComparator implements Comparator {

    final HistoryDepositAchFundTransferMenuItemListener menuListener;
    final MenuItem menuItem;

    HistoryDepositAchFundTransferSortComparator(HistoryDepositAchFundTransferMenuItemListener menuListenerIn, MenuItem menuItemIn) {
        menuListener = menuListenerIn;
        menuItem = menuItemIn;
    }

    public int compareByColumn(DepositAchFundTransferRequestDTO in1, DepositAchFundTransferRequestDTO in2) {
        // This is the default for unlisted orders such as 500: datetime order, with maxItems left
        // alone.
        int result = in1.getDatetime().compareTo(in2.getDatetime());

        switch (menuItem.getOrder()) {
            case 100:
                result = in1.getAccount().compareTo(in2.getAccount());
                menuListener.clickListener.activity.maxItems = 100;
                break;
            case 200:
                result = in1.getSheba().compareTo(in2.getSheba());
                menuListener.clickListener.activity.maxItems = 200;
                break;
            case 300:
                result = in1.getAmount().compareTo(in2.getAmount());
                menuListener.clickListener.activity.maxItems = 300;
                break;
            case 400:
                result = in1.getDatetime().compareTo(in2.getDatetime());
                menuListener.clickListener.activity.maxItems = 400;
                break;
        }

        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast, so any other element type throws ClassCastException.
        return compareByColumn((DepositAchFundTransferRequestDTO) o1, (DepositAchFundTransferRequestDTO) o2);
    }
}
