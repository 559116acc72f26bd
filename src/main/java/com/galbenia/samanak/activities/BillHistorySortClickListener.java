/*
 * Toggles the bill history between ascending and descending date order on each click. It sorts the
 * activity's billPayments list in place and then rebuilds the list adapter with the current
 * pageSize.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import java.util.Collections;

class BillHistorySortClickListener implements View.OnClickListener {

    final HistoryCardBillPayment payment;

    /**
     * Starts false, so the first click gives ascending order and the second gives descending.
     */
    private boolean descending;

    BillHistorySortClickListener(HistoryCardBillPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        // Collections.sort is stable, so reversing first flips the relative order of entries with
        // equal dates on every click.
        Collections.reverse(this.payment.billPayments);
        Collections.sort(this.payment.billPayments, new BillDateComparator(this));
        if (this.descending) {
            Collections.reverse(this.payment.billPayments);
        }
        this.descending = !this.descending;
        this.payment.setListAdapter(new HistoryCardBillPaymentAdapter(this.payment, this.payment.getApplicationContext(), 0, this.payment.billPayments, this.payment.pageSize));

    }
}
