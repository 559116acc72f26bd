/*
 * Ascending comparator on DepositAchFundTransferRequestDTO datetime values. The ACH reverse
 * listener sorts with it before optionally reversing. compare casts both arguments, so the list
 * must hold only that DTO type.
 */
package com.galbenia.samanak.activities;

import com.galbenia.samanak.dto.DepositAchFundTransferRequestDTO;

import java.util.Comparator;

class HistoryDepositAchFundTransferDateComparator implements Comparator {

    final HistoryDepositAchFundTransferReverseListener reverseListener;

    HistoryDepositAchFundTransferDateComparator(HistoryDepositAchFundTransferReverseListener reverseListenerIn) {
        reverseListener = reverseListenerIn;
    }

    public int compareByDatetime(DepositAchFundTransferRequestDTO in1, DepositAchFundTransferRequestDTO in2) {
        return in1.getDatetime().compareTo(in2.getDatetime());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByDatetime((DepositAchFundTransferRequestDTO) o1, (DepositAchFundTransferRequestDTO) o2);
    }
}
