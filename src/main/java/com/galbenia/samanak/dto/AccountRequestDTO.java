/*
 * Sends only the command number and a trailing semicolon, e.g. "5;".
 */
package com.galbenia.samanak.dto;

public class AccountRequestDTO extends RequestDTO {

    private static final long serialVersionUID = -9026979963638391713L;

    @Override
    public String toString() {
        return getCommand() + ";";
    }
}
