/*
 * Holds status, errorMessage, refrenceId and mid values for a transfer result as plain strings.
 * Unlike the matching request class, it has no ORMLite annotations and no wire format of its own.
 */
package com.galbenia.samanak.dto;

public class DepositAchFundTransferResponseDTO extends GeneralDTO {

    private static final long serialVersionUID = -897922171127053439L;

    private String status;

    private String errorMessage;

    private String refrenceId;

    private String mid;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMid() {
        return mid;
    }

    public String getRefrenceId() {
        return refrenceId;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setRefrenceId(String refrenceId) {
        this.refrenceId = refrenceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
