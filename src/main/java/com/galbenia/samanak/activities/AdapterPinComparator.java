/*
 * Ascending order of AccountDetails that togglePin sorts by and then reverses after unpinning.
 * Values are compared as decimal text.
 */
package com.galbenia.samanak.activities;

import java.util.Comparator;

import com.galbenia.samanak.util.AccountDetails;

class AdapterPinComparator implements Comparator {
    final DepositGprsAdapter adapter;

    AdapterPinComparator(DepositGprsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Mixed or unpinned pairs compare kinds as text, "0" before "1". Two pinned entries compare
     * timestamps, "1500" before "1600". Once reversed, pinned entries lead.
     */
    public int compareItems(AccountDetails first, AccountDetails second) {
        if (first.getKind() == 1 && second.getKind() == 1) {
            return String.valueOf(first.getTimestamp()).compareTo(String.valueOf(second.getTimestamp()));

        } else {
            return String.valueOf(first.getKind()).compareTo(String.valueOf(second.getKind()));
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareItems((AccountDetails) o1, (AccountDetails) o2);
    }
}
