/*
 * Holds the old and new login passwords and turns them into the request line.
 */
package com.galbenia.samanak.dto;

/**
 * Request 34 (change the login password): the old password, then the new one.
 */
public class ChangePassDTO extends RequestDTO {

    private static final long serialVersionUID = 1L;

    private String oldPass;

    private String newPass;

    public String getNewPass() {
        return newPass;
    }

    public String getOldPass() {
        return oldPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }

    @Override
    public String toString() {
        // Fields are joined with ";" after the command. For example, command 34 with "a" and "b"
        // gives "34;a;b", and a null field appears as "null".
        return getCommand() + ";" + getOldPass() + ";" + getNewPass();
    }
}
