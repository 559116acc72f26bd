package com.galbenia.samanak.activities;

import com.widget.sheet.OptionSheet;
import com.widget.sheet.OptionSheetListener;

/**
 * Callbacks from the account picker on the payer transfer screen.
 */
class PayerFundTransferListener implements OptionSheetListener {

    final DepositPayerFundTransfer transfer;

    PayerFundTransferListener(DepositPayerFundTransfer transfer) {
        this.transfer = transfer;
    }

    /**
     * index must lie within the array returned by picker.getOtherButtonTitles(), since that entry
     * is copied into recipientEdit.
     */
    @Override
    public void onOtherButtonClick(OptionSheet picker, int index) {
        transfer.firstRun = true;
        transfer.selectedIndex = index;
        transfer.recipientEdit.setText(picker.getOtherButtonTitles()[index]);
    }

    /**
     * The firstRun flag is set here as well, even though no index is stored.
     */
    @Override
    public void onDismiss(OptionSheet picker, boolean cancel) {
        transfer.firstRun = true;
        picker.dismiss();
    }
}
