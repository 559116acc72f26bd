/*
 * Reloads the ListDepositGprs account list on any broadcast it receives, calling loadAccounts with
 * 500 and filter 1.
 */
package com.galbenia.samanak.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GprsRetryReceiver extends BroadcastReceiver {
    final ListDepositGprs gprs;

    GprsRetryReceiver(ListDepositGprs gprs) {
        this.gprs = gprs;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not checked, so every broadcast this receiver is registered for starts a
        // reload.
        gprs.loadAccounts(500, (short) 1);
    }
}
