/*
 * Orders FundTransferPayerRequestDTO records by their date and time, for use with
 * Collections.sort.
 */
package com.galbenia.samanak.activities;

import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;

import java.util.Comparator;

class DatetimeComparator implements Comparator {
    final ReverseSortListener outer;

    DatetimeComparator(ReverseSortListener outer) {
        this.outer = outer;
    }

    /**
     * Uses the natural compareTo of the getDatetime values, so earlier values sort first; a null
     * datetime would throw.
     */
    public int compareDatetime(FundTransferPayerRequestDTO first, FundTransferPayerRequestDTO second) {
        return (first.getDatetime().compareTo(second.getDatetime()));
    }

    @Override
    public int compare(Object first, Object second) {
        // Casts without checking, so the list must hold only FundTransferPayerRequestDTO objects,
        // or a ClassCastException is thrown.
        return compareDatetime((FundTransferPayerRequestDTO) first, (FundTransferPayerRequestDTO) second);
    }
}
