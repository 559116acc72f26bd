/*
 * Comparator built per menu choice to order AcceptResponseDTO transfers by the column that the
 * item's order selects: 100 source account, 200 destination account, 300 amount, 400 datetime.
 * Each comparison also stores that code in the activity's pageSize. So after a sort of two or more
 * items, the adapter shows the sorted column.
 */
package com.galbenia.samanak.activities;

import android.view.MenuItem;

import com.galbenia.samanak.dto.AcceptResponseDTO;

import java.util.Comparator;

class HistoryCardDepositFundTransferSortComparator implements Comparator {

    final HistoryCardDepositFundTransferMenuItemListener menuListener;
    final MenuItem menuItem;

    HistoryCardDepositFundTransferSortComparator(HistoryCardDepositFundTransferMenuItemListener menuListenerIn, MenuItem menuItemIn) {
        menuListener = menuListenerIn;
        menuItem = menuItemIn;
    }

    public int compareByColumn(AcceptResponseDTO in1, AcceptResponseDTO in2) {
        // This is the default for unlisted orders such as 500: datetime order, with pageSize
        // untouched.
        int result = in1.getDatetime().compareTo(in2.getDatetime());

        switch (menuItem.getOrder()) {
            case 100:
                result = in1.getFromAccount().compareTo(in2.getFromAccount());
                menuListener.clickListener.activity.pageSize = 100;
                break;
            case 200:
                result = in1.getToAccount().compareTo(in2.getToAccount());
                menuListener.clickListener.activity.pageSize = 200;
                break;
            case 300:
                result = in1.getAmount().compareTo(in2.getAmount());
                menuListener.clickListener.activity.pageSize = 300;
                break;
            case 400:
                result = in1.getDatetime().compareTo(in2.getDatetime());
                menuListener.clickListener.activity.pageSize = 400;
                break;
        }

        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast, so any non-AcceptResponseDTO element throws ClassCastException.
        return compareByColumn((AcceptResponseDTO) o1, (AcceptResponseDTO) o2);
    }
}
