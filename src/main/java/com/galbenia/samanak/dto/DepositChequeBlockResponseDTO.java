/*
 * Holds the account, status and chequeNumber values for a cheque result as plain strings. It has
 * no database mapping and no toString override, so any text form comes from GeneralDTO or Object.
 */
package com.galbenia.samanak.dto;

public class DepositChequeBlockResponseDTO extends GeneralDTO {

    private static final long serialVersionUID = 188140933630477537L;

    private String account;

    private String status;

    private String chequeNumber;

    public String getAccount() {
        return account;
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

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
