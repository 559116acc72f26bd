/*
 * Ascending comparator on AcceptResponseDTO datetime values. The reverse listener sorts with it
 * before optionally reversing. compare casts both arguments, so the list must hold only
 * AcceptResponseDTO items.
 */
package com.galbenia.samanak.activities;

import com.galbenia.samanak.dto.AcceptResponseDTO;

import java.util.Comparator;

class HistoryCardDepositFundTransferDateComparator implements Comparator {

    final HistoryCardDepositFundTransferReverseListener reverseListener;

    HistoryCardDepositFundTransferDateComparator(HistoryCardDepositFundTransferReverseListener reverseListenerIn) {
        reverseListener = reverseListenerIn;
    }

    public int compareByDatetime(AcceptResponseDTO in1, AcceptResponseDTO in2) {
        return in1.getDatetime().compareTo(in2.getDatetime());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByDatetime((AcceptResponseDTO) o1, (AcceptResponseDTO) o2);
    }
}
