/*
 * Carries a charge request for a mobile number, maps it through ORMLite to the charge_request
 * table, and renders it as a semicolon-separated line. datetime, errorMessage, refrenceId and
 * response are stored but never sent, so they change only through the setters and the table.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "charge_request")
public class DepositChargeRequestDTO  extends RequestDTO{

    private static final long serialVersionUID = -6879894639443886665L;

    @DatabaseField
    private String amount;

    @DatabaseField
    private String datetime;

    @DatabaseField
    private String errorMessage;

    /**
     * The id column of charge_request, so each mid identifies one row.
     */
    @DatabaseField(id = true)
    private String mid;

    @DatabaseField
    private String mobileNo;

    @DatabaseField
    private String operatorCode;

    @DatabaseField
    private String refrenceId;

    /**
     * Starts as "0" so a new row has a value before any response is known.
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

    public String getMid() {
        return mid;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getRefrenceId() {
        return refrenceId;
    }

    public String getResponse() {
        return response;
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

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setRefrenceId(String refrenceId) {
        this.refrenceId = refrenceId;
    }

    public void setResponse(String response) {
        this.response = response;
    }
    @Override
    public String toString() {
        // The mobile number and operator code come first, then the amount, account and mid, e.g.
        // cmd;mobileNo;operatorCode;amount;account;mid. String concatenation writes any unset
        // field as the text null.
        return getCommand() + ";" + getMobileNo() + ";" + getOperatorCode() + ";" + getAmount() + ";" + getAccount() + ";" + getMid();
    }
}
