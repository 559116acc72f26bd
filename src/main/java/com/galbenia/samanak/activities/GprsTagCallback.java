/*
 * Handles the account type filter sheet: the sheet's tag holds the comma-separated options, and
 * the index of the tapped button picks one of them.
 */
package com.galbenia.samanak.activities;

import com.widget.sheet.OptionSheet;
import com.widget.sheet.OptionSheetListener;

class GprsTagCallback implements OptionSheetListener {
    final ListDepositGprs activity;

    GprsTagCallback(ListDepositGprs activity) {
        this.activity = activity;
    }

    @Override
    public void onOtherButtonClick(OptionSheet dialog, int which) {
        activity.backEnabled = true;
        String tag = dialog.getTag();
        String[] items;
        // With a null tag, nothing happens beyond turning back navigation on again.
        if (tag != null) {
            items = tag.split(",");
            // Index 0 reloads with the current filterType and selectedFilter; any other index
            // applies that option, so with tag "x,a,b" and which 2, applyTypeFilter("b") is
            // called.
            if (which != 0)
                activity.applyTypeFilter(items[which]);
            else
                activity.loadAccounts(activity.filterType, (short) activity.selectedFilter);
        }
    }

    @Override
    public void onDismiss(OptionSheet dialog, boolean cancelled) {
        activity.backEnabled = true;
        dialog.dismiss();
    }
}
