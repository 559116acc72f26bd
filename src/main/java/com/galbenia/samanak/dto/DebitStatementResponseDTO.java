/*
 * Holds the account, firstPay, payRespite and balance values returned for a statement. All four
 * are plain strings with no parsing or checks, and the class adds no behaviour to GeneralDTO. It
 * carries no ORMLite mapping and does not override toString.
 */
package com.galbenia.samanak.dto;

public class DebitStatementResponseDTO extends GeneralDTO {

    private static final long serialVersionUID = 8985209518175891359L;

    private String account;

    private String firstPay;

    private String payRespite;

    private String balance;

    public String getAccount() {
        return account;
    }

    public String getBalance() {
        return balance;
    }

    public String getFirstPay() {
        return firstPay;
    }

    public String getPayRespite() {
        return payRespite;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setFirstPay(String firstPay) {
        this.firstPay = firstPay;
    }

    public void setPayRespite(String payRespite) {
        this.payRespite = payRespite;
    }
}
