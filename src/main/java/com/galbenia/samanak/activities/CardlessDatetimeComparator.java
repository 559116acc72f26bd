/*
 * Orders cardless request records by their datetime values. CardlessSortClickListener creates a
 * new instance of it on each click.
 */
package com.galbenia.samanak.activities;

import com.galbenia.samanak.dto.CardlessRequestDTO;

import java.util.Comparator;

class CardlessDatetimeComparator implements Comparator {
    final CardlessSortClickListener owner;

    CardlessDatetimeComparator(CardlessSortClickListener owner) {
        this.owner = owner;
    }

    /**
     * Uses the datetime value's own compareTo, so a null datetime on the first record throws
     * NullPointerException.
     */
    public int compareByDatetime(CardlessRequestDTO o1, CardlessRequestDTO o2) {
        return o1.getDatetime().compareTo(o2.getDatetime());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both elements must be CardlessRequestDTO instances, or the cast throws
        // ClassCastException.
        return compareByDatetime((CardlessRequestDTO) lhs, (CardlessRequestDTO) rhs);
    }
}
