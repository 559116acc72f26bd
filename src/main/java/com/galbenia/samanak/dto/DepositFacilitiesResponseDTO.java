/*
 * Holds loan details as plain strings: loanNo, totalAmount, totalLoan, reachedAmount, penalty and
 * expDate. None of these values is parsed, checked or related to another, and the class has no
 * database mapping and no toString override, so callers read each one through its getter.
 */
package com.galbenia.samanak.dto;

public class DepositFacilitiesResponseDTO extends GeneralDTO {

    private static final long serialVersionUID = -362263691001224939L;

    private String loanNo;

    private String totalAmount;

    private String totalLoan;

    private String reachedAmount;

    private String penalty;

    /**
     * getExpDate sits above the field it reads. Declaration order does not matter in Java, so this
     * accessor works like the others.
     */
    public String getExpDate() {
        return expDate;
    }

    private String expDate;

    public String getLoanNo() {
        return loanNo;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getReachedAmount() {
        return reachedAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalLoan() {
        return totalLoan;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public void setReachedAmount(String reachedAmount) {
        this.reachedAmount = reachedAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalLoan(String totalLoan) {
        this.totalLoan = totalLoan;
    }
}
