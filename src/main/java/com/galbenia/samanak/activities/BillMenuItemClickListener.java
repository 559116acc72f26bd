/*
 * Handles a bill menu selection by the item's order value. It sorts billPayments with
 * BillMenuOrderComparator, which also sets the activity's pageSize, then rebuilds the list adapter
 * with that page size. Order 500 also opens SearchDepositBillPaymentActivity with the sorted list.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.io.Serializable;
import java.util.Collections;

class BillMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final BillMenuClickListener outer;

    BillMenuItemClickListener(BillMenuClickListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Collections.sort(this.outer.payment.billPayments, new BillMenuOrderComparator(this, item));

        // A one-element list gives the comparator no pair to compare, so its pageSize side effect
        // never runs and this switch sets the value directly, e.g. order 300 gives pageSize 300.
        // An empty list leaves pageSize as it was.
        if (this.outer.payment.billPayments.size() == 1) {
            switch (item.getOrder()) {
                case 100:
                    this.outer.payment.pageSize = 100;
                    break;
                case 200:
                    this.outer.payment.pageSize = 200;
                    break;
                case 300:
                    this.outer.payment.pageSize = 300;
                    break;
                case 400:
                    this.outer.payment.pageSize = 400;
                    break;
            }
        }
        this.outer.payment.setListAdapter(new HistoryCardBillPaymentAdapter(this.outer.payment, this.outer.payment.getApplicationContext(), 0, this.outer.payment.billPayments, this.outer.payment.pageSize));

        if (item.getOrder() == 500) {
            Intent intent = new Intent(this.outer.payment.getApplicationContext(), SearchDepositBillPaymentActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Bundle bundle = new Bundle();

            // The sorted list travels as the "data" extra, so at runtime it must be Serializable
            // for this cast to succeed.
            intent.putExtra("data", (Serializable) this.outer.payment.billPayments);
            intent.putExtras(bundle);
            this.outer.payment.startActivity(intent);

        }
        return true;
    }
}
