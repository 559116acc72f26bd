/*
 * The bill payment menu listener builds a new instance for each choice and passes it to
 * Collections.sort over the activity's billPayments. The maxItems value left behind is what the
 * next BillPaymentHistoryAdapter receives. Orders other than 100 to 400, such as 500 for search,
 * fall through the switch. That keeps ascending datetime order and the previous maxItems.
 */
package com.galbenia.samanak.activities;

import android.view.MenuItem;

import com.galbenia.samanak.dto.BillPaymentRequestDTO;

import java.util.Comparator;

/**
 * Orders bill payments by the menu item's column: account, bill id, pay id or datetime. As a side
 * effect, it stores that column code in maxItems.
 */
class HistoryDepositBillPaymentSortComparator implements Comparator {

    /**
     * Read on every comparison to reach the activity whose maxItems gets written.
     */
    final HistoryDepositBillPaymentMenuItemListener menuListener;
    final MenuItem menuItem;

    HistoryDepositBillPaymentSortComparator(HistoryDepositBillPaymentMenuItemListener menuListenerIn, MenuItem menuItemIn) {
        menuListener = menuListenerIn;
        menuItem = menuItemIn;
    }

    public int compareByColumn(BillPaymentRequestDTO in1, BillPaymentRequestDTO in2) {
        // Every listed case overwrites this result. For example, with order 300, two payments are
        // ordered by pay id alone, whatever their datetimes.
        int result = in1.getDatetime().compareTo(in2.getDatetime());

        switch (menuItem.getOrder()) {
            case 100:
                result = in1.getAccount().compareTo(in2.getAccount());
                menuListener.clickListener.activity.maxItems = 100;
                break;
            case 200:
                result = in1.getBillId().compareTo(in2.getBillId());
                menuListener.clickListener.activity.maxItems = 200;
                break;
            case 300:
                result = in1.getPayId().compareTo(in2.getPayId());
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
        // Both arguments are cast, so a non-BillPaymentRequestDTO element throws
        // ClassCastException.
        return compareByColumn((BillPaymentRequestDTO) o1, (BillPaymentRequestDTO) o2);
    }
}
