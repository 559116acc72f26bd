/*
 * Sends only the inherited command and account, joined by one semicolon, e.g. cmd;account.
 */
package com.galbenia.samanak.dto;

public class DepositFacilitiesRequestDTO extends RequestDTO {

    private static final long serialVersionUID = -2705423626973560572L;
    @Override
    public String toString() {
        return getCommand() + ";" + getAccount();
    }
}
