/*
 * Runnable that calls onSuccess on CardDepositFundTransfer's static callback; that callback must
 * be set before run, or run throws.
 */
package com.galbenia.samanak.listeners;

import com.galbenia.samanak.activities.CardDepositFundTransfer;

final class DepositCallbackRunner implements Runnable {
    @Override
    public void run() {
        CardDepositFundTransfer.callback.onSuccess();
    }
}
