package com.galbenia.samanak.dto;

/**
 * Request 26 (block a card): the card is the account, followed by its PIN.
 */
public class CardBlockDTO extends RequestDTO {

    private static final long serialVersionUID = 1L;

    private String pin;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    @Override
    public String toString() {
        return getCommand() + ";" + getAccount() + ";" + getPin();
    }
}
