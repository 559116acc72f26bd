package com.galbenia.samanak.dto;

/**
 * Reply 25: the card whose PIN was changed, as ServerResponseHandler.parseCardChangePin reads it.
 */
public class CardChangePinResponseDTO extends GeneralDTO {

    private static final long serialVersionUID = 1L;

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
