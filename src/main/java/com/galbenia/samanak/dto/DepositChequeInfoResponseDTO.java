/*
 * Holds one cheque inquiry reply as five plain strings, filled one by one through setters and read
 * back through getters. Nothing here parses, checks or converts a value.
 */
package com.galbenia.samanak.dto;

/**
 * Reply 33: a cheque's account, number, amount, date and status, as
 * ServerResponseHandler.parseChequeInfo reads them.
 */
public class DepositChequeInfoResponseDTO extends GeneralDTO {

    /**
     * Version id for Java serialization of this reply object.
     */
    private static final long serialVersionUID = 1L;

    private String account;

    private String chequeNumber;

    /**
     * Whatever string the setter gets is stored as it is, with no numeric conversion or range
     * check.
     */
    private String amount;

    /**
     * Stored as received text, not as a date object, so its format is whatever the reply carried.
     */
    private String chequeDate;

    /**
     * Any status text is kept unchanged; no set of allowed values is enforced here.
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

    public String getStatus() {
        return status;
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
