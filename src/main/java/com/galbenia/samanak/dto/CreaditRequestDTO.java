/*
 * Serializes to only the inherited command number and a semicolon, as in "5;".
 */
package com.galbenia.samanak.dto;

public class CreaditRequestDTO extends RequestDTO {

    private static final long serialVersionUID = -9026979963638391713L;

    @Override
    public String toString() {
        return getCommand() + ";";
    }
}
