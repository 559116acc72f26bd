/*
 * Holds the result of a transfer and is mapped by ORMLite to the fund_request table, so each
 * annotated field is a column and instances can be stored and read back. mid is the id column, so
 * results sharing a mid address the same row. The class only holds values and builds no wire
 * string. fromAccount, refrenceId, datetime and errorMessage are set only through the setters.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "fund_request")
public class AcceptResponseDTO extends GeneralDTO {

    private static final long serialVersionUID = 5942136514305259497L;

    @DatabaseField
    private String payerId;

    /**
     * Marked id = true, so this is the primary key of fund_request; lookups and updates by id go
     * through this value.
     */
    @DatabaseField(id = true)
    private String mid;

    @DatabaseField
    private String fromAccount;

    @DatabaseField
    private String toAccount;

    @DatabaseField
    private String toName;

    @DatabaseField
    private String toPhone;

    @DatabaseField
    private String refrenceId;

    @DatabaseField
    private String amount;

    @DatabaseField
    private String datetime;

    @DatabaseField
    private String errorMessage;

    /**
     * Defaults to the string "0" for a new object, so a stored row has a value here even if
     * setResponse was never called.
     */
    @DatabaseField
    private String response = "0";

    public String getAmount() {
        return amount;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getMid() {
        return mid;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getRefrenceId() {
        return refrenceId;
    }

    public String getResponse() {
        return response;
    }

    public String getToAccount() {
        return toAccount;
    }

    public String getToName() {
        return toName;
    }

    public String getToPhone() {
        return toPhone;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setRefrenceId(String refrenceId) {
        this.refrenceId = refrenceId;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }
}
