/*
 * Orders charge request records by their datetime values. ChargeSortClickListener creates a new
 * instance of it on each click.
 */
package com.galbenia.samanak.activities;

import com.galbenia.samanak.dto.DepositChargeRequestDTO;

import java.util.Comparator;

class ChargeDatetimeComparator implements Comparator {
    final ChargeSortClickListener owner;

    ChargeDatetimeComparator(ChargeSortClickListener owner) {
        this.owner = owner;
    }

    /**
     * Uses the datetime value's own compareTo, so a null datetime on the first record throws
     * NullPointerException.
     */
    public int compareByDatetime(DepositChargeRequestDTO o1, DepositChargeRequestDTO o2) {
        return o1.getDatetime().compareTo(o2.getDatetime());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both elements must be DepositChargeRequestDTO instances, or the cast throws
        // ClassCastException.
        return compareByDatetime((DepositChargeRequestDTO) lhs, (DepositChargeRequestDTO) rhs);
    }
}
