/*
 * Ascending order of AccountDetails held for the host ListDepositGprs. Kind 1 pairs compare by
 * timestamp and other pairs by kind, with values compared as decimal text.
 */
package com.galbenia.samanak.activities;

import java.util.Comparator;

import com.galbenia.samanak.util.AccountDetails;

class GprsItemComparator implements Comparator {
    final ListDepositGprs activity;

    GprsItemComparator(ListDepositGprs activity) {
        this.activity = activity;
    }

    /**
     * Equal kinds other than 1, such as two 0s, return 0, so they keep their order under a stable
     * sort. "1500" sorts before "1600".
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
