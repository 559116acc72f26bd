package com.galbenia.samanak.dto;

/**
 * Reply 27: the card that was blocked, as ServerResponseHandler.parseCardBlock reads it.
 */
public class CardBlockResponseDTO extends GeneralDTO {

    private static final long serialVersionUID = 1L;

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
