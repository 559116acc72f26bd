/*
 * Ascending comparator on BillPaymentRequestDTO datetime values. The bill payment reverse listener
 * sorts with it before optionally reversing. compare casts both arguments, so every element must
 * be a BillPaymentRequestDTO.
 */
package com.galbenia.samanak.activities;

import com.galbenia.samanak.dto.BillPaymentRequestDTO;

import java.util.Comparator;

class HistoryDepositBillPaymentDateComparator implements Comparator {

    final HistoryDepositBillPaymentReverseListener reverseListener;

    HistoryDepositBillPaymentDateComparator(HistoryDepositBillPaymentReverseListener reverseListenerIn) {
        reverseListener = reverseListenerIn;
    }

    public int compareByDatetime(BillPaymentRequestDTO in1, BillPaymentRequestDTO in2) {
        return in1.getDatetime().compareTo(in2.getDatetime());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByDatetime((BillPaymentRequestDTO) o1, (BillPaymentRequestDTO) o2);
    }
}
