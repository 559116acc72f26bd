package com.galbenia.samanak.dto;

/**
 * Request 30 (block a cheque): the deposit is the account, followed by the cheque number.
 */
public class DepositChequeBlockDTO extends RequestDTO {

    private static final long serialVersionUID = 1L;

    private String chequeNumber;

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    @Override
    public String toString() {
        return getCommand() + ";" + getAccount() + ";" + getChequeNumber();
    }
}
