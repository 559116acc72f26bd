/*
 * Orders phone transfer records by their datetime values. PhoneTransferSortClickListener creates a
 * new instance of it on each click.
 */
package com.galbenia.samanak.activities;

import com.galbenia.samanak.dto.AcceptResponseDTO;

import java.util.Comparator;

class PhoneTransferDatetimeComparator implements Comparator {
    final PhoneTransferSortClickListener owner;

    PhoneTransferDatetimeComparator(PhoneTransferSortClickListener owner) {
        this.owner = owner;
    }

    /**
     * Uses the datetime value's own compareTo, so a null datetime on the first record throws
     * NullPointerException.
     */
    public int compareByDatetime(AcceptResponseDTO o1, AcceptResponseDTO o2) {
        return o1.getDatetime().compareTo(o2.getDatetime());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both elements must be AcceptResponseDTO instances, or the cast throws
        // ClassCastException.
        return compareByDatetime((AcceptResponseDTO) lhs, (AcceptResponseDTO) rhs);
    }
}
