package com.galbenia.samanak.activities;

import android.view.View;

import java.util.Collections;

class HistoryDepositBillPaymentReverseListener implements View.OnClickListener {

    final HistoryDepositBillPayment activity;

    private boolean descending;

    HistoryDepositBillPaymentReverseListener(HistoryDepositBillPayment activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View v) {
        // Collections.sort is stable, so reversing first only flips the order of equal datetimes.
        // Every other click then reverses the sorted list, so the order toggles by datetime.
        Collections.reverse(activity.billPayments);
        Collections.sort(activity.billPayments, new HistoryDepositBillPaymentDateComparator(this));
        if (descending) {
            Collections.reverse(activity.billPayments);
        }
        descending = !descending;
        activity.setListAdapter(new BillPaymentHistoryAdapter(activity.getApplicationContext(), 0, activity.billPayments, activity.maxItems));
    }
}
