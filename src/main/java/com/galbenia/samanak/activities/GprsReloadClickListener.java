/*
 * Handles a tap on the view by turning off back navigation and opening the account type filter,
 * built from the activity's accountTypes.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class GprsReloadClickListener implements View.OnClickListener {
    final ListDepositGprs gprs;

    GprsReloadClickListener(ListDepositGprs gprs) {
        this.gprs = gprs;
    }

    @Override
    public void onClick(View v) {
        // Cleared before the filter opens; GprsTagCallback sets it back to true on a click or on
        // dismiss.
        gprs.backEnabled = false;
        gprs.showTypeFilter(gprs.accountTypes);
    }
}
