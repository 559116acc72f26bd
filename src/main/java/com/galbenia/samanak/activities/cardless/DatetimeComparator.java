/*
 * Orders cardless requests by their datetime values in ascending order, using the datetime's own
 * compareTo. SortClickListener passes it to Collections.sort and reverses the result when it needs
 * descending order.
 */
package com.galbenia.samanak.activities.cardless;

import com.galbenia.samanak.dto.CardlessRequestDTO;

import java.util.Comparator;

class DatetimeComparator implements Comparator {
    private final SortClickListener sortListener;

    DatetimeComparator(SortClickListener sortListener) {
        this.sortListener = sortListener;
    }

    public int compareDates(CardlessRequestDTO o1, CardlessRequestDTO o2) {
        return o1.getDatetime().compareTo(o2.getDatetime());
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Every element must be a CardlessRequestDTO, because any other object fails the cast with
        // a ClassCastException.
        return compareDates((CardlessRequestDTO) o1, (CardlessRequestDTO) o2);
    }
}
