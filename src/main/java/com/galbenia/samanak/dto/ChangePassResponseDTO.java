package com.galbenia.samanak.dto;

/**
 * Reply 35: the status of a password change, as ServerResponseHandler.parseChangePass reads it.
 */
public class ChangePassResponseDTO extends GeneralDTO {

    private static final long serialVersionUID = 1L;

    private String status;

    public void setStatus(String status) {
        this.status = status;
    }
}
