/*
 * Chooses the sort key from the selected menu item's order: 100 compares account, 200 bill id, 300
 * pay id, and 400 or any other order compares datetime. Each comparison also writes the order
 * value into the activity's pageSize, reaching it through the listener chain.
 */
package com.galbenia.samanak.activities;

import android.view.MenuItem;

import com.galbenia.samanak.dto.BillPaymentRequestDTO;

import java.util.Comparator;

class BillMenuOrderComparator implements Comparator {

    final BillMenuItemClickListener outer;
    final MenuItem item;

    BillMenuOrderComparator(BillMenuItemClickListener outer, MenuItem item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByMenuOrder((BillPaymentRequestDTO) o1, (BillPaymentRequestDTO) o2);
    }

    public int compareByMenuOrder(BillPaymentRequestDTO o1, BillPaymentRequestDTO o2) {
        // This is the default key, kept for orders outside the switch such as 500, the search
        // item.
        int res = o1.getDatetime().compareTo(o2.getDatetime());

        switch (item.getOrder()) {
            case 100:
                res = o1.getAccount().compareTo(o2.getAccount());
                // This is written on every comparison, so pageSize changes only when the list has
                // at least two entries.
                this.outer.outer.payment.pageSize = 100;
                break;
            case 200:
                res = o1.getBillId().compareTo(o2.getBillId());
                this.outer.outer.payment.pageSize = 200;
                break;
            case 300:
                res = o1.getPayId().compareTo(o2.getPayId());
                this.outer.outer.payment.pageSize = 300;
                break;
            case 400:
                res = o1.getDatetime().compareTo(o2.getDatetime());
                this.outer.outer.payment.pageSize = 400;
                break;
        }

        return res;
    }
}
