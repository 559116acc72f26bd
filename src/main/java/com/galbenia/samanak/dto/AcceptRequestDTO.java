/*
 * Carries a funds-transfer request and turns it, in toString, into one semicolon-separated line
 * whose fields depend on whether a pin is present and on the inherited command number. The command
 * and source account come from RequestDTO, and the callers fill every other value through the
 * setters before toString runs.
 */
package com.galbenia.samanak.dto;

public class AcceptRequestDTO extends RequestDTO  {

    private static final long serialVersionUID = 5576458935004555452L;

    private String toAccount;

    private String toName;

    private String toPhone;

    private String amount;

    private String payerId;

    /**
     * Starts as the empty string rather than null, which toString reads as "no pin", so leaving it
     * unset selects one of the shorter layouts.
     */
    private String pin = "";

    private String cvv2;

    private String expDate;

    private String mid;

    public String getAmount() {
        return amount;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getMid() {
        return mid;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getPin() {
        return pin;
    }

    public String getToAccount() {
        return toAccount;
    }

    public String getToName() {
        return toName;
    }

    public String getToPhone() {
        return toPhone;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    @Override
    public String toString() {
        // With a pin, nine fields are sent in this fixed order: command, account, toAccount,
        // amount, pin, cvv2, expDate, mid, toName. toPhone is not part of this layout.
        if (!getPin().equals("")) {
            return getCommand() + ";" + getAccount() + ";" + getToAccount() + ";" + getAmount() + ";" + getPin() + ";" +
                    getCvv2() + ";" + getExpDate() + ";" + getMid() + ";" + getToName();
        } else {
            // Without a pin, command 52 is the only case that adds toPhone, between toAccount and
            // amount. Any other command gives six fields, e.g. command 3 yields
            // 3;account;toAccount;amount;mid;toName.
            if(getCommand() == 52)
                return getCommand() + ";" + getAccount() + ";" + getToAccount() + ";" + getToPhone() + ";" + getAmount() + ";" + getMid() + ";" + getToName();
            else
                return getCommand() + ";" + getAccount() + ";" + getToAccount() + ";" + getAmount() + ";" + getMid() + ";" + getToName();
        }
    }
}
