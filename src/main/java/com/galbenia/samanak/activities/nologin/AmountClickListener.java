/*
 * Click handler for the amount field; it holds the activity, and its click does nothing.
 */
package com.galbenia.samanak.activities.nologin;

import android.view.View;

class AmountClickListener implements View.OnClickListener {
    final ExchangeRateNoLogin activity;

    AmountClickListener(ExchangeRateNoLogin a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
    }
}
