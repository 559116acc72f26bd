/*
 * Wraps one list of ContactInfo objects under the exchangeRateModels name. The setter stores the
 * given list reference and the getter returns that same reference, so changes made through either
 * side are shared.
 */
package com.galbenia.samanak.dto;

import com.galbenia.samanak.model.ContactInfo;

import java.util.List;

public class ExchangeRateResponseDTO extends GeneralDTO {

    private static final long serialVersionUID = -3577191978658486207L;

    private List<ContactInfo> exchangeRateModels;

    public List<ContactInfo> getExchangeRateModels() {
        return exchangeRateModels;
    }

    public void setExchangeRateModels(List<ContactInfo> exchangeRateModels) {
        this.exchangeRateModels = exchangeRateModels;
    }
}
