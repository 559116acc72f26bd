/*
 * Carries a cheque lookup and writes it as the command, account, first cheque number and cheque
 * number, separated by semicolons.
 */
package com.galbenia.samanak.dto;

public class DepositChequeInfoRequestDTO extends RequestDTO {

    private static final long serialVersionUID = -4161254803117710393L;

    private String chequeNumber;

    private String firstChequeNumber;

    public String getChequeNumber() {
        return chequeNumber;
    }

    public String getFirstChequeNumber() {
        return firstChequeNumber;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public void setFirstChequeNumber(String firstChequeNumber) {
        this.firstChequeNumber = firstChequeNumber;
    }

    @Override
    public String toString() {
        // firstChequeNumber always comes before chequeNumber, and either one left unset is sent as
        // the text null.
        return getCommand() + ";" + getAccount() + ";" + getFirstChequeNumber() + ";" + getChequeNumber();
    }
}
