/*
 * Carries an error reply and writes it as the inherited command, the errorCommand and the message,
 * separated by semicolons.
 */
package com.galbenia.samanak.dto;

public class ErrorDTO extends GeneralDTO {

    private static final long serialVersionUID = -3725410563717229642L;

    private String message;

    private String errorCommand;

    public String getErrorCommand() {
        return errorCommand;
    }

    public String getMessage() {
        return message;
    }

    public void setErrorCommand(String errorCommand) {
        this.errorCommand = errorCommand;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // The message goes last, e.g. cmd;errorCommand;message, and an unset message appears as
        // the text null.
        return getCommand() + ";" + getErrorCommand() + ";" + getMessage();
    }
}
