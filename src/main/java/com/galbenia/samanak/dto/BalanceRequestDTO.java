/*
 * Carries a balance request and writes it as a semicolon-separated line whose length depends on
 * whether a pin was given.
 */
package com.galbenia.samanak.dto;

public class BalanceRequestDTO extends RequestDTO {

    private static final long serialVersionUID = -9026979963638391713L;

    private String cvv2;

    private String expDate = "";

    private String pin;

    public String getCvv2() {
        return cvv2;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getPin() {
        return pin;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    @Override
    public String toString() {
        // A null or empty pin sends only the command and account. Otherwise pin, cvv2 and expDate
        // follow, with expDate empty unless it was set.
        if (pin == null || pin.equals(""))
            return getCommand() + ";" + getAccount();
        else
            return getCommand() + ";" + getAccount() + ";" + getPin() + ";" + getCvv2() + ";" + getExpDate();
    }
}
