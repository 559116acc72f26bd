package com.galbenia.samanak.activities;

/**
 * Callbacks from the account picker on the payer transfer screen.
 */
class PayerFundTransferListener implements com.a.a.e {

    final DepositPayerFundTransfer transfer;

    PayerFundTransferListener(DepositPayerFundTransfer transfer) {
        this.transfer = transfer;
    }

    /**
     * index must lie within the array returned by picker.c(), since that entry is copied into
     * accountText.
     */
    @Override
    public void a(com.a.a.a_2 picker, int index) {
        transfer.changed = true;
        transfer.selectedIndex = index;
        transfer.accountText.setText(picker.c()[index]);
    }

    /**
     * The changed flag is set here as well, even though no index is stored.
     */
    @Override
    public void a(com.a.a.a_2 picker, boolean cancel) {
        transfer.changed = true;
        picker.a();
    }
}
