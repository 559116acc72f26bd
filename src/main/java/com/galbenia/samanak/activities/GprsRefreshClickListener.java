/*
 * Handles a tap on the view by turning off back navigation on ListDepositGprs and opening its
 * options sheet.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class GprsRefreshClickListener implements View.OnClickListener {
    final ListDepositGprs gprs;

    GprsRefreshClickListener(ListDepositGprs gprs) {
        this.gprs = gprs;
    }

    @Override
    public void onClick(View reloadButton) {
        // backEnabled stays false until a sheet listener sets it back to true, on a click or on
        // dismiss.
        gprs.backEnabled = false;
        gprs.showOptionsSheet();
    }
}
