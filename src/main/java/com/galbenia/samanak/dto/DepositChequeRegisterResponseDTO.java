/*
 * Carries a cheque registration reply as five strings set one by one through setters. The fields
 * match the inquiry reply's, and none is parsed or validated.
 */
package com.galbenia.samanak.dto;

/**
 * Reply 29: the registered cheque's account, date, amount, number and status, as
 * ServerResponseHandler.parseChequeRegister reads them.
 */
public class DepositChequeRegisterResponseDTO extends GeneralDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Account of the registered cheque, stored as the setter receives it.
     */
    private String account;

    private String chequeDate;

    /**
     * Kept as text, so digits and any grouping stay as received; no numeric range applies.
     */
    private String amount;

    private String chequeNumber;

    /**
     * Has a setter but no getter in this class, unlike the other four fields.
     */
    private String status;

    public String getAccount() {
        return account;
    }

    public String getAmount() {
        return amount;
    }

    public String getChequeDate() {
        return chequeDate;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public void setStatus(String status) {
        this.status = status;
    }
}
