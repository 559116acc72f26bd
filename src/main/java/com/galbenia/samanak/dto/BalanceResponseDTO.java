package com.galbenia.samanak.dto;

/**
 * Reply 3 (deposit) or 5 (card): the account or card and its balance, as
 * ServerResponseHandler.parseBalance reads them.
 */
public class BalanceResponseDTO extends GeneralDTO {

    private static final long serialVersionUID = 1L;

    private String account;

    private String balance;

    public String getAccount() {
        return account;
    }

    public String getBalance() {
        return balance;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
