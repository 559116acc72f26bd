/*
 * Shows a warning MessageDialog on the Fingerprint screen. FingerprintEnableClickListener posts it
 * through runOnUiThread when notifications are disabled.
 */
package com.galbenia.samanak.activities;

import com.galbenia.samanak.ui.widgets.MessageDialog;

class NetBankWarningFromEnableRunnable implements Runnable {

    final FingerprintEnableClickListener listener;

    NetBankWarningFromEnableRunnable(FingerprintEnableClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MessageDialog md = new MessageDialog(this.listener.fingerprint, " لطفا برای برای استفاده نت بانک از ارتباط اینترنتی استفاده شود");
        md.show();
    }
}
