/*
 * Orders bill payment records by the natural ascending order of their getDatetime() values, for
 * the sort that BillHistorySortClickListener runs.
 */
package com.galbenia.samanak.activities;

import com.galbenia.samanak.dto.BillPaymentRequestDTO;

import java.util.Comparator;

class BillDateComparator implements Comparator {

    final BillHistorySortClickListener outer;

    BillDateComparator(BillHistorySortClickListener outer) {
        this.outer = outer;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // This is a raw Comparator, so any element that is not a BillPaymentRequestDTO makes the
        // cast throw ClassCastException.
        return compareByDatetime((BillPaymentRequestDTO) o1, (BillPaymentRequestDTO) o2);
    }

    public int compareByDatetime(BillPaymentRequestDTO o1, BillPaymentRequestDTO o2) {
        return o1.getDatetime().compareTo(o2.getDatetime());
    }
}
