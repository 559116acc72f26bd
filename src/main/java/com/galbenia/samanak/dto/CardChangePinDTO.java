/*
 * Carries a card pin change and writes the old and new pass into a semicolon-separated line. The
 * length of that line is chosen by the shared static counter AppState.requestCount at the moment
 * toString runs.
 */
package com.galbenia.samanak.dto;

import com.galbenia.samanak.util.AppState;

public class CardChangePinDTO extends RequestDTO {

    private static final long serialVersionUID = -1081688250216620234L;

    private String oldPass;

    private String newPass;

    private String cvv2;

    private String expDate;

    public String getCvv2() {
        return cvv2;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getNewPass() {
        return newPass;
    }

    public String getOldPass() {
        return oldPass;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }

    @Override
    public String toString() {
        // cvv2 and expDate are appended only when the counter is exactly 1. At any other value the
        // line stops after the new pass, so the same object can serialize differently from one
        // call to the next.
        if (AppState.requestCount == 1) {
            return getCommand() + ";" + getAccount() + ";" + getOldPass() + ";" + getNewPass() + ";" + getCvv2() + ";" + getExpDate();
        } else {
            return getCommand() + ";" + getAccount() + ";" + getOldPass() + ";" + getNewPass();
        }
    }
}
