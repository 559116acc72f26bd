/*
 * Carries a cheque registration and sends it as one semicolon-separated line built in toString.
 */
package com.galbenia.samanak.dto;

public class DepositChequeRegisterRequestDTO extends RequestDTO {

    private static final long serialVersionUID = 4807761755044208688L;

    private String amount;

    private String chequeDate;

    private String chequeNumber;

    public String getAmount() {
        return amount;
    }

    public String getChequeDate() {
        return chequeDate;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChequeDate(String chequeDate) {
        this.chequeDate = chequeDate;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    @Override
    public String toString() {
        // The date comes before the amount and the cheque number is last, e.g.
        // cmd;account;chequeDate;amount;chequeNumber. Values are sent exactly as given, with no
        // formatting or checks.
        return getCommand() + ";" + getAccount() + ";" + getChequeDate()
                + ";" + getAmount() + ";" + getChequeNumber();
    }
}
